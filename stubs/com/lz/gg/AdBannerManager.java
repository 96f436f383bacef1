package com.lz.gg;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service: it shows no ad.
 */
public class AdBannerManager {

    public void loadBanner(LinearLayout container, Activity activity) {
        container.removeAllViews();
    }

    public void destroy() {
    }
}
