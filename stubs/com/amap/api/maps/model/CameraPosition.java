package com.amap.api.maps.model;

/**
 * Stand-in for AMap's camera position: the point at the map's centre.
 */
public class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
