/*
 * Carries one agent's profile for an update: identity and tax fields, legal person details,
 * settlement bank data, region text, and a list of fee settings per fee type, each of which can
 * hold its own activity list. Every value is a String except the two lists, so dates, rates and
 * codes pass through exactly as given, with no parsing or range checks. The class only stores
 * references, so the lists returned by the getters are the same objects the setters received.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgentUpdateData implements Serializable {
    /**
     * This is a String here, while several response beans in this package use long ids, so
     * converting between them is up to the caller.
     */
    private String id;
    private String agent_name;
    private String tax_cert_id;
    private String customertype;
    private String registeredaddress;
    /**
     * Both business date fields hold text in whatever format the caller supplies, and nothing here
     * checks that the start comes before the other date.
     */
    private String startbusinessdate;
    private String normalbusinessdate;
    private String corporation_name;
    private String crp_id_no;
    private String corporation_phone;
    /**
     * The start and end values are independent strings, and an empty or null end is stored as is,
     * with no meaning assigned by this class.
     */
    private String person_idstart;
    private String person_idend;
    /**
     * The bank fields are separate strings and are not cross-checked, so a bank name that does not
     * match banksysnumber is still accepted.
     */
    private String headquartersbank;
    private String bankname;
    private String banksysnumber;
    private String bank_province_city;
    private String clr_merc;
    /**
     * This shares its name with the field in BankCardRequestDTO, but nothing here copies or links
     * the two values.
     */
    private String fourInfoFrom;
    private String province_city;
    /**
     * This is kept apart from id, and this class does not derive one from the other.
     */
    private String agentNum;
    /**
     * These four strings are stored untouched, and the class places no rule on their content or
     * length.
     */
    private String idCard_f;
    private String idCard_b;
    private String bankCard_f;
    private String bankCard_b;
    /**
     * Holds one entry per fee setting. It is null until set, and duplicate entries with the same
     * feeType are not detected.
     */
    private List<FeeTypesBean> feeTypes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getTax_cert_id() {
        return tax_cert_id;
    }

    public void setTax_cert_id(String tax_cert_id) {
        this.tax_cert_id = tax_cert_id;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public String getRegisteredaddress() {
        return registeredaddress;
    }

    public void setRegisteredaddress(String registeredaddress) {
        this.registeredaddress = registeredaddress;
    }

    public String getStartbusinessdate() {
        return startbusinessdate;
    }

    public void setStartbusinessdate(String startbusinessdate) {
        this.startbusinessdate = startbusinessdate;
    }

    public String getNormalbusinessdate() {
        return normalbusinessdate;
    }

    public void setNormalbusinessdate(String normalbusinessdate) {
        this.normalbusinessdate = normalbusinessdate;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public String getCrp_id_no() {
        return crp_id_no;
    }

    public void setCrp_id_no(String crp_id_no) {
        this.crp_id_no = crp_id_no;
    }

    public String getCorporation_phone() {
        return corporation_phone;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public String getPerson_idstart() {
        return person_idstart;
    }

    public void setPerson_idstart(String person_idstart) {
        this.person_idstart = person_idstart;
    }

    public String getPerson_idend() {
        return person_idend;
    }

    public void setPerson_idend(String person_idend) {
        this.person_idend = person_idend;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanksysnumber() {
        return banksysnumber;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public String getBank_province_city() {
        return bank_province_city;
    }

    public void setBank_province_city(String bank_province_city) {
        this.bank_province_city = bank_province_city;
    }

    public String getClr_merc() {
        return clr_merc;
    }

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public String getFourInfoFrom() {
        return fourInfoFrom;
    }

    public void setFourInfoFrom(String fourInfoFrom) {
        this.fourInfoFrom = fourInfoFrom;
    }

    public String getProvince_city() {
        return province_city;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
    }

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getIdCard_f() {
        return idCard_f;
    }

    public void setIdCard_f(String idCard_f) {
        this.idCard_f = idCard_f;
    }

    public String getIdCard_b() {
        return idCard_b;
    }

    public void setIdCard_b(String idCard_b) {
        this.idCard_b = idCard_b;
    }

    public String getBankCard_f() {
        return bankCard_f;
    }

    public void setBankCard_f(String bankCard_f) {
        this.bankCard_f = bankCard_f;
    }

    public String getBankCard_b() {
        return bankCard_b;
    }

    public void setBankCard_b(String bankCard_b) {
        this.bankCard_b = bankCard_b;
    }

    public List<FeeTypesBean> getFeeTypes() {
        return feeTypes;
    }

    public void setFeeTypes(List<FeeTypesBean> feeTypes) {
        this.feeTypes = feeTypes;
    }

    /**
     * One fee configuration: card rates, a fixed debit amount, a profit value, minimum values and
     * a list of activity items. All rates are strings, so a value such as 0.6 is kept as the text
     * 0.6, and any arithmetic needs the caller to parse it first.
     */
    public static class FeeTypesBean implements Serializable {
        private String feeType;
        private String debitCardFee;
        private String debitCardFixed;
        private String creditCardFee;
        /**
         * The field is named profit_radio. It is a String like the rates and is not limited to any
         * range here.
         */
        private String profit_radio;
        private String t0MinFee;
        private String t0SingleMinFee;
        /**
         * This is declared as ArrayList rather than List, so the setter only accepts an ArrayList
         * or a subclass of it, and another List implementation must be copied into one first.
         */
        private ArrayList<FeeItemBean> activityList;

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public String getDebitCardFee() {
            return debitCardFee;
        }

        public void setDebitCardFee(String debitCardFee) {
            this.debitCardFee = debitCardFee;
        }

        public String getDebitCardFixed() {
            return debitCardFixed;
        }

        public void setDebitCardFixed(String debitCardFixed) {
            this.debitCardFixed = debitCardFixed;
        }

        public String getCreditCardFee() {
            return creditCardFee;
        }

        public void setCreditCardFee(String creditCardFee) {
            this.creditCardFee = creditCardFee;
        }

        public String getProfit_radio() {
            return profit_radio;
        }

        public void setProfit_radio(String profit_radio) {
            this.profit_radio = profit_radio;
        }

        public String getT0MinFee() {
            return t0MinFee;
        }

        public void setT0MinFee(String t0MinFee) {
            this.t0MinFee = t0MinFee;
        }

        public String getT0SingleMinFee() {
            return t0SingleMinFee;
        }

        public void setT0SingleMinFee(String t0SingleMinFee) {
            this.t0SingleMinFee = t0SingleMinFee;
        }

        public ArrayList<FeeItemBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(ArrayList<FeeItemBean> activityList) {
            this.activityList = activityList;
        }
    }
}
