/*
 * Holds a data string and an enkey string behind getters and setters, without extending BaseDto.
 */
package com.lz.wl.common.dto;

public class GetSnDto {
   /**
    * Both fields stay null until set.
    */
   private String data;
   private String enkey;
   public String getData(){
      return this.data;
   }
   public String getEnkey(){
      return this.enkey;
   }
   public void setData(String data){
      this.data = data;
   }
   public void setEnkey(String enkey){
      this.enkey = enkey;
   }
}
