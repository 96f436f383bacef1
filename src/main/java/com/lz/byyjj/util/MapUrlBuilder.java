/*
 * Builds request URLs for Baidu place search and place suggestion, plus a local street-view page
 * URL. Search and suggestion prefer a format string from RemoteConfig.configBean. Otherwise they
 * fill a built-in template whose sn parameter comes from a signing service. For that, the query
 * parameters are serialized and wrapped with app identity in SnParam, AES-encrypted under a fresh
 * key, and sent with the RSA-encrypted key through CommonApiService.getBaiduSN. That call returns
 * its response directly, so the build methods block until the service answers.
 */
package com.lz.byyjj.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lz.gg.config.RemoteConfig;
import com.lz.wl.BaseDto;
import com.lz.wl.CacheUtils;
import com.lz.wl.DataResponse;
import com.lz.wl.HttpUtils;
import com.lz.wl.common.CommonApiService;
import com.lz.wl.common.dto.GetSnDto;
import com.lz.wl.common.dto.SnParam;
import com.lz.wl.constants.SysConfigEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class MapUrlBuilder {
    /**
     * getAk is called once here, when the class initializes. A map key that RemoteConfig supplies
     * later does not reach these three templates, while the parameter maps built per call read the
     * current value.
     */
    public static final String REGION_URL_FORMAT = "https://api.map.baidu.com/place/v3/region?page_num=%s&query=%s&region=%s&page_size=20&region_limit=true&ak=" + getAk() + "&sn=%s";
    private static final String REGION_CENTER_URL_FORMAT = "https://api.map.baidu.com/place/v3/region?page_num=%s&query=%s&region=%s&center=%s&coord_type=%s&page_size=20&region_limit=true&ak=" + getAk() + "&sn=%s";
    public static final String SUGGESTION_URL_FORMAT = "http://api.map.baidu.com/place_abroad/v1/suggestion?query=%s&region=全球&output=json&ak=" + getAk() + "&sn=%s";

    /**
     * The template is filled in this order: page number, encoded keyword, region, sn. An empty or
     * null region becomes the whole-country value.
     */
    public static String buildSearchUrl(int pageNum, String keyword, String region) {
        if (TextUtils.isEmpty(region)) {
            region = "全国";
        }
        if (RemoteConfig.configBean != null && !TextUtils.isEmpty(RemoteConfig.configBean.llqsearchurl)) {
            // The remote format receives only three arguments, the page, the encoded keyword and
            // the region, and no sn.
            return String.format(RemoteConfig.configBean.llqsearchurl, pageNum, encode(keyword), region);
        }
        // The keyword goes raw to buildRegionSearchUrl because toQueryString encodes it there;
        // passing the encoded form would encode it twice.
        return String.format(REGION_URL_FORMAT, pageNum, encode(keyword), region, buildRegionSearchUrl(String.valueOf(pageNum), keyword, region));
    }

    /**
     * Falls back to a fixed literal when RemoteConfig returns a null or empty key.
     */
    private static String getAk() {
        String ak = RemoteConfig.getMapAk();
        if (TextUtils.isEmpty(ak)) {
            ak = "YOUR_BAIDU_MAP_AK";
        }
        return ak;
    }

    @NonNull
    private static String fetchSn(String paramsJSON, String reqPath) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Log.e("lhp", "params = " + paramsJSON);
        SnParam snParam = new SnParam();
        BaseDto baseDto = new BaseDto();
        snParam.setApplication(baseDto.application);
        snParam.setAppPackage(baseDto.appPackage);
        snParam.setAppMarket(baseDto.appMarket);
        snParam.setAppVersionCode(baseDto.appVersionCode);
        snParam.setReqPath(reqPath);
        snParam.setReqParam(paramsJSON);
        // From here on, paramsJSON is the SnParam JSON holding the app identity, the request path
        // and the original query string as reqParam.
        paramsJSON = new Gson().toJson(snParam);

        Log.e("lhp", "paramsJSON = " + paramsJSON);
        GetSnDto snDto = new GetSnDto();
        // Each call makes its own AES key, and only the RSA-encrypted copy of it travels as enkey
        // next to the encrypted data.
        String aesKey = AesCipher.generateKey();
        String enKey = RsaEncryptor.encrypt(aesKey, "MIIBIjANBgkqhkiG9w0SJAGERLAVXJ8UGRGKJjGZWEJV7ai2lxPCcX2sitASDnvy4roNtQcFYeZoxImczyeCKjgDvS31xP6SOV2JpyGsLqAvFryysP2ZuUKm2MlTL7XR5lU9cIr1y8iIN6TseqNGgOOEFGn7YJ/m94sxZtcV9RF4Em9x4gDHl3mUIcTwpYyBU+usMuLGI+2SlwOTWErPddJBWlOtvOr3zurYNyQi8Q+nsLPbgsHW5fD5PNy8rPp7W44wtt8ME7nsmt2huZE74OGDfKAlqCTmLD/LpVmmbRILTHhLyIEnlyhgE9vjl0j/q+3xDoqsqPF+PT6uyhxcx4gtJjcT1PZl5oJpvp+paJf3UEzPUhkP5WJlItERzC/nMCESANWW");
        snDto.setEnkey(enKey);
        String encrypt = AesCipher.encrypt(paramsJSON, aesKey);
        snDto.setData(encrypt);
        DataResponse<String> sn = HttpUtils.getInstance().getService(CommonApiService.class).getBaiduSN(snDto);
        // An unsuccessful response yields an empty sn rather than an exception, so the caller's
        // URL is still built, with an empty sn.
        if (sn.success()) {
            return sn.getData();
        }
        return "";
    }

    public static String buildRegionSearchUrl(String pageNum, String keyword, String region) {
        // LinkedHashMap keeps insertion order, so the signed string lists page_num, query, region,
        // page_size, region_limit and ak in the same order as the URL template.
        Map<String, String> param = new LinkedHashMap<>();
        param.put("page_num", pageNum);
        param.put("query", keyword);
        param.put("region", region);
        param.put("page_size", "20");
        param.put("region_limit", "true");
        param.put("ak", getAk());

        try {
            // Any exception from signing is printed and turned into an empty sn.
            return fetchSn(toQueryString(param), "/place/v3/region?");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String buildStartUrl(String keyword) {
        if (RemoteConfig.configBean != null && !TextUtils.isEmpty(RemoteConfig.configBean.starturl)) {
            return String.format(RemoteConfig.configBean.starturl, encode(keyword));
        }
        // Same pattern as search: a remote starturl wins and gets only the encoded keyword.
        // Otherwise the suggestion template gets the encoded keyword and an sn signed over the
        // same four parameters.
        return String.format(SUGGESTION_URL_FORMAT, encode(keyword), buildSuggestionUrl(keyword));
    }

    public static String buildSuggestionUrl(String keyword) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("query", keyword);
        param.put("region", "全球");
        param.put("output", "json");
        param.put("ak", getAk());
        try {
            // Unlike buildRegionSearchUrl, exceptions here are dropped without printing and give
            // an empty sn.
            return fetchSn(toQueryString(param), "/place_abroad/v1/suggestion?");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Prefers the street-view server from the cached login config, then googlestreetip from the
     * public remote config. The value is returned URL-encoded so it can sit inside a query
     * parameter, and an empty string comes back when neither is set.
     */
    public static String getStreetServer() {
        try {
            if (!TextUtils.isEmpty(CacheUtils.getLoginData().getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER))) {
                return URLEncoder.encode(CacheUtils.getLoginData().getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER), "UTF-8");
            } else if (RemoteConfig.publicConfigBean != null && !TextUtils.isEmpty(RemoteConfig.publicConfigBean.googlestreetip)) {
                return URLEncoder.encode(RemoteConfig.publicConfigBean.googlestreetip, "UTF-8");
            }
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String buildGoogleStreetUrl(double lat, double lng, String panoId) {
        String url = "file:///android_asset/web/panorama/google.html?longitude=" + lng + "&latitude=" + lat;
        if (!TextUtils.isEmpty(panoId)) {
            url = url + "&panoId=" + panoId;
        }
        if (!TextUtils.isEmpty(getStreetServer())) {
            // The server value is already encoded, so "a:b/c" is appended as "a%3Ab%2Fc".
            url = url + "&server=" + getStreetServer();
        }
        return url;
    }

    /**
     * UTF-8 is always supported, so the raw-value fallback does not trigger in practice.
     * URLEncoder turns spaces into '+', so "a b" becomes "a+b".
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException exception) {
            return value;
        }
    }

    /**
     * Map转换成String用于http请求传参
     * 遍历map，拿到key和value，用key+"="+value拼起来，每对key和value之间用“&”连接
     *
     * @throws UnsupportedEncodingException
     */
    public static String toQueryString(Map<?, ?> params) throws UnsupportedEncodingException {
        // Example: {query="a b", output="json"} gives "query=a+b&output=json". Keys are not
        // encoded, values must be Strings or the cast throws ClassCastException, a null value
        // makes URLEncoder throw NullPointerException, and an empty map gives "".
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<?, ?> en : params.entrySet()) {
            sb.append(en.getKey() + "=");
            sb.append(URLEncoder.encode((String) en.getValue(), "UTF-8"));
            sb.append("&");
        }

        if (sb.length() > 0) {
            // Drops the '&' appended after the last pair.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
