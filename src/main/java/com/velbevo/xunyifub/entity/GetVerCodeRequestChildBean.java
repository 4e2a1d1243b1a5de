/*
 * Holds the single mobile number that GetVerCodeRequestBean nests under its request field.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class GetVerCodeRequestChildBean implements Serializable {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
