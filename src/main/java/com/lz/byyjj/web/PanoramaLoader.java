/*
 * Fetches paged panorama or street-view lists on the AppExecutors network thread and hands the
 * result back through EventBus. Both methods build the same PanoramasDto from code, loadAll, page
 * number and size, then call the matching CommonApiService method synchronously. They copy success
 * and the raw response onto the caller's event and post it.
 */
package com.lz.byyjj.web;

import com.lz.byyjj.event.BaseMessageEvent;
import com.lz.wl.AppExecutors;
import com.lz.wl.DataResponse;
import com.lz.wl.HttpUtils;
import com.lz.wl.PagedList;
import com.lz.wl.common.CommonApiService;
import com.lz.wl.common.dto.PanoramasDto;
import com.lz.wl.common.vo.Panorama;
import com.lz.wl.common.vo.StreetView;

import org.greenrobot.eventbus.EventBus;

public class PanoramaLoader {

    public static void loadPanoramas(String code, boolean loadAll, int pageNum, int pageSize, BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
            PanoramasDto dto = new PanoramasDto(code, loadAll, pageNum, pageSize);
            DataResponse<PagedList<Panorama>> response = apiService.getPanoramas(dto);
            // If the service call throws, the exception leaves the lambda before this point, and
            // no event is posted.
            event.success = response.success();
            event.response = response;
            EventBus.getDefault().post(event);
        });
    }


    public static void loadStreetViews(String code, boolean loadAll, int pageNum, int pageSize, BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
            PanoramasDto dto = new PanoramasDto(code, loadAll, pageNum, pageSize);
            DataResponse<PagedList<StreetView>> response = apiService.getStreetList(dto);
            event.success = response.success();
            event.response = response;
            EventBus.getDefault().post(event);
        });
    }

}
