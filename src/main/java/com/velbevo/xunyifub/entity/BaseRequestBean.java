/*
 * Wraps a request value of type T together with an optional code string.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class BaseRequestBean<T> implements Serializable {
    private String code;
    private T request;

    /**
     * This constructor leaves code null, so use the two-argument constructor or setCode when a
     * code is needed. Neither constructor checks its arguments for null.
     */
    public BaseRequestBean(T request) {
        this.request = request;
    }

    public BaseRequestBean(String code, T request) {
        this.code = code;
        this.request = request;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getRequest() {
        return request;
    }

    public void setRequest(T request) {
        this.request = request;
    }
}
