/*
 * Holds a merchant's details: corporation name, phone, an id number and a video certification
 * value, all as Strings. Each field has a getter and a setter, so unlike most reply classes here
 * its values can be changed after they are filled.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class MercChantiInfoResponseDTO implements Serializable {
    private String corporationName;
    private String phone;
    private String crpIdNo;
    private String videoCertification;

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getVideoCertification() {
        return videoCertification;
    }

    public void setVideoCertification(String videoCertification) {
        this.videoCertification = videoCertification;
    }
}
