/*
 * Request DTO naming one file by its numeric id, set at construction.
 */
package com.lz.wl.common.dto;

import com.lz.wl.BaseDto;

public class DownloadFileDto extends BaseDto {
    public long fileId;
    public DownloadFileDto(long fileId){
        this.fileId = fileId;
    }
}
