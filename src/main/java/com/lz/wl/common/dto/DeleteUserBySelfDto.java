/*
 * Request DTO carrying a password, set once through the constructor.
 */
package com.lz.wl.common.dto;

import com.lz.wl.BaseDto;

public class DeleteUserBySelfDto extends BaseDto{
    private String password;

    public DeleteUserBySelfDto(String password){
        this.password=password;
    }
}
