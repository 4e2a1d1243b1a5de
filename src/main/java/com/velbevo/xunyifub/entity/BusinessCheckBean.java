/*
 * Holds a code, a message and a list of POS records. Each record has an origin, vendor, model, POS
 * number, event and child event names, status, continuation flag, end time, agent name, and the
 * posbNum and removeNum strings. Every field is a String, so flags, times and numbers arrive and
 * leave as text and must be parsed by the caller before comparing or counting.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class BusinessCheckBean implements Serializable {
    private String code;
    private String msg;
    private List<ResponseBean> response;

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

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * One POS record. All twelve fields default to null, and none is derived from another.
     */
    public static class ResponseBean implements Serializable {
        private String posOrigin;
        private String posVendorName;
        private String posModel;
        private String posNum;
        private String eventName;
        private String childEventName;
        /**
         * The status is free text here, and this class defines no set of allowed values.
         */
        private String status;
        /**
         * This is stored as a String rather than a boolean, so any test on it is a text
         * comparison, and null means it was never set.
         */
        private String isContinue;
        /**
         * The time is kept as text with no format enforced, so sorting records by it as strings
         * only works if every value uses the same fixed-width form. For example, 9:00 sorts after
         * 10:00 as text.
         */
        private String endTime;
        private String agentName;
        /**
         * posbNum and removeNum are strings, so summing them needs parsing first, and a
         * non-numeric or null value would fail at that step, not here.
         */
        private String posbNum;
        private String removeNum;

        public String getPosOrigin() {
            return posOrigin;
        }

        public void setPosOrigin(String posOrigin) {
            this.posOrigin = posOrigin;
        }

        public String getPosVendorName() {
            return posVendorName;
        }

        public void setPosVendorName(String posVendorName) {
            this.posVendorName = posVendorName;
        }

        public String getPosModel() {
            return posModel;
        }

        public void setPosModel(String posModel) {
            this.posModel = posModel;
        }

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getChildEventName() {
            return childEventName;
        }

        public void setChildEventName(String childEventName) {
            this.childEventName = childEventName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsContinue() {
            return isContinue;
        }

        public void setIsContinue(String isContinue) {
            this.isContinue = isContinue;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getPosbNum() {
            return posbNum;
        }

        public void setPosbNum(String posbNum) {
            this.posbNum = posbNum;
        }

        public String getRemoveNum() {
            return removeNum;
        }

        public void setRemoveNum(String removeNum) {
            this.removeNum = removeNum;
        }
    }
}
