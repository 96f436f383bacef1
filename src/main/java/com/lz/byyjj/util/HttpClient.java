package com.lz.byyjj.util;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lz.byyjj.event.BaseMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {

    private HttpClient() {
        Gson gson = new Gson();
    }

    public static HttpClient getInstance() {
        return HttpClient.InstanceHolder.INSTANCE;
    }

    private Headers createEmptyHeaders() {
        Headers headers = new Headers.Builder().e();
        return headers;
    }

    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.d(40, TimeUnit.SECONDS);
        builder.k(40, TimeUnit.SECONDS);
        builder.m(40, TimeUnit.SECONDS);
        OkHttpClient mClient = builder.c();
        return mClient;
    }


    public void sendRequest(String url, BaseMessageEvent messageEvent) {
        OkHttpClient mClient = createClient();
        Request.Builder builder_r = new Request.Builder();
        builder_r.j(url);
        builder_r.headers(createEmptyHeaders());
        mClient.newCall(builder_r.b()).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {

                try {
                    if (response.r()) {
                        String json = response.a().string();
                        messageEvent.result = json;
                        messageEvent.success = true;
                    }
                    EventBus.c().l(messageEvent);
                } catch (Exception e) {
                    notifyResult();
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                notifyResult();
            }

            private void notifyResult() {

                EventBus.c().l(messageEvent);
            }
        });

    }


    private static class InstanceHolder {
        private static HttpClient INSTANCE = new HttpClient();
    }
}
