package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's navigator (its engine is Android-native and does not load off-device). It
 * tells a listener, on the main thread, that it is ready once the listener is added; a ride or
 * walk is planned as the straight line between the two points; guidance gives one prompt with the
 * route's distance.
 */
public class AMapNavi {

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private NaviLatLng from;
    private NaviLatLng to;
    private int routeId;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(listener::onInitNaviSuccess);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, to);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, to);
    }

    private boolean calculate(NaviLatLng from, NaviLatLng to) {
        this.from = from;
        this.to = to;
        int[] routeIds = {++routeId};
        handler.post(() -> new ArrayList<>(listeners).forEach(l -> l.onCalculateRouteSuccess(routeIds)));
        return true;
    }

    public boolean startNavi(int naviType) {
        if (from == null) {
            return false;
        }
        float[] meters = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), meters);
        String text = "开始导航，全程" + Math.round(meters[0]) + "米";
        handler.post(() -> new ArrayList<>(listeners).forEach(l -> l.onGetNavigationText(text)));
        return true;
    }

    public void stopNavi() {
        from = null;
        to = null;
    }

    public synchronized void destroy() {
        listeners.clear();
        instance = null;
    }
}
