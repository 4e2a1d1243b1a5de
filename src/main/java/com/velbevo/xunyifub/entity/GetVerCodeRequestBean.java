/*
 * Wraps a code string with a nested GetVerCodeRequestChildBean that holds the mobile number, so
 * the number sits one level down under request.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class GetVerCodeRequestBean implements Serializable {
    private String code;
    private GetVerCodeRequestChildBean request;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public GetVerCodeRequestChildBean getRequest() {
        return request;
    }

    public void setRequest(GetVerCodeRequestChildBean request) {
        this.request = request;
    }
}
