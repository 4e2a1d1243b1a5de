// Stand-in for xUtils 2 (com.lidroid.xutils): asynchronous HTTP over OkHttp 3, callbacks on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class HttpUtils {

    private OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Responses are not cached, so the expiry has no effect. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiryMillis) {
        return this;
    }

    public HttpUtils configTimeout(int millis) {
        client = client.newBuilder().connectTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public HttpUtils configSoTimeout(int millis) {
        client = client.newBuilder().readTimeout(millis, TimeUnit.MILLISECONDS)
                .writeTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    /** GET sends the query parameters; POST also sends the body parameters form-encoded. */
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   final RequestCallBack<T> callBack) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            fail(callBack, new HttpException("bad url: " + url), "bad url: " + url);
            return new HttpHandler<>();
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        Request.Builder request = new Request.Builder();
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (String[] p : params.getQueryParams()) {
                urlBuilder.addQueryParameter(p[0], p[1]);
            }
            for (String[] p : params.getHeaders()) {
                request.addHeader(p[0], p[1]);
            }
            for (String[] p : params.getBodyParams()) {
                body.add(p[0], p[1]);
            }
        }
        request.url(urlBuilder.build());
        if (method == HttpRequest.HttpMethod.POST) {
            request.post(body.build());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e), e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        String msg = response.code() + " " + response.message();
                        fail(callBack, new HttpException(msg), msg);
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    T result = (T) response.body().string();
                    succeed(callBack, result);
                } catch (IOException e) {
                    fail(callBack, new HttpException(e), e.toString());
                } finally {
                    response.close();
                }
            }
        });
        // The returned handle has no link to the enqueued call, so the request cannot be cancelled
        // through it; the xUtils 2 handler can cancel.
        return new HttpHandler<>();
    }

    /** Saves the GET answer of url to target; resume and rename are not supported. */
    public HttpHandler<File> download(String url, final String target, boolean autoResume, boolean autoRename,
                                      final RequestCallBack<File> callBack) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            fail(callBack, new HttpException("bad url: " + url), "bad url: " + url);
            return new HttpHandler<>();
        }
        client.newCall(new Request.Builder().url(parsed).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e), e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        String msg = response.code() + " " + response.message();
                        fail(callBack, new HttpException(msg), msg);
                        return;
                    }
                    File file = new File(target);
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(response.body().source());
                    }
                    succeed(callBack, file);
                } catch (IOException e) {
                    fail(callBack, new HttpException(e), e.toString());
                } finally {
                    response.close();
                }
            }
        });
        return new HttpHandler<>();
    }

    private <T> void succeed(final RequestCallBack<T> callBack, final T result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(new ResponseInfo<>(result));
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
