/*
 * Shows a place's street view in a full-screen WebView. startIntent packs the PoiBean into an
 * intent. onCreate reads it back and loads the page MapUrlBuilder builds from its latitude and
 * longitude, with no panorama id.
 */
package com.lz.byyjj.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lz.byyjj.map.model.PoiBean;
import com.lz.byyjj.util.MapUrlBuilder;

/**
 * Street view of one place: a WebView showing the street-view page at the place's coordinates.
 */
public class PoiStreetViewActivity extends Activity {

    public static void startIntent(Activity act, PoiBean poi, boolean flag) {
        Intent intent = new Intent(act, PoiStreetViewActivity.class);
        intent.putExtra("poi", poi);
        intent.putExtra("flag", flag);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // JavaScript is enabled before the page loads.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // Rebuilt through PoiBean.CREATOR. The "poi" extra must be present.
        PoiBean poi = getIntent().getParcelableExtra("poi");
        webView.loadUrl(MapUrlBuilder.buildGoogleStreetUrl(poi.getLatitude(), poi.getLongitude(), null));
    }
}
