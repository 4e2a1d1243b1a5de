// Stand-in for xUtils 2 (com.lidroid.xutils): headers, body and query parameters of one request.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> headers = new ArrayList<>();
    private final List<String[]> bodyParams = new ArrayList<>();
    private final List<String[]> queryParams = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value == null ? "" : value});
    }

    /**
     * Only string values are kept; xUtils 2 also accepts File body parameters.
     */
    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value == null ? "" : value});
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value == null ? "" : value});
    }

    public List<String[]> getHeaders() {
        return headers;
    }

    public List<String[]> getBodyParams() {
        return bodyParams;
    }

    public List<String[]> getQueryParams() {
        return queryParams;
    }
}
