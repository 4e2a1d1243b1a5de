/*
 * Serializable holder for a single APPID string, stored and returned unchanged by its getter and
 * setter.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class UpdateVersionRequestDTO implements Serializable {
    private String APPID;

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }
}
