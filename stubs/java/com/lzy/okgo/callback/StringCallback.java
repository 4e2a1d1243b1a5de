// Stand-in for OkGo (com.lzy.okgo): the string callback, delivered on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String body, Call call, Response response);

    /** response is null when the request failed before an answer came back. */
    public void onError(Call call, Response response, Exception e) {
    }
}
