/*
 * Builds a nested request for adding an agent: flat identity and account fields, then one
 * SdPayBean and one YdPayBean. SdPayBean carries four flat fees and a list of FeeListBean, one per
 * merchant type, and each of those holds a list of ParentFeeListBean with the fees for one event
 * number. Outer levels have setters alone, while the innermost entry also has getters. Nothing
 * links entries to each other, so duplicate merchant types or event numbers are kept as given.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The new-agent submission of NewAgentJoinActivity: the agent's basic data, the acquiring fees
 * (sdPay, with the per-event fees of each fee type) and the mobile-pay fees (ydPay).
 */
public class NewAgentUpdateData implements Serializable {
    /**
     * Field names mix snake_case and camelCase, as with agent_name beside agentNum, and each
     * setter follows its field's spelling, so callers use setAgent_name and setAgentNum as they
     * stand.
     */
    private String agent_name;
    private String corporation_name;
    private String crp_id_no;
    private String corporation_phone;
    private String clr_merc;
    private String province_city;
    private String agentNum;
    /**
     * Both fee blocks start null, so a submission that never calls setSdPay or setYdPay leaves
     * that block absent rather than empty.
     */
    private SdPayBean sdPay;
    private YdPayBean ydPay;

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public void setCrp_id_no(String crp_id_no) {
        this.crp_id_no = crp_id_no;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setSdPay(SdPayBean sdPay) {
        this.sdPay = sdPay;
    }

    public void setYdPay(YdPayBean ydPay) {
        this.ydPay = ydPay;
    }

    /**
     * Three mobile-pay fees as Strings with no check of format or range; any left unset stay null.
     */
    public static class YdPayBean {
        private String alipayFee;
        private String wechatFee;
        private String thunderFee;

        public void setAlipayFee(String alipayFee) {
            this.alipayFee = alipayFee;
        }

        public void setWechatFee(String wechatFee) {
            this.wechatFee = wechatFee;
        }

        public void setThunderFee(String thunderFee) {
            this.thunderFee = thunderFee;
        }
    }

    public static class SdPayBean {
        private String wrFee;
        private String profitFee;
        private String coldFee;
        private String coldProfitFee;
        /**
         * Kept by reference, so entries added to the caller's list after setFeeList still belong
         * to this object.
         */
        private List<FeeListBean> feeList;

        public void setWrFee(String wrFee) {
            this.wrFee = wrFee;
        }

        public void setProfitFee(String profitFee) {
            this.profitFee = profitFee;
        }

        public void setColdFee(String coldFee) {
            this.coldFee = coldFee;
        }

        public void setColdProfitFee(String coldProfitFee) {
            this.coldProfitFee = coldProfitFee;
        }

        public void setFeeList(List<FeeListBean> feeList) {
            this.feeList = feeList;
        }

        public static class FeeListBean {
            private String mercType;
            /**
             * Both null and an empty list are accepted, so a merchant type can carry no fee rows
             * at all.
             */
            private List<ParentFeeListBean> parentFeeList;

            public void setMercType(String mercType) {
                this.mercType = mercType;
            }

            public void setParentFeeList(List<ParentFeeListBean> parentFeeList) {
                this.parentFeeList = parentFeeList;
            }

            /**
             * Each field has a getter and a setter, so an entry can be filled, read back and
             * changed in place before the lists around it are set.
             */
            public static class ParentFeeListBean {
                private String eventnum;
                /**
                 * The t1 fields, profitratio and t0fee are Strings that are neither parsed nor
                 * range-checked, so "0.6" and "abc" are stored alike.
                 */
                private String t1debitcardfee;
                private String t1debitcardfixed;
                private String t1creditcardfee;
                private String profitratio;
                private String t0fee;

                public String getEventnum() {
                    return eventnum;
                }

                public void setEventnum(String eventnum) {
                    this.eventnum = eventnum;
                }

                public String getT1debitcardfee() {
                    return t1debitcardfee;
                }

                public void setT1debitcardfee(String t1debitcardfee) {
                    this.t1debitcardfee = t1debitcardfee;
                }

                public String getT1debitcardfixed() {
                    return t1debitcardfixed;
                }

                public void setT1debitcardfixed(String t1debitcardfixed) {
                    this.t1debitcardfixed = t1debitcardfixed;
                }

                public String getT1creditcardfee() {
                    return t1creditcardfee;
                }

                public void setT1creditcardfee(String t1creditcardfee) {
                    this.t1creditcardfee = t1creditcardfee;
                }

                public String getProfitratio() {
                    return profitratio;
                }

                public void setProfitratio(String profitratio) {
                    this.profitratio = profitratio;
                }

                public String getT0fee() {
                    return t0fee;
                }

                public void setT0fee(String t0fee) {
                    this.t0fee = t0fee;
                }
            }
        }
    }
}
