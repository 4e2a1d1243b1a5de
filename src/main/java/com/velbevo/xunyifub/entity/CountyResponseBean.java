/*
 * Pairs an area with a citycode; the property is citycode with a lowercase c, unlike cityCode in
 * CityResponseDTO.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class CountyResponseBean implements Serializable {
    private String area;
    private String citycode;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
