/*
 * Request DTO carrying one order number, supplied through the constructor, on top of BaseDto.
 */
package com.lz.wl.common.dto;

import com.lz.wl.BaseDto;

public class MergeFeatureFromOrderDto extends BaseDto {
    public String orderNo;

    public MergeFeatureFromOrderDto(String orderNo){
        this.orderNo = orderNo;
    }
}
