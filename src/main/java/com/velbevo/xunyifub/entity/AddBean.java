/*
 * Holds a code, a message and a list named response1 of records, each a flat set of string fields
 * such as posNum, the two t0 limits, posAmount, merchant identifiers and corporation contact
 * details. The outer class and the nested record only store and return values. The list getter
 * hands back the stored reference, so changes made through it alter the bean.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AddBean implements Serializable {
    private String code;
    private String msg;
    /**
     * The list is named response1, not response, so code that reads other holders' response list
     * must call getResponse1 here instead.
     */
    private List<Response1Bean> response1;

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

    public List<Response1Bean> getResponse1() {
        return response1;
    }

    public void setResponse1(List<Response1Bean> response1) {
        this.response1 = response1;
    }

    /**
     * One record; t0singleMaxAmt, t0dayMaxAmt and posAmount are strings, so a caller comparing or
     * adding them must parse them first and deal with null or non-numeric text.
     */
    public static class Response1Bean implements Serializable {
        private String posNum;
        private String t0singleMaxAmt;
        private String t0dayMaxAmt;
        private String mercNum;
        /**
         * mercId is a String here, while AgentDetailBean.ResponseBean stores its mercId as a long,
         * so values moving between the two need conversion.
         */
        private String mercId;
        private String posAmount;
        private String mercName;
        private String agentNum;
        private String corporationName;
        private String corporationPhone;

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getT0singleMaxAmt() {
            return t0singleMaxAmt;
        }

        public void setT0singleMaxAmt(String t0singleMaxAmt) {
            this.t0singleMaxAmt = t0singleMaxAmt;
        }

        public String getT0dayMaxAmt() {
            return t0dayMaxAmt;
        }

        public void setT0dayMaxAmt(String t0dayMaxAmt) {
            this.t0dayMaxAmt = t0dayMaxAmt;
        }

        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getMercId() {
            return mercId;
        }

        public void setMercId(String mercId) {
            this.mercId = mercId;
        }

        public String getPosAmount() {
            return posAmount;
        }

        public void setPosAmount(String posAmount) {
            this.posAmount = posAmount;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getAgentNum() {
            return agentNum;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public String getCorporationPhone() {
            return corporationPhone;
        }

        public void setCorporationPhone(String corporationPhone) {
            this.corporationPhone = corporationPhone;
        }
    }
}
