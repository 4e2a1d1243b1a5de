// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, on OkHttp 3.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    private static Context context;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        // Gives null before init here; OkGo throws IllegalStateException instead.
        return context;
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Sets a header sent with every request; a null or empty value removes it. */
    public OkGo addCommonHeader(String key, String value) {
        synchronized (commonHeaders) {
            if (value == null || value.isEmpty()) {
                commonHeaders.remove(key);
            } else {
                commonHeaders.put(key, value);
            }
        }
        return this;
    }

    public Map<String, String> getCommonHeaders() {
        synchronized (commonHeaders) {
            return new LinkedHashMap<>(commonHeaders);
        }
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
