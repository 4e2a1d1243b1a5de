/*
 * Wraps a RegisterParamsBean under request together with a code string; both fields are
 * write-only.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class RegisterRequestBean implements Serializable {
    private String code;
    private RegisterParamsBean request;

    public void setCode(String code) {
        this.code = code;
    }

    public void setRequest(RegisterParamsBean request) {
        this.request = request;
    }
}
