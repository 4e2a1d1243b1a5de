/*
 * Serializable holder that pairs a code string with an UpdatePwdRequestDTO payload; both fields
 * start null and only change through the plain setters.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class UpdatePwdCodeDTO implements Serializable {
    private String code;
    private UpdatePwdRequestDTO request;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UpdatePwdRequestDTO getRequest() {
        return request;
    }

    public void setRequest(UpdatePwdRequestDTO request) {
        this.request = request;
    }
}
