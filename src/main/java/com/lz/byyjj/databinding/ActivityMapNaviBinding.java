/*
 * View binding for activity_map_navi, whose root view is itself the AMapNaviView, so getRoot and
 * naviView return the same object.
 */
package com.lz.byyjj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;

/**
 * View binding of res/layout/activity_map_navi.xml.
 */
public final class ActivityMapNaviBinding implements ViewBinding {

    private final AMapNaviView rootView;
    public final AMapNaviView naviView;

    private ActivityMapNaviBinding(AMapNaviView rootView, AMapNaviView naviView) {
        this.rootView = rootView;
        this.naviView = naviView;
    }

    @NonNull
    @Override
    public AMapNaviView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapNaviBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given root is not an AMapNaviView.
        AMapNaviView naviView = (AMapNaviView) rootView;
        return new ActivityMapNaviBinding(naviView, naviView);
    }
}
