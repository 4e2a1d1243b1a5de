/*
 * Holds the bank details for one card: province and city with their codes, a bank id and name, and
 * banknum, all as strings with plain accessors.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class BankInformationResposeDTO implements Serializable {
    /**
     * Names and their codes are separate fields, so a province name and provinceCode can disagree,
     * and nothing here keeps them in step.
     */
    private String province;
    private String city;
    private String cityCode;
    /**
     * bankid, bankname and banknum are independent strings. The first two share their names with
     * fields in BankResponseDTO, but this class has no conversion between the two types.
     */
    private String bankid;
    private String bankname;
    private String provinceCode;
    private String banknum;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getBanknum() {
        return banknum;
    }

    public void setBanknum(String banknum) {
        this.banknum = banknum;
    }
}
