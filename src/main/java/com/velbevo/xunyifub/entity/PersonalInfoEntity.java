/*
 * Holds an agent's profile as Strings, with a getter and a setter for each field: agent number and
 * name, corporation name and id number, three flags, tax and address fields, a phone, and
 * settlement bank details. Any field can be read and replaced in place, so one instance can be
 * filled, changed and read back.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class PersonalInfoEntity implements Serializable {
    private String agentNum;
    private String agentName;
    private String corporationName;
    private String crpIdNo;
    /**
     * isOpenAggregation, videoCheck and isNegativeProfit are flags held as Strings, not booleans,
     * so callers compare text and must treat null as a case of its own.
     */
    private String isOpenAggregation;
    private String videoCheck;
    private String isNegativeProfit;
    /**
     * taxCertId, registAddress and businessAddress have no format check; the getter returns
     * whatever String was set, unchanged.
     */
    private String taxCertId;
    private String registAddress;
    private String businessAddress;
    private String personPhone;
    private String settlementname;
    /**
     * The settlement fields clrMerc, settlementname, headquartersbank, bankpro and bankcity are
     * set one at a time and nothing keeps them consistent; setting headquartersbank alone leaves
     * bankpro and bankcity as they were.
     */
    private String clrMerc;
    private String headquartersbank;
    private String bankpro;
    private String bankcity;

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    /**
     * crpIdNo is stored exactly as given; the setter neither masks nor validates it.
     */
    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getIsOpenAggregation() {
        return isOpenAggregation;
    }

    public void setIsOpenAggregation(String isOpenAggregation) {
        this.isOpenAggregation = isOpenAggregation;
    }

    public String getVideoCheck() {
        return videoCheck;
    }

    public void setVideoCheck(String videoCheck) {
        this.videoCheck = videoCheck;
    }

    public String getIsNegativeProfit() {
        return isNegativeProfit;
    }

    public void setIsNegativeProfit(String isNegativeProfit) {
        this.isNegativeProfit = isNegativeProfit;
    }

    public String getTaxCertId() {
        return taxCertId;
    }

    public void setTaxCertId(String taxCertId) {
        this.taxCertId = taxCertId;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public String getBankpro() {
        return bankpro;
    }

    public void setBankpro(String bankpro) {
        this.bankpro = bankpro;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }
}
