/*
 * Holds a code, a msg and a list of rows. Each row ties eventname and eventnum to t1debitcardfee,
 * t1debitcardfixed, t1creditcardfee, profitratio and t0fee, all kept as Strings. Nothing here
 * parses or checks them, so a row may carry any text, empty strings or nulls.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ExbandFeeBean implements Serializable {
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

    public static class ResponseBean implements Serializable {
        /**
         * Lowercase eventname and eventnum give bean properties eventname and eventnum, which
         * differ in case from eventName and eventNum in ExbandBean and EventListBean, so copying
         * between them has to go through the accessors by hand.
         */
        private String eventname;
        private String eventnum;
        /**
         * Fee values are text: compared as Strings, "10".compareTo("9") is negative, so parse them
         * to numbers before comparing or summing.
         */
        private String t1debitcardfee;
        private String t1debitcardfixed;
        private String t1creditcardfee;
        private String profitratio;
        private String t0fee;

        public String getEventname() {
            return eventname;
        }

        public void setEventname(String eventname) {
            this.eventname = eventname;
        }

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
