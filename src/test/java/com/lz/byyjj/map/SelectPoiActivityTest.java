package com.lz.byyjj.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lz.byyjj.Idle;
import com.lz.byyjj.activity.SearchStreetActivity;
import com.lz.byyjj.base.MyApplication;
import com.lz.byyjj.map.model.PoiBean;
import com.lz.byyjj.map.store.HomeCompanyStore;
import com.yangge.earth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectPoiActivityTest {

    @Test
    public void listsPlacesAroundTheCentreAndSavesHome() throws Exception {
        SelectPoiActivity activity = start(3);
        RecyclerView list = activity.findViewById(R.id.result_recycler);
        // The adapter is read directly from the screen, and the null check covers the time before
        // it exists.
        Idle.until(() -> activity.searchResultAdapter != null && activity.searchResultAdapter.getItemCount() == 2);
        assertEquals("天安门广场", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        PoiBean bund = new PoiBean();
        bund.setLatitude(31.24);
        bund.setLongitude(121.49);
        // Moving the fragment to 31.24, 121.49 reloads the list around that point, and the wait
        // expects a different place in row 0.
        fragment(activity).showPoi(bund);
        Idle.until(() -> "外滩".equals(((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString()));

        row(list, 1).performClick();
        // The stub camera keeps the LatLng it is given unchanged, so an exact == on the clicked
        // place's latitude can hold.
        Idle.until(() -> map(activity).latitude == 31.239703);

        row(list, 1).findViewById(R.id.btn_select).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // contains keeps the check independent of how the rest of the saved entry is formatted.
        assertTrue(saved("home").contains("东方明珠"));
    }

    @Test
    public void startsAtTheCurrentLocationAndSavesCompany() throws Exception {
        // Set before the screen starts, so the first search is expected to centre here rather than
        // at the map's starting point.
        MyApplication.currentLocation = new Location("gps");
        MyApplication.currentLocation.setLatitude(31.2400);
        MyApplication.currentLocation.setLongitude(121.4903);
        SelectPoiActivity activity = start(2);
        RecyclerView list = activity.findViewById(R.id.result_recycler);
        Idle.until(() -> activity.searchResultAdapter != null && activity.searchResultAdapter.getItemCount() == 2);
        // 902米 is the distance from the set location to row 1, whole metres with the 米 suffix.
        assertEquals("902米", ((TextView) row(list, 1).findViewById(R.id.tv_distance)).getText().toString());
        row(list, 1).findViewById(R.id.btn_select).performClick();
        assertTrue(saved("company").contains("东方明珠"));

        // A second type-3 screen in the same test, this time ending through the OK menu item
        // instead of the row button.
        SelectPoiActivity confirm = start(3);
        RecyclerView confirmList = confirm.findViewById(R.id.result_recycler);
        Idle.until(() -> confirm.searchResultAdapter != null && confirm.searchResultAdapter.getItemCount() == 2);
        row(confirmList, 1).performClick();
        shadowOf(confirm).clickMenuItem(R.id.action_ok);
        // 999 is the result code the screen gives for a choice returned through the menu.
        assertEquals(999, shadowOf(confirm).getResultCode());
        assertEquals("东方明珠", ((PoiBean) shadowOf(confirm).getResultIntent().getParcelableExtra("poi")).getName());
    }

    /**
     * The launcher exists only so startIntent has an activity to start from; building the picker
     * from the queued intent brings the extras set by startIntent into its creation.
     */
    private static SelectPoiActivity start(int type) {
        SearchStreetActivity launcher = Robolectric.buildActivity(SearchStreetActivity.class).setup().get();
        SelectPoiActivity.startIntent(launcher, type);
        return Robolectric.buildActivity(SelectPoiActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    private static MapSelectPoiFragment fragment(SelectPoiActivity activity) {
        return (MapSelectPoiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.lay_content);
    }

    private static LatLng map(SelectPoiActivity activity) {
        // The fragment's root view is the stub MapView, and the camera target is the point the map
        // currently shows.
        return ((MapView) fragment(activity).getView()).getMap().getCameraPosition().target;
    }

    private static View row(RecyclerView list, int index) {
        // A width and height spec of 0 is UNSPECIFIED, and the 1000 by 1000 layout gives the rows
        // room; without both calls getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(index);
    }

    private static String saved(String key) {
        // A missing key reads as an empty string, so contains is false rather than throwing.
        return RuntimeEnvironment.getApplication().getSharedPreferences(HomeCompanyStore.PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
