// Stand-in for the liveness SDK (com.welvarex.ui): the detection settings the app's LivenessBuildUtils fills in.
package com.welvarex.ui;

import android.content.Context;

public class LFLivenessBuilder {
    private Context context;
    private String url;
    private String token;

    public LFLivenessBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public LFLivenessBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public LFLivenessBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
