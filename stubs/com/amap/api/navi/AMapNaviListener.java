package com.amap.api.navi;

/**
 * Stand-in for AMap's navigation listener: the callbacks the navigator stand-in raises.
 */
public interface AMapNaviListener {

    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    void onGetNavigationText(String text);
}
