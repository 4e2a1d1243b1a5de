/*
 * Holds a reply with a code, a message and one block of four merchant values: totalMerc, other,
 * oneYard and prefer. Each is a String, so a caller has to parse it and handle null when a value
 * is absent.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class ManageTotalBean implements Serializable {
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
        private String totalMerc;
        private String other;
        private String oneYard;
        private String prefer;

        public String getTotalMerc() {
            return totalMerc;
        }

        public String getOther() {
            return other;
        }

        public String getOneYard() {
            return oneYard;
        }

        public String getPrefer() {
            return prefer;
        }
    }
}
