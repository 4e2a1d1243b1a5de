/*
 * Carries a provinceCode and a citynum as two independent Strings with no validation; either stays
 * null until its setter runs.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class CityRequestDTO implements Serializable {
    private String provinceCode;
    private String citynum;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCitynum() {
        return citynum;
    }

    public void setCitynum(String citynum) {
        this.citynum = citynum;
    }
}
