/*
 * Serializable holder that pairs a code string with an UpdateVersionRequestDTO payload; both start
 * null and are only read and written through the accessors.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class UpdateVersionRequestCodeDTO implements Serializable {
    private String code;
    private UpdateVersionRequestDTO request;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UpdateVersionRequestDTO getRequest() {
        return request;
    }

    public void setRequest(UpdateVersionRequestDTO request) {
        this.request = request;
    }
}
