package com.lz.byyjj.map.amaproute;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.model.NaviLatLng;
import com.lz.byyjj.Idle;
import com.lz.byyjj.activity.SearchStreetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void rideAndWalkSpeakTheRouteDistance() throws Exception {
        // Marks Locale.CHINA as available in Robolectric's text to speech shadow before any screen
        // creates its engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        Activity launcher = Robolectric.buildActivity(SearchStreetActivity.class).setup().get();

        RideRouteCalculateActivity.startIntent(launcher, new NaviLatLng(39.9, 116.4), new NaviLatLng(39.909, 116.4));
        ActivityController<RideRouteCalculateActivity> ride = start(launcher, RideRouteCalculateActivity.class);
        Idle.until(() -> "开始导航，全程999米".equals(lastSpoken()));
        ride.pause().stop().destroy();

        WalkRouteCalculateActivity.startIntent(launcher, new NaviLatLng(31.24, 121.49), new NaviLatLng(31.24, 121.495));
        start(launcher, WalkRouteCalculateActivity.class);
        Idle.until(() -> "开始导航，全程476米".equals(lastSpoken()));
    }

    private static <T extends Activity> ActivityController<T> start(Activity launcher, Class<T> screen) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Null until some screen has created a text to speech engine; Idle.until keeps polling through
     * that time.
     */
    private static String lastSpoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }
}
