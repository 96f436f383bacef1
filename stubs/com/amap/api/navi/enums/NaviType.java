package com.amap.api.navi.enums;

/**
 * Stand-in for AMap's navigation types.
 */
public class NaviType {
    public static final int GPS = 1;
}
