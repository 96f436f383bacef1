/*
 * Issues asynchronous GET requests and reports each outcome through EventBus. sendRequest builds a
 * fresh OkHttpClient with 40-second connect, read and write timeouts, enqueues the call, and posts
 * the caller's BaseMessageEvent from OkHttp's callback thread. On HTTP success the body is stored
 * in result and success is set to true. On a non-2xx status, a body read error or a network
 * failure, the same event is posted with those fields left as the caller set them, so subscribers
 * must check success.
 */
package com.lz.byyjj.util;

import androidx.annotation.NonNull;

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
    }

    public static HttpClient getInstance() {
        return HttpClient.InstanceHolder.INSTANCE;
    }

    private Headers createEmptyHeaders() {
        return new Headers.Builder().build();
    }

    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(40, TimeUnit.SECONDS);
        builder.readTimeout(40, TimeUnit.SECONDS);
        builder.writeTimeout(40, TimeUnit.SECONDS);
        return builder.build();
    }


    public void sendRequest(String url, BaseMessageEvent messageEvent) {
        OkHttpClient mClient = createClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.headers(createEmptyHeaders());
        mClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {

                try {
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        messageEvent.result = json;
                        messageEvent.success = true;
                    }
                    EventBus.getDefault().post(messageEvent);
                } catch (Exception e) {
                    notifyResult();
                } finally {
                    // Closing in finally releases the response whether the body was read or an
                    // exception was thrown.
                    response.close();
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                notifyResult();
            }

            private void notifyResult() {

                EventBus.getDefault().post(messageEvent);
            }
        });

    }


    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily and only once.
     */
    private static class InstanceHolder {
        private static HttpClient INSTANCE = new HttpClient();
    }
}
