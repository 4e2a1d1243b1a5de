/*
 * Holds a code, a message and one response object with six values: rate, standarded, activation,
 * storaged, monAverage and totalMon. The values are strings, so any formatting, comparing or
 * arithmetic needs parsing first. Nothing here computes or cross-checks them.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class AgentDataBean implements Serializable {
    private String code;
    private String msg;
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
     * A single object rather than a list, so callers read its fields directly after checking that
     * it is not null.
     */
    public static class ResponseBean implements Serializable {
        /**
         * Kept as text, so a percent sign or decimal point, if present in the stored value, passes
         * through unchanged.
         */
        private String rate;
        private String standarded;
        private String activation;
        private String storaged;
        private String monAverage;
        private String totalMon;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getStandarded() {
            return standarded;
        }

        public void setStandarded(String standarded) {
            this.standarded = standarded;
        }

        public String getActivation() {
            return activation;
        }

        public void setActivation(String activation) {
            this.activation = activation;
        }

        public String getStoraged() {
            return storaged;
        }

        public void setStoraged(String storaged) {
            this.storaged = storaged;
        }

        public String getMonAverage() {
            return monAverage;
        }

        public void setMonAverage(String monAverage) {
            this.monAverage = monAverage;
        }

        public String getTotalMon() {
            return totalMon;
        }

        public void setTotalMon(String totalMon) {
            this.totalMon = totalMon;
        }
    }
}
