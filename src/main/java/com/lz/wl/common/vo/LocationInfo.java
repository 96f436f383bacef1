package com.lz.wl.common.vo;

/**
 * A place found by a search.
 */
public class LocationInfo {
    public String name;
    public String address;
    public double lat;
    public double lng;
}
