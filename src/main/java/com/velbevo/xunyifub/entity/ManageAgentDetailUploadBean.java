/*
 * Builds an outgoing payload of strings plus four lists of nested fee rows: MovePayListBean,
 * WrntListBean, WitListBean and PosFeeList. Every class here has setters only, so values go in
 * through setters and come out only through reflective field access, such as a serializer that
 * reads private fields. Callers build each row, add it to a list and pass the list to the matching
 * setter on the outer object. Fields left unset stay null.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * There are no getters, so ordinary Java code cannot read these values back once set. Callers that
 * need them later must keep their own copies.
 */
public class ManageAgentDetailUploadBean implements Serializable {
    /**
     * These four string fields are set independently, and the class does not check that all of
     * them are present.
     */
    private String frsfz_z;
    private String frsfz_f;
    private String jsyhk_z;
    private String jsyhk_f;
    /**
     * agentNum and updataAgentNum are separate fields with separate setters, so setting one leaves
     * the other unchanged.
     */
    private String agentNum;
    private String updataAgentNum;
    private String banksysnumber;
    /**
     * Bank and contact strings are stored exactly as given, with no format check on the phone or
     * bank numbers.
     */
    private String corporationPhone;
    private String clrMerc;
    private String bankpro;
    private String bankcity;
    /**
     * bankProvinceCity is its own field alongside bankpro and bankcity. No setter derives one from
     * the others, so callers must keep them consistent.
     */
    private String bankProvinceCity;
    private String headquartersbank;
    private String bankname;
    /**
     * Each list reference is stored as passed, not copied, so rows added to the caller's list
     * after the setter call still change this payload.
     */
    private List<MovePayListBean> movePayList;
    private List<WrntListBean> wrntList;
    private List<WitListBean> witList;
    private List<PosFeeList> posFeeList;

    public void setFrsfz_z(String frsfz_z) {
        this.frsfz_z = frsfz_z;
    }

    public void setFrsfz_f(String frsfz_f) {
        this.frsfz_f = frsfz_f;
    }

    public void setJsyhk_z(String jsyhk_z) {
        this.jsyhk_z = jsyhk_z;
    }

    public void setJsyhk_f(String jsyhk_f) {
        this.jsyhk_f = jsyhk_f;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setUpdataAgentNum(String updataAgentNum) {
        this.updataAgentNum = updataAgentNum;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public void setBankpro(String bankpro) {
        this.bankpro = bankpro;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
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

    public void setMovePayList(List<MovePayListBean> movePayList) {
        this.movePayList = movePayList;
    }

    public void setWrntList(List<WrntListBean> wrntList) {
        this.wrntList = wrntList;
    }

    public void setWitList(List<WitListBean> witList) {
        this.witList = witList;
    }

    public void setPosFeeList(List<PosFeeList> posFeeList) {
        this.posFeeList = posFeeList;
    }

    /**
     * A row with a single agentT1Fee value. agentNumber and agentNum are distinct fields, and each
     * must be set separately.
     */
    public static class MovePayListBean {
        private String id;
        private String agentT1Fee;
        private String agentNumber;
        private String agentNum;
        private String productType;

        public void setId(String id) {
            this.id = id;
        }

        public void setAgentT1Fee(String agentT1Fee) {
            this.agentT1Fee = agentT1Fee;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }
    }

    /**
     * WrntListBean and WitListBean declare the same seven fields. Here the fee setters are named
     * sett1CreditCardFee, sett1DebitCardFee and setprofitRatio, so code written against one class
     * does not compile against the other.
     */
    public static class WrntListBean {
        private String id;
        private String agentNumber;
        private String agentNum;
        private String productType;
        private String t1CreditCardFee;
        private String t1DebitCardFee;
        private String profitRatio;

        public void setId(String id) {
            this.id = id;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void sett1CreditCardFee(String t1CreditCardFee) {
            this.t1CreditCardFee = t1CreditCardFee;
        }

        public void sett1DebitCardFee(String t1DebitCardFee) {
            this.t1DebitCardFee = t1DebitCardFee;
        }

        public void setprofitRatio(String profitRatio) {
            this.profitRatio = profitRatio;
        }
    }

    /**
     * Has the same fields as WrntListBean, but here the fee setters are setT1CreditCardFee and
     * setT1DebitCardFee with a capital T. The ratio setter is still setprofitRatio.
     */
    public static class WitListBean {
        private String id;
        private String agentNumber;
        private String agentNum;
        private String productType;
        private String t1CreditCardFee;
        private String t1DebitCardFee;
        private String profitRatio;

        public void setId(String id) {
            this.id = id;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setT1CreditCardFee(String t1CreditCardFee) {
            this.t1CreditCardFee = t1CreditCardFee;
        }

        public void setT1DebitCardFee(String t1DebitCardFee) {
            this.t1DebitCardFee = t1DebitCardFee;
        }

        public void setprofitRatio(String profitRatio) {
            this.profitRatio = profitRatio;
        }
    }

    /**
     * The widest row. Besides the shared id, agent and productType fields it adds eventNum,
     * mercType and t1DebitCardFixed, and every setter uses the capitalised form, including
     * setProfitRatio.
     */
    public static class PosFeeList {
        private String agentNumber;
        private String agentNum;
        private String id;
        private String eventNum;
        private String productType;
        private String mercType;
        private String t1DebitCardFee;
        /**
         * t1DebitCardFixed is a separate string beside t1DebitCardFee, and nothing here combines
         * the two.
         */
        private String t1DebitCardFixed;
        private String t1CreditCardFee;
        private String profitRatio;

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setEventNum(String eventNum) {
            this.eventNum = eventNum;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setMercType(String mercType) {
            this.mercType = mercType;
        }

        public void setT1DebitCardFee(String t1DebitCardFee) {
            this.t1DebitCardFee = t1DebitCardFee;
        }

        public void setT1DebitCardFixed(String t1DebitCardFixed) {
            this.t1DebitCardFixed = t1DebitCardFixed;
        }

        public void setT1CreditCardFee(String t1CreditCardFee) {
            this.t1CreditCardFee = t1CreditCardFee;
        }

        public void setProfitRatio(String profitRatio) {
            this.profitRatio = profitRatio;
        }
    }
}
