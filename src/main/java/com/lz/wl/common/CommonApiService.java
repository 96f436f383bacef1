package com.lz.wl.common;

import com.lz.wl.DataResponse;
import com.lz.wl.common.dto.GetSnDto;

/**
 * The API server's calls, made through HttpUtils.getService.
 */
public interface CommonApiService {
    DataResponse<String> getBaiduSN(GetSnDto dto);
}
