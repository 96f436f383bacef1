/*
 * Sends a new-device-user call through CommonApiService, using an ApplicationDto built with its
 * no-argument constructor.
 */
package com.lz.wl.InterfaceManager;

import com.lz.wl.AppExecutors;
import com.lz.wl.HttpUtils;
import com.lz.wl.common.CommonApiService;
import com.lz.wl.common.dto.ApplicationDto;

public class WelecomeInterface {
    public static void newDeviceUser(){
        AppExecutors.runNetworkIO(()->{
            // The call's returned value is ignored.
            HttpUtils.getInstance().getService(CommonApiService.class)
                    .newDeviceUser(new ApplicationDto());
        });
    }

}
