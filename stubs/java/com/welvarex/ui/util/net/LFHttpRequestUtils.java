// Stand-in for the liveness SDK (com.welvarex.ui.util.net): a form POST on OkHttp 3, run on a worker thread.
package com.welvarex.ui.util.net;

import com.welvarex.ui.listener.LFNetworkCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LFHttpRequestUtils {
    /** Posts params as a form; the callback runs on the worker thread (-1 as status on an I/O error). */
    public static void postSyn(final String url, final Map<String, String> params, final LFNetworkCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                Request request = new Request.Builder().url(url).post(form.build()).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        callback.completed(body);
                    } else {
                        callback.failed(response.code(), body.length() > 0 ? body : response.message());
                    }
                } catch (IOException e) {
                    callback.failed(-1, String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }
}
