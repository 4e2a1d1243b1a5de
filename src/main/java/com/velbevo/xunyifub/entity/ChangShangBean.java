/*
 * Holds a code, a msg and a list of entries, each pairing posVendorName with posVendorNum, all
 * kept as Strings exactly as set.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ChangShangBean implements Serializable {
    private String code;
    private String msg;
    /**
     * setResponse stores the caller's list itself rather than a copy, so later changes to that
     * list show through getResponse; the field is null until set.
     */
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
     * Static, so entries are created without a ChangShangBean instance, and Serializable, so its
     * elements do not block serializing the outer object.
     */
    public static class ResponseBean implements Serializable {
        private String posVendorName;
        private String posVendorNum;

        public String getPosVendorName() {
            return posVendorName;
        }

        public void setPosVendorName(String posVendorName) {
            this.posVendorName = posVendorName;
        }

        public String getPosVendorNum() {
            return posVendorNum;
        }

        public void setPosVendorNum(String posVendorNum) {
            this.posVendorNum = posVendorNum;
        }
    }
}
