/*
 * Holds one province as a name and a code, both plain strings with getters and setters and no
 * validation, so either may be null or empty.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class ProvinceResponseDTO implements Serializable {
    private String provinceName;
    private String provinceCode;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
