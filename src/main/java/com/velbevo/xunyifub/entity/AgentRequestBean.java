/*
 * Wraps a single request value of any type T, set at construction and replaceable later through
 * the setter. There is no no-argument constructor, so an instance always starts with the value
 * passed in.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class AgentRequestBean<T> implements Serializable {
    private T request;

    public AgentRequestBean(T request) {
        this.request = request;
    }

    public T getRequest() {
        return request;
    }

    public void setRequest(T request) {
        this.request = request;
    }
}
