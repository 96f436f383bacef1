/*
 * View binding for activity_select_poi. bind takes the layout's root LinearLayout, finds the
 * centre image, the results RecyclerView and the results layout under it by id, and keeps them in
 * final fields.
 */
package com.lz.byyjj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yangge.earth.R;

/**
 * View binding of res/layout/activity_select_poi.xml.
 */
public final class ActivitySelectPoiBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView centerImage;
    public final RecyclerView resultRecycler;
    public final LinearLayout searchResultLayout;

    private ActivitySelectPoiBinding(LinearLayout rootView, ImageView centerImage, RecyclerView resultRecycler,
                                     LinearLayout searchResultLayout) {
        this.rootView = rootView;
        this.centerImage = centerImage;
        this.resultRecycler = resultRecycler;
        this.searchResultLayout = searchResultLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPoiBinding bind(@NonNull View rootView) {
        // Each child is found by id under the root. The root itself must be a LinearLayout, or the
        // cast throws.
        return new ActivitySelectPoiBinding((LinearLayout) rootView, rootView.findViewById(R.id.center_image),
                rootView.findViewById(R.id.result_recycler), rootView.findViewById(R.id.search_result_layout));
    }
}
