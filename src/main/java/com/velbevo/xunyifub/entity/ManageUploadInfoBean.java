/*
 * Collects a merchant's data for submission: identity numbers, short name, settlement account and
 * bank details, card and mobile-pay fees, and a list of images, each tagged with a type. From
 * outside it is write-only: each top-level field has a setter and no getter, so its values are
 * read only by whatever processes the whole object, and any field never set stays null.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ManageUploadInfoBean implements Serializable {
    private String mercNum;
    private String agentNum;
    private String shortName;
    private String isAggregation;
    private String clrMerc;
    private String corporationPhone;
    private String bankProvinceCity;
    private String headquartersbank;
    private String bankname;
    private String banksysnumber;
    /**
     * The fee fields are Strings, not numbers, so nothing here checks their format or range; the
     * caller decides how rates and fixed amounts are written.
     */
    private String debitCardFee;
    private String creditCardFee;
    private String debitCardFixed;
    private String wrntFee;
    private String wxFee;
    private String zfbFee;
    /**
     * setImageList keeps the caller's list reference as given, so changes the caller makes to that
     * list later are seen through this object too.
     */
    private List<ImageListBean> imageList;
    private String mercId;

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setIsAggregation(String isAggregation) {
        this.isAggregation = isAggregation;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public void setBankProvinceCity(String bankProvinceCity) {
        this.bankProvinceCity = bankProvinceCity;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public void setDebitCardFee(String debitCardFee) {
        this.debitCardFee = debitCardFee;
    }

    public void setCreditCardFee(String creditCardFee) {
        this.creditCardFee = creditCardFee;
    }

    public void setDebitCardFixed(String debitCardFixed) {
        this.debitCardFixed = debitCardFixed;
    }

    public void setWrntFee(String wrntFee) {
        this.wrntFee = wrntFee;
    }

    public void setWxFee(String wxFee) {
        this.wxFee = wxFee;
    }

    public void setZfbFee(String zfbFee) {
        this.zfbFee = zfbFee;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    /**
     * Unlike the outer class, an image entry has getters as well as setters, so a caller can build
     * entries and read them back before adding them to the list.
     */
    public static class ImageListBean {
        private String path;
        private String mercImgType;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getMercImgType() {
            return mercImgType;
        }

        public void setMercImgType(String mercImgType) {
            this.mercImgType = mercImgType;
        }
    }
}
