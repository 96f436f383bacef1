/*
 * Abstract navigation screen on BaseActivity. It shows the AMapNaviView from activity_map_navi,
 * reads the start and end points from the intent, and registers itself on the shared AMapNavi
 * navigator. Every navigation text the navigator sends is spoken through TextToSpeechPlayer.
 * Subclasses plan a route in onInitNaviSuccess and answer the remaining navigator and view
 * callbacks, and onDestroy stops and destroys the navigator.
 */
package com.lz.byyjj.map.amaproute;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;
import com.lz.byyjj.base.BaseActivity;
import com.lz.byyjj.databinding.ActivityMapNaviBinding;
import com.lz.byyjj.map.amaproute.speech.TextToSpeechPlayer;
import com.yangge.earth.R;

/**
 * Navigation from st to et (the extras startLatLng and endLatLng): listens to the navigator and
 * speaks its prompts. Subclasses plan the route once the navigator is ready.
 */
public abstract class MapBaseActivity extends BaseActivity<ActivityMapNaviBinding, MapBaseViewModel>
        implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNavi mapNavi;
    protected NaviLatLng st;
    protected NaviLatLng et;

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_navi;
    }

    @Override
    protected void initView() {
        // Both points stay null when the intent lacks the extras.
        st = getIntent().getParcelableExtra("startLatLng");
        et = getIntent().getParcelableExtra("endLatLng");
        // One navigator instance is obtained from the library, and this activity adds itself as a
        // listener.
        mapNavi = AMapNavi.getInstance(getApplicationContext());
        mapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The navi view goes first, then navigation is stopped and the navigator destroyed, all
        // before BaseActivity destroys the ad control.
        viewBinding.naviView.onDestroy();
        mapNavi.stopNavi();
        mapNavi.destroy();
        super.onDestroy();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onGetNavigationText(String text) {
        TextToSpeechPlayer.getInstance(this).speak(text);
    }
}
