package com.lz.wl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.lz.byyjj.base.MyApplication;

import java.lang.reflect.Proxy;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the app's API server, whose address is the manifest meta-data API_SERVER. Each call of a
 * service interface's method POSTs its argument as JSON to that address plus the method's name,
 * and parses the reply into the method's return type.
 */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            RequestBody body = RequestBody.create(JSON, gson.toJson(args == null ? null : args[0]));
            Request request = new Request.Builder().url(serverUrl() + method.getName()).post(body).build();
            try (Response response = client.newCall(request).execute()) {
                return gson.fromJson(response.body().charStream(), method.getGenericReturnType());
            }
        });
    }

    private static String serverUrl() throws PackageManager.NameNotFoundException {
        Context context = MyApplication.getContext();
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("API_SERVER");
    }
}
