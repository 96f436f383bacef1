/*
 * Riding navigation screen built on MapBaseActivity. Once the navigation engine reports it is
 * ready, a riding route from st to et is calculated, and a successful calculation starts
 * turn-by-turn guidance from real GPS positions. The base class supplies the view binding, the
 * navigation object and the two points.
 */
package com.lz.byyjj.map.amaproute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;

public class RideRouteCalculateActivity extends MapBaseActivity {


    /**
     * Packs both points as extras and starts the screen without waiting for a result.
     */
    public static void startIntent(Activity act, NaviLatLng st, NaviLatLng et) {
        Intent intent = new Intent(act, RideRouteCalculateActivity.class);
        intent.putExtra("startLatLng", st);
        intent.putExtra("endLatLng", et);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigation view gets the saved state from the activity's onCreate and reports its
        // events to this activity.
        viewBinding.naviView.onCreate(savedInstanceState);
        viewBinding.naviView.setAMapNaviViewListener(this);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Superclass handling runs first, then guidance starts in GPS mode rather than simulated
        // mode.
        super.onCalculateRouteSuccess(ints);
        mapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Route calculation waits for engine initialisation; its success reaches
        // onCalculateRouteSuccess above.
        mapNavi.calculateRideRoute(st, et);
    }

    @Override
    public MapBaseViewModel initViewModel() {
        return new MapBaseViewModel();
    }
}
