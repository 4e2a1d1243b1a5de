/*
 * Holds merchant activity records as a list of Response1Bean items, each made of String fields
 * with a getter and setter for each field. DingAdapter and its subclass BunissShowAdapter take
 * this response1 list as their rows. Both classes are Serializable, so Java serialization can
 * write out an ActiveBean together with all its records.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ActiveBean implements Serializable {
    /**
     * Stays null until it is set; no empty list is created by default.
     */
    private List<Response1Bean> response1;

    public List<Response1Bean> getResponse1() {
        return response1;
    }

    public void setResponse1(List<Response1Bean> response1) {
        this.response1 = response1;
    }

    /**
     * Static, so a record can exist without an enclosing ActiveBean. It must also be Serializable,
     * because serializing ActiveBean writes every element of response1.
     */
    public static class Response1Bean implements Serializable {
        private String agentnum;
        private String mercName;
        private String mercNum;
        private String settleStatus;
        /**
         * The amount, the times and the statuses are all kept as raw strings that nothing here
         * parses or checks, so callers get back exactly the text that was set.
         */
        private String transamt;
        private String activeName;
        private String startCreateTime;
        private String endCreateTime;
        private String frozenStatus;
        private String activeTarget;

        public String getAgentnum() {
            return agentnum;
        }

        public void setAgentnum(String agentnum) {
            this.agentnum = agentnum;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public String getTransamt() {
            return transamt;
        }

        public void setTransamt(String transamt) {
            this.transamt = transamt;
        }

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public String getStartCreateTime() {
            return startCreateTime;
        }

        public void setStartCreateTime(String startCreateTime) {
            this.startCreateTime = startCreateTime;
        }

        public String getEndCreateTime() {
            return endCreateTime;
        }

        public void setEndCreateTime(String endCreateTime) {
            this.endCreateTime = endCreateTime;
        }

        public String getFrozenStatus() {
            return frozenStatus;
        }

        public void setFrozenStatus(String frozenStatus) {
            this.frozenStatus = frozenStatus;
        }

        public String getActiveTarget() {
            return activeTarget;
        }

        public void setActiveTarget(String activeTarget) {
            this.activeTarget = activeTarget;
        }
    }
}
