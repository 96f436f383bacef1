/*
 * Request DTO adding a page index and an ordering string to BaseDto.
 */
package com.lz.wl.common.dto;

import com.lz.wl.BaseDto;

public class DashangListDto extends BaseDto{
    public int pageIndex;
    public String orderBy;
}
