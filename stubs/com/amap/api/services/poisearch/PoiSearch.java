package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.baidu.place.PlaceSearchServer;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Stand-in for AMap's place search (AMap's servers are not reachable here): it searches the place
 * list of the place-search stand-in for places whose name or address holds the query, inside the
 * bound, nearest first, and answers on the main thread.
 */
public class PoiSearch {

    // AMap's result codes
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_ERROR = 1900;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String query;

        /**
         * This stub ignores category and city, which AMap's query uses to narrow the search.
         */
        public Query(String query, String category, String city) {
            this.query = query;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Every match comes back in one result, nearest first, from a local list; AMap's search
     * returns one page of results at a time from its servers.
     */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<PoiItem> items = new ArrayList<>();
            try {
                for (String[] place : PlaceSearchServer.places()) {
                    LatLonPoint point = new LatLonPoint(Double.parseDouble(place[4]), Double.parseDouble(place[5]));
                    if ((place[0].contains(query.query) || place[1].contains(query.query)) && distance(point) <= bound.radius) {
                        items.add(new PoiItem(place[0], point, place[0], place[1]));
                    }
                }
            } catch (java.io.IOException e) {
                listener.onPoiSearched(null, CODE_ERROR);
                return;
            }
            items.sort(Comparator.comparingDouble(item -> distance(item.getLatLonPoint())));
            listener.onPoiSearched(new PoiResult(items), CODE_SUCCESS);
        });
    }

    private float distance(LatLonPoint point) {
        float[] meters = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(), point.getLatitude(), point.getLongitude(), meters);
        return meters[0];
    }
}
