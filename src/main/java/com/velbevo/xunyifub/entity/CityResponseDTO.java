/*
 * Pairs a name with a cityCode, both Strings stored and returned exactly as set, each null until
 * assigned.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class CityResponseDTO implements Serializable {
    private String name;
    private String cityCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
