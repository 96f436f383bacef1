/*
 * Request DTO carrying one FeatureEnum value, set through the constructor, plus the BaseDto
 * fields.
 */
package com.lz.wl.common.dto;

import com.lz.wl.BaseDto;
import com.lz.wl.constants.FeatureEnum;

public class ProductListDto extends BaseDto {
    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature){
        this.feature = feature;
    }
}
