/*
 * Screen where the user picks a place on a map, either to store it as home or company or to send
 * it back to the caller. initView reads the pick type, prepares the result list and places the map
 * fragment. The list adapter calls back into this activity: a tap on a row centres that place on
 * the map, a navigation tap may save it and closes. The confirm menu item returns the last tapped
 * place instead. The map fragment feeds new lists in through setPoiList.
 */
package com.lz.byyjj.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lz.byyjj.base.BaseActivity;
import com.lz.byyjj.base.MyApplication;
import com.lz.byyjj.databinding.ActivitySelectPoiBinding;
import com.lz.byyjj.map.dialog.SelectHomeCompanyAdapter;
import com.lz.byyjj.map.model.PoiBean;
import com.lz.byyjj.map.store.HomeCompanyStore;
import com.yangge.earth.R;

import java.util.List;

public class SelectPoiActivity extends BaseActivity<ActivitySelectPoiBinding, SelectPoiViewModel> implements
        SelectHomeCompanyAdapter.OnSelectSearchResultListener {

    /**
     * Request code used by startIntent; the caller gets either RESULT_OK or 999 under this same
     * code.
     */
    public static final int REQUEST_SETTING_HOME = 124;

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_poi;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private LinearLayoutManager linearLayoutManager;
    public SelectHomeCompanyAdapter searchResultAdapter;

    /**
     * Pick mode from the "selectType" extra: 3 stores the place as home, 2 as company, and any
     * other value, including the default 1, stores nothing.
     */
    private int type = 1;

    /**
     * Must run before the first setSearchResultAdapter call, which scrolls through
     * linearLayoutManager.
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.resultRecycler.setLayoutManager(linearLayoutManager);
        viewBinding.resultRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Starts for a result so the caller can refresh after a save or read the returned place.
     */
    public static void startIntent(Activity act, int type) {
        Intent intent = new Intent(act, SelectPoiActivity.class);
        intent.putExtra("selectType", type);
        act.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * Gives null when there is no intent, so callers must check before reading extras.
     */
    public Bundle getExtras() {
        if (this.getIntent() == null) {
            return null;
        }
        return this.getIntent().getExtras();
    }

    @Override
    protected void initView() {
        // Without extras the type keeps its default of 1.
        if (getExtras() != null) {
            type = getExtras().getInt("selectType");
        }
        initRecyclerView();
        mAmapFragment = MapSelectPoiFragment.newInstance();
        // replace() swaps out whatever already sits in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_content, mAmapFragment).commit();
    }


    /**
     * Example: started with type 3, a navigation tap saves the place as home, then the caller
     * receives RESULT_OK and this screen closes.
     */
    @Override
    public void onClickNavigation(PoiBean poi) {
        if (type == 3) {
            HomeCompanyStore.saveHome(poi);
        } else if (type == 2) {
            HomeCompanyStore.saveCompany(poi);
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Remembers the tapped place for the confirm menu item and asks the fragment to show it as
     * selected.
     */
    @Override
    public void onClickPoi(int position, PoiBean poi) {
        mPoi = poi;
        if (mAmapFragment != null) {
            mAmapFragment.showPoi(poi);
            mAmapFragment.setPoiSelected(true);
        }
    }

    /**
     * Last place tapped in the list; null until the first tap.
     */
    private PoiBean mPoi;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    /**
     * Set in initView; the null checks cover calls that arrive before that.
     */
    private MapSelectPoiFragment mAmapFragment;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            // Returns result code 999 rather than RESULT_OK, with the place last tapped in the list
            // as "poi" (null when none was tapped).
            case R.id.action_ok:
                Bundle bundle = new Bundle();
                bundle.putParcelable("poi", mPoi);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(999, intent);
                finish();
                break;
            default:
                break;
        }
        // After their own work, the confirm item and unknown items still reach the superclass
        // handler.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is reloaded each time the screen returns to the
        // front.
        adControl.loadBanner(findViewById(R.id.adLinearLayout) , this);
    }

    /**
     * 将解析到的Poi显示在列表
     */
    public void setPoiList(int infoWinClickItem, List<PoiBean> poiList) {
        // The first argument becomes the row scrolled to the top of the list.
        setSearchResultAdapter(infoWinClickItem, poiList);
    }

    /**
     * 初始化适配器和数据，并显示列表，定位到已选的poi
     */
    public void setSearchResultAdapter(int itemPosition, List<PoiBean> poiList) {
        // The adapter is built once, on the first list; later lists only replace its data and
        // refresh it.
        if (searchResultAdapter == null) {
            searchResultAdapter = new SelectHomeCompanyAdapter(this, poiList, MyApplication.currentLocation);
            searchResultAdapter.setType(type);
            searchResultAdapter.setOnSelectSearchResultListener(this);
            viewBinding.resultRecycler.setAdapter(searchResultAdapter);
        } else {
            searchResultAdapter.setData(poiList);
            searchResultAdapter.notifyDataSetChanged();
        }
        // Offset 0 puts the given row at the top, e.g. 4 shows the fifth place first.
        linearLayoutManager.scrollToPositionWithOffset(itemPosition, 0);

        // Showing the list also marks the fragment's search as finished.
        showView(true);
        if (mAmapFragment != null) {
            mAmapFragment.setSearching(false);
        }
    }

    public void showView(boolean show) {
        // The list panel shows only when asked and the adapter holds at least one item; an empty
        // result hides it.
        if (show && searchResultAdapter != null && searchResultAdapter.getItemCount() > 0) {
            viewBinding.searchResultLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.searchResultLayout.setVisibility(View.GONE);
        }

        // The centre image follows the flag alone, whatever the list holds.
        viewBinding.centerImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
