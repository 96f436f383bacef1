package com.lz.byyjj.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.place.PlaceSearchServer;
import com.lz.byyjj.Idle;
import com.lz.byyjj.map.PoiStreetViewActivity;
import com.sun.net.httpserver.HttpServer;
import com.yangge.earth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchStreetActivityTest {

    private SearchStreetActivity activity;

    @Test
    public void searchesBothModesAndOpensStreetView() throws Exception {
        HttpServer server = PlaceSearchServer.start(PlaceSearchServer.PORT);
        try {
            activity = Robolectric.buildActivity(SearchStreetActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerview);

            search("北京市东城区");
            // Idle.until polls 200 times, 50 ms apart, so each wait allows about ten seconds
            // before its assertion fails.
            Idle.until(() -> list.getAdapter().getItemCount() == 2);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.content_layout).getVisibility());

            search("没有这个地方");
            Idle.until(() -> "没有搜索到结果".equals(Idle.toast()));

            activity.findViewById(R.id.tv_area).performClick();
            search("铁塔");
            Idle.until(() -> list.getAdapter().getItemCount() == 1);
            // A RecyclerView makes no child views until it is measured and laid out, so
            // getChildAt(0) would be null without these two calls.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            View row = list.getChildAt(0);
            assertEquals("埃菲尔铁塔", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

            row.performClick();
            // The row click only queues the street-view intent, so the test builds that screen
            // itself from the queued intent.
            Intent street = shadowOf(activity).getNextStartedActivity();
            PoiStreetViewActivity streetView = Robolectric.buildActivity(PoiStreetViewActivity.class, street).setup().get();
            WebView webView = (WebView) ((ViewGroup) streetView.findViewById(android.R.id.content)).getChildAt(0);
            // The URL carries the clicked place's longitude first, then its latitude.
            assertEquals("file:///android_asset/web/panorama/google.html?longitude=2.294481&latitude=48.85837",
                    shadowOf(webView).getLastLoadedUrl());

            activity.findViewById(R.id.iv_clear).performClick();
            assertEquals(View.GONE, activity.findViewById(R.id.content_layout).getVisibility());
        } finally {
            server.stop(0);
        }

        // The server is stopped by now, so this request gets no answer and the screen must show
        // its failure toast.
        search("故宫");
        Idle.until(() -> "搜索失败".equals(Idle.toast()));
    }

    @Test
    public void emptyKeywordIsRejected() {
        activity = Robolectric.buildActivity(SearchStreetActivity.class).setup().get();
        // A keyword of only spaces counts as empty, and no server runs in this test, so the
        // rejection must come without any reply.
        search("  ");
        assertEquals("搜索关键字不能为空", Idle.toast());
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
    }
}
