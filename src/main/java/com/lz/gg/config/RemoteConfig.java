/*
 * Holds settings parsed from JSON in static fields. load uses Gson to map the top-level keys
 * mapAk, configBean and publicConfigBean onto a private Settings class, then copies them out.
 */
package com.lz.gg.config;

import com.google.gson.Gson;

/**
 * The app's settings, read at start from assets/remote_config.json; null until loaded.
 */
public class RemoteConfig {

    public static ConfigBean configBean;
    public static PublicConfigBean publicConfigBean;
    private static String mapAk;

    public static class ConfigBean {
        // format: page, keyword, region
        public String llqsearchurl;
        // format: keyword
        public String starturl;
    }

    public static class PublicConfigBean {
        public String googlestreetip;
    }

    private static class Settings {
        String mapAk;
        ConfigBean configBean;
        PublicConfigBean publicConfigBean;
    }

    public static void load(String json) {
        // Gson matches JSON keys to field names, so a renamed field stops being filled.
        Settings settings = new Gson().fromJson(json, Settings.class);
        // A null parse keeps the previous values. A missing key sets its field to null.
        if (settings != null) {
            mapAk = settings.mapAk;
            configBean = settings.configBean;
            publicConfigBean = settings.publicConfigBean;
        }
    }

    public static String getMapAk() {
        return mapAk;
    }
}
