/*
 * Holds a code, a message and one detailed response object that combines flat agent and bank
 * fields with seven lists of rate or fee rows. MovePayListBean, TierListBean, WitListBean and
 * WrntListBean are each the element type of exactly one list, while oneYardList, preferList and
 * standList share the element type FeeListBean. Nothing computes, validates or links any of these
 * values: setters store references and getters return them unchanged. A caller filling the object
 * must therefore set every list it later reads, because unset lists remain null. The outer class
 * and each nested class declared here implement Serializable, so the structure can be serialized
 * together when its list implementations allow it.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AgentManageDetailBean implements Serializable {
    private String code;
    private String msg;
    /**
     * A single object, so callers reach the lists through getResponse() and must null-check it
     * first.
     */
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Groups identity and bank-related string fields, four strings named frsfz_f, frsfz_z, jsyhk_z
     * and jsyhk_f, and seven lists. With no explicit serialVersionUID, the runtime derives one
     * from this class's members, so adding or removing any field changes it and stops older
     * serialized copies from being read back.
     */
    public static class ResponseBean implements Serializable {
        private String agentNum;
        private String agentName;
        private String creationdate;
        private String corporationName;
        private String crpIdNo;
        private String corporationPhone;
        private String settlementname;
        private String clrMerc;
        /**
         * Nothing here keeps bankpro and bankcity in step with bankProvinceCity; code changing one
         * set must decide for itself whether to change the other.
         */
        private String bankpro;
        private String bankcity;
        /**
         * headquartersbank and headBankID are separate fields. bankname is spelled differently
         * from bankName and headBankname in AdvanceDetailBean, so the accessors here are
         * getBankname and getHeadquartersbank.
         */
        private String headquartersbank;
        private String bankname;
        private String banksysnumber;
        private String headBankID;
        private String bankProvinceCity;
        /**
         * These four fields keep their underscores in their accessor names, for example
         * getFrsfz_f, so code looking them up must use that exact spelling.
         */
        private String frsfz_f;
        private String frsfz_z;
        private String jsyhk_z;
        private String jsyhk_f;
        /**
         * movePayList, tierList, witList and wrntList each use their own element type, so their
         * rows cannot be put into one another's lists without conversion.
         */
        private List<MovePayListBean> movePayList;
        private List<TierListBean> tierList;
        private List<WitListBean> witList;
        private List<WrntListBean> wrntList;
        /**
         * oneYardList, preferList and standList share the FeeListBean element type, so one row
         * object could be added to more than one of them. Because the lists hold references, a
         * change made to that row through one list would then show in the others.
         */
        private List<FeeListBean> oneYardList;
        private List<FeeListBean> preferList;
        private List<FeeListBean> standList;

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

        public String getCreationdate() {
            return creationdate;
        }

        public void setCreationdate(String creationdate) {
            this.creationdate = creationdate;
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

        public void setCrpIdNo(String crpIdNo) {
            this.crpIdNo = crpIdNo;
        }

        public String getCorporationPhone() {
            return corporationPhone;
        }

        public void setCorporationPhone(String corporationPhone) {
            this.corporationPhone = corporationPhone;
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

        public String getHeadBankID() {
            return headBankID;
        }

        public void setHeadBankID(String headBankID) {
            this.headBankID = headBankID;
        }

        public String getBankProvinceCity() {
            return bankProvinceCity;
        }

        public void setBankProvinceCity(String bankProvinceCity) {
            this.bankProvinceCity = bankProvinceCity;
        }

        public String getFrsfz_f() {
            return frsfz_f;
        }

        public void setFrsfz_f(String frsfz_f) {
            this.frsfz_f = frsfz_f;
        }

        public String getFrsfz_z() {
            return frsfz_z;
        }

        public void setFrsfz_z(String frsfz_z) {
            this.frsfz_z = frsfz_z;
        }

        public String getJsyhk_z() {
            return jsyhk_z;
        }

        public void setJsyhk_z(String jsyhk_z) {
            this.jsyhk_z = jsyhk_z;
        }

        public String getJsyhk_f() {
            return jsyhk_f;
        }

        public void setJsyhk_f(String jsyhk_f) {
            this.jsyhk_f = jsyhk_f;
        }

        public List<MovePayListBean> getMovePayList() {
            return movePayList;
        }

        public void setMovePayList(List<MovePayListBean> movePayList) {
            this.movePayList = movePayList;
        }

        public List<TierListBean> getTierList() {
            return tierList;
        }

        public void setTierList(List<TierListBean> tierList) {
            this.tierList = tierList;
        }

        public List<WitListBean> getWitList() {
            return witList;
        }

        public void setWitList(List<WitListBean> witList) {
            this.witList = witList;
        }

        public List<WrntListBean> getWrntList() {
            return wrntList;
        }

        public void setWrntList(List<WrntListBean> wrntList) {
            this.wrntList = wrntList;
        }

        public List<FeeListBean> getOneYardList() {
            return oneYardList;
        }

        public void setOneYardList(List<FeeListBean> oneYardList) {
            this.oneYardList = oneYardList;
        }

        public List<FeeListBean> getPreferList() {
            return preferList;
        }

        public void setPreferList(List<FeeListBean> preferList) {
            this.preferList = preferList;
        }

        public List<FeeListBean> getStandList() {
            return standList;
        }

        public void setStandList(List<FeeListBean> standList) {
            this.standList = standList;
        }

        /**
         * One row of movePayList; agentT1Fee is text, and turning it into a number is left to the
         * caller.
         */
        public static class MovePayListBean implements Serializable {
            private String productType;
            private String id;
            private String agentT1Fee;

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAgentT1Fee() {
                return agentT1Fee;
            }

            public void setAgentT1Fee(String agentT1Fee) {
                this.agentT1Fee = agentT1Fee;
            }
        }

        /**
         * One row of tierList. Four of its fields are named in upper case and their getters and
         * setters mirror that spelling, as in getT1DEBITCARDFEE, unlike the camel-case
         * t1CreditCardFee in WitListBean and WrntListBean.
         */
        public static class TierListBean implements Serializable {
            private String selectName;
            private String T1DEBITCARDFEE;
            private String T1DEBITCARDFIXED;
            private String T1CREDITCARDFEE;
            /**
             * RATIONEW is held as text like the other fields; nothing here relates it to them.
             */
            private String RATIONEW;

            public String getSelectName() {
                return selectName;
            }

            public void setSelectName(String selectName) {
                this.selectName = selectName;
            }

            public String getT1DEBITCARDFEE() {
                return T1DEBITCARDFEE;
            }

            public void setT1DEBITCARDFEE(String T1DEBITCARDFEE) {
                this.T1DEBITCARDFEE = T1DEBITCARDFEE;
            }

            public String getT1DEBITCARDFIXED() {
                return T1DEBITCARDFIXED;
            }

            public void setT1DEBITCARDFIXED(String T1DEBITCARDFIXED) {
                this.T1DEBITCARDFIXED = T1DEBITCARDFIXED;
            }

            public String getT1CREDITCARDFEE() {
                return T1CREDITCARDFEE;
            }

            public void setT1CREDITCARDFEE(String T1CREDITCARDFEE) {
                this.T1CREDITCARDFEE = T1CREDITCARDFEE;
            }

            public String getRATIONEW() {
                return RATIONEW;
            }

            public void setRATIONEW(String RATIONEW) {
                this.RATIONEW = RATIONEW;
            }
        }

        /**
         * One row of witList. It has the same three fields as WrntListBean, but the two are
         * separate types, so a WitListBean cannot be placed in wrntList or passed where a
         * WrntListBean is expected.
         */
        public static class WitListBean implements Serializable {
            private String id;
            private String t1CreditCardFee;
            /**
             * profitRatio is a string, so its scale is not fixed by this class and every caller
             * must parse it the same way.
             */
            private String profitRatio;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public void setT1CreditCardFee(String t1CreditCardFee) {
                this.t1CreditCardFee = t1CreditCardFee;
            }

            public String getProfitRatio() {
                return profitRatio;
            }

            public void setProfitRatio(String profitRatio) {
                this.profitRatio = profitRatio;
            }
        }

        /**
         * One row of wrntList; changes to its fields are not reflected in WitListBean, so keeping
         * the two in step is a manual task.
         */
        public static class WrntListBean implements Serializable {
            /**
             * id is a String here, as in WitListBean and MovePayListBean, so matching rows by id
             * uses string equality, under which "01" and "1" differ.
             */
            private String id;
            private String t1CreditCardFee;
            private String profitRatio;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public void setT1CreditCardFee(String t1CreditCardFee) {
                this.t1CreditCardFee = t1CreditCardFee;
            }

            public String getProfitRatio() {
                return profitRatio;
            }

            public void setProfitRatio(String profitRatio) {
                this.profitRatio = profitRatio;
            }
        }
    }
}
