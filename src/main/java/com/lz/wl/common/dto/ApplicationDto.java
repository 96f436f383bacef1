/*
 * Request DTO whose optional constructor argument fills the application field inherited from
 * BaseDto.
 */
package com.lz.wl.common.dto;

import com.lz.wl.BaseDto;

public class ApplicationDto extends BaseDto{
    public ApplicationDto(){

    }

    public ApplicationDto(String application){
        this.application = application;
    }
}
