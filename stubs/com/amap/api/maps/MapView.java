package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for AMap's map view (its 3D map engine is Android-native and does not load off-device):
 * a plain view that draws no tiles and keeps a map with a camera. When first shown, the map tells
 * its camera listener that the camera stopped.
 */
public class MapView extends View {

    private final AMap map = new AMap();
    private boolean shown;

    public MapView(Context context) {
        super(context);
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            map.cameraStopped();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.setOnCameraChangeListener(null);
    }
}
