package com.amap.api.navi;

/**
 * Stand-in for AMap's navigation view listener; the view stand-in raises none of its callbacks.
 */
public interface AMapNaviViewListener {
}
