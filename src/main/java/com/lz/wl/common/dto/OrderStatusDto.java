/*
 * Request DTO carrying one order number alongside the BaseDto fields.
 */
package com.lz.wl.common.dto;

import com.lz.wl.BaseDto;

public class OrderStatusDto extends BaseDto {
    public String orderNo;

    public OrderStatusDto(String orderNo){
        this.orderNo = orderNo;
    }
}
