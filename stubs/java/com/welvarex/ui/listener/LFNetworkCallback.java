// Stand-in for the liveness SDK (com.welvarex.ui.listener): the answer of LFHttpRequestUtils.postSyn, called on its worker thread.
package com.welvarex.ui.listener;

public interface LFNetworkCallback {
    void completed(String response);

    void failed(int httpStatusCode, String error);
}
