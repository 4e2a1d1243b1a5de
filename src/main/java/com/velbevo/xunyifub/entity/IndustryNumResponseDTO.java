/*
 * Pairs an mcccode string with a jylb string. Neither is checked here against any set of allowed
 * values.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class IndustryNumResponseDTO implements Serializable {
    private String mcccode;
    private String jylb;

    public String getMcccode() {
        return mcccode;
    }

    public void setMcccode(String mcccode) {
        this.mcccode = mcccode;
    }

    public String getJylb() {
        return jylb;
    }

    public void setJylb(String jylb) {
        this.jylb = jylb;
    }
}
