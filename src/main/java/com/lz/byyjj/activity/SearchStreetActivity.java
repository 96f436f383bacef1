/*
 * Runs a place search where the user types a keyword, picks domestic or global scope, sends the
 * request through HttpClient and lists the parsed places in a RecyclerView; tapping a place opens
 * PoiStreetViewActivity. The reply comes back as an EventBus event handled on the main thread, so
 * the activity registers in onCreate, before any search can be sent, and unregisters in onDestroy.
 * Shared state runs from send to reply: performSearch sets searching and snapshots the scope into
 * searchWorldMode. The reply handler clears searching and copies that snapshot into
 * resultWorldMode only when it shows results.
 */
package com.lz.byyjj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lz.byyjj.adapter.SearchResultListAdapter;
import com.lz.byyjj.event.StreetMessageEvent;
import com.lz.byyjj.map.PoiStreetViewActivity;
import com.lz.byyjj.map.model.PoiBean;
import com.lz.byyjj.util.HttpClient;
import com.lz.byyjj.util.MapUrlBuilder;
import com.lz.gg.AdBannerManager;
import com.lz.wl.common.vo.LocationInfo;
import com.yangge.earth.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchStreetActivity extends Activity implements View.OnClickListener, SearchResultListAdapter.OnItemClickListener {

    private EditText searchInput;
    private SearchResultListAdapter adapter;

    private View contentLayout;
    private ImageView clearButton;

    // true: global search, false: domestic search
    private boolean worldMode;

    // guards against firing a new search while one is in flight
    private boolean searching;

    // area mode of the search in flight, and of the results shown
    private boolean searchWorldMode;
    private boolean resultWorldMode;

    private TextView areaText;

    private AdBannerManager adHelper;


    private void initViews(){
        searchInput = findViewById(R.id.et_search);
        searchInput.addTextChangedListener(searchTextWatcher);

        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);

        findViewById(R.id.iv_search_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        contentLayout = findViewById(R.id.content_layout);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultListAdapter(this);
        recyclerView.setAdapter(adapter);


        areaText = findViewById(R.id.tv_area);
        areaText.setOnClickListener(this);

        ImageView switchImage = findViewById(R.id.iv_transform);
        switchImage.setOnClickListener(this);

    }

    /**
     * Returns early, with a toast, for a blank keyword: "  " trims to empty. It also returns early
     * while a request is in flight. Both branches post the same event type, so one subscriber
     * handles global and domestic replies alike.
     */
    private void performSearch(){
        String searchData = searchInput.getText().toString();
        if(TextUtils.isEmpty(searchData.trim())){
            ToastUtils.showShort("搜索关键字不能为空");
            return;
        }
        if(searching){
            return;
        }

        searching = true;
        // Snapshot taken at send time, so switching scope while the request is pending does not
        // change how its results are labelled.
        searchWorldMode = worldMode;
        if(worldMode){
            HttpClient.getInstance().sendRequest(MapUrlBuilder.buildStartUrl(searchData), new StreetMessageEvent.SearchDomesticListMessageEvent());
        }else{
            HttpClient.getInstance().sendRequest(MapUrlBuilder.buildSearchUrl(0, searchData, null), new StreetMessageEvent.SearchDomesticListMessageEvent());
        }
    }

    /**
     * Only afterTextChanged acts. When the text becomes empty, including through the clear
     * button's setText(""), the list is emptied and hidden, while a search still in flight may
     * show results again later.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

            if(s.length() <= 0){
                adapter.setData(null);
                contentLayout.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Builds the POI from the tapped item's coordinates and name only; the address parsed into
     * LocationInfo is not passed on.
     */
    @Override
    public void onLocationSelected(LocationInfo locationInfo) {
        PoiBean poi = new PoiBean();
        poi.setLatitude(locationInfo.lat);
        poi.setLongitude(locationInfo.lng);
        poi.setName(locationInfo.name);
        // Passes the area mode of the search that found the results.
        poi.setWorld(resultWorldMode);
        PoiStreetViewActivity.startIntent(this, poi, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.btn_search:
                performSearch();
                break;
            case R.id.iv_clear:
                searchInput.setText("");
                break;
            // Both views toggle the scope. The label is set to the name of the scope being
            // switched to, then the flag flips: starting global, the label becomes 国内 and
            // worldMode becomes false.
            case R.id.tv_area:
            case R.id.iv_transform:
                if(worldMode){
                    areaText.setText("国内");
                }else{
                    areaText.setText("全球");
                }
                worldMode = !worldMode;
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_street);
        // The isRegistered check keeps a second registration of the same subscriber from reaching
        // EventBus.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(SearchStreetActivity.this);
        }

        adHelper = new AdBannerManager();

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again each time the activity returns to
        // the foreground.
        adHelper.loadBanner( findViewById(R.id.adLinearLayout), this );
    }

    @Override
    protected void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if( adHelper != null ){
            adHelper.destroy();
        }
        super.onDestroy();
    }


    /**
     * searching is cleared first, so every outcome unlocks the next search: a transport failure, a
     * non-zero status or a JSON error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processSearchDomesticListData(StreetMessageEvent.SearchDomesticListMessageEvent event){
        searching = false;
        if(event.success){
            try {
                JSONObject resultObj = new JSONObject(event.result);
                int status = resultObj.optInt("status");
                // Only status 0 counts as success; any other value, including a missing field,
                // which optInt reads as 0, is treated otherwise.
                if(status == 0){
                    JSONArray resultArray = resultObj.optJSONArray("result");
                    if(resultArray != null && resultArray.length() > 0){
                        List<LocationInfo> locationInfos = new ArrayList<>(resultArray.length());
                        for(int index= 0; index < resultArray.length(); index++){
                            JSONObject resultItem = resultArray.optJSONObject(index);
                            String placeName = resultItem.optString("name");
                            // getString and, below, getDouble throw when the key is missing, which
                            // aborts the whole list with the failure toast. name and lat use opt
                            // variants, which fall back to an empty string and NaN.
                            String placeAddress = resultItem.getString("address");
                            JSONObject locationObj = resultItem.optJSONObject("location");
                            // Items without a location object are skipped. If every item is
                            // skipped, an empty list is still shown and the scope is still
                            // recorded.
                            if(locationObj != null){
                                double lat = locationObj.optDouble("lat");
                                double lng = locationObj.getDouble("lng");
                                LocationInfo locationInfo = new LocationInfo();
                                locationInfo.name = placeName;
                                locationInfo.address = placeAddress;
                                locationInfo.lat = lat;
                                locationInfo.lng = lng;

                                locationInfos.add(locationInfo);
                            }
                        }
                        // The displayed list and its scope change together, so onLocationSelected
                        // passes the scope of the search that produced what the user sees.
                        resultWorldMode = searchWorldMode;
                        adapter.setData(locationInfos);
                        contentLayout.setVisibility(View.VISIBLE);
                    }else{
                        ToastUtils.showShort("没有搜索到结果");
                    }

                }else{
                    ToastUtils.showShort("没有搜索到结果");
                }

            } catch (JSONException exception) {
                ToastUtils.showShort("搜索失败");
            }

        }else{
            ToastUtils.showShort("搜索失败");
        }
    }

}
