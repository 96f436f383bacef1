/*
 * Hosts an AMap MapView and searches for places around the map's centre each time the camera
 * stops. It converts the hits into PoiBeans and passes them to the hosting SelectPoiActivity. Two
 * flags gate searching: poiSelected skips the one stop caused by showPoi, and searching blocks new
 * searches until the host clears it with setSearching(false). The fragment forwards its lifecycle
 * calls to the MapView.
 */
package com.lz.byyjj.map;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lz.byyjj.base.MyApplication;
import com.lz.byyjj.map.model.PoiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of SelectPoiActivity: when the camera stops, the places around the map's centre are
 * searched and handed to the screen's list.
 */
public class MapSelectPoiFragment extends Fragment implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    /**
     * Radius of the circle around the camera target that bounds each search.
     */
    private static final int SEARCH_RADIUS = 3000;
    // AMap's result code for success
    private static final int CODE_SUCCESS = 1000;

    private MapView mapView;
    private AMap map;
    // the next camera stop comes from showPoi and starts no search
    private boolean poiSelected;
    /**
     * Set when a search starts, and cleared only by setSearching. The host must reset it before
     * later camera stops can search again.
     */
    private boolean searching;

    public static MapSelectPoiFragment newInstance() {
        return new MapSelectPoiFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(requireContext());
        // The MapView needs the saved state, and the lifecycle calls below, forwarded to it.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.setOnCameraChangeListener(this);
        Location location = MyApplication.currentLocation;
        // Without a known location, the map keeps its default camera.
        if (location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    public void showPoi(PoiBean poi) {
        // Callers set poiSelected first, so the camera stop this move causes starts no search.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(poi.getLatitude(), poi.getLongitude())));
    }

    public void setPoiSelected(boolean poiSelected) {
        this.poiSelected = poiSelected;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // The flag is consumed once: only the very next stop is skipped.
        if (poiSelected) {
            poiSelected = false;
            return;
        }
        if (searching) {
            return;
        }
        searching = true;
        // An empty keyword, type and city leave the search bounded only by the circle set below.
        PoiSearch search = new PoiSearch(requireContext(), new PoiSearch.Query("", "", ""));
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(position.target.latitude, position.target.longitude), SEARCH_RADIUS));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        List<PoiBean> pois = new ArrayList<>();
        // On any other code the list stays empty, so the host still gets a call, with an empty
        // list.
        if (code == CODE_SUCCESS) {
            for (PoiItem item : result.getPois()) {
                PoiBean poi = new PoiBean();
                poi.setName(item.getTitle());
                poi.setAddress(item.getSnippet());
                poi.setLatitude(item.getLatLonPoint().getLatitude());
                poi.setLongitude(item.getLatLonPoint().getLongitude());
                pois.add(poi);
            }
        }
        // The reply can arrive after the fragment is detached, when there is no activity to
        // update. The cast requires the host to be a SelectPoiActivity.
        if (getActivity() != null) {
            ((SelectPoiActivity) getActivity()).setPoiList(0, pois);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }
}
