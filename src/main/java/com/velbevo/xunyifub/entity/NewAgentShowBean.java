/*
 * Holds a reply with a code, a message and one block of eight String figures, from storaged and
 * activation through rate, totals and three merchant-standard values.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class NewAgentShowBean implements Serializable {
    private String code;
    private String msg;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String storaged;
        private String activation;
        /**
         * Each figure is a String with a getter only, and nothing in the class derives one from
         * another, so rate is not computed here from storaged and activation; a caller needing
         * numbers must parse each and handle null.
         */
        private String rate;
        private String totalMon;
        private String monAverage;
        private String triMercStandarded;
        private String twelveMercStandarded;
        private String sixteenMercStandarded;

        public String getStoraged() {
            return storaged;
        }

        public String getActivation() {
            return activation;
        }

        public String getRate() {
            return rate;
        }

        public String getTotalMon() {
            return totalMon;
        }

        public String getMonAverage() {
            return monAverage;
        }

        public String getTriMercStandarded() {
            return triMercStandarded;
        }

        public String getTwelveMercStandarded() {
            return twelveMercStandarded;
        }

        public String getSixteenMercStandarded() {
            return sixteenMercStandarded;
        }
    }
}
