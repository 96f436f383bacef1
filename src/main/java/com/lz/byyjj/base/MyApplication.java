/*
 * Application start-up. It keeps a static application Context for code that has none, loads the
 * app settings from assets into RemoteConfig, records the last known device location and starts
 * the local web server once. Other classes can read getContext and currentLocation only after
 * onCreate has run.
 */
package com.lz.byyjj.base;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.blankj.utilcode.util.Utils;
import com.lz.byyjj.util.AssetReader;
import com.lz.byyjj.web.LocalWebServer;
import com.lz.gg.config.RemoteConfig;

import java.io.IOException;

public class MyApplication extends Application {

    private static Context context;
    private static LocalWebServer webServer;

    /**
     * The last known location at start, null when there is none.
     */
    public static Location currentLocation;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Utils.init(this);
        String settings = AssetReader.readAsset(this, "remote_config.json");
        // When the asset can't be read, RemoteConfig keeps its null beans.
        if (settings != null) {
            RemoteConfig.load(settings);
        }
        currentLocation = lastKnownLocation();
        startWebServer();
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, in the order the manager lists them, and the first
            // non-null location wins.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the lookup throws, and start-up goes on with a null
            // location.
            e.printStackTrace();
        }
        return null;
    }

    private static synchronized void startWebServer() {
        // The synchronized method plus this check make any second call do nothing.
        if (webServer != null) {
            return;
        }
        webServer = new LocalWebServer();
        try {
            webServer.start();
        } catch (IOException e) {
            // A failed start is only logged. webServer stays set, so later calls don't retry.
            e.printStackTrace();
        }
    }
}
