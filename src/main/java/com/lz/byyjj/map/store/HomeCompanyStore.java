package com.lz.byyjj.map.store;

import android.content.Context;

import com.google.gson.Gson;
import com.lz.byyjj.base.MyApplication;
import com.lz.byyjj.map.model.PoiBean;

/**
 * Keeps the places chosen as home and company, as JSON in the app's SharedPreferences.
 */
public class HomeCompanyStore {

    public static final String PREFS = "home_company";

    public static void saveHome(PoiBean poi) {
        save("home", poi);
    }

    public static void saveCompany(PoiBean poi) {
        save("company", poi);
    }

    private static void save(String key, PoiBean poi) {
        MyApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(key, new Gson().toJson(poi)).apply();
    }
}
