/*
 * Holds a result code and a list of entries that each carry only a POS number string. Unlike the
 * other envelopes here, it has no message field.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AgentSnBean implements Serializable {
    private String code;
    /**
     * Stays null until set, and the getter returns the stored list itself rather than a copy.
     */
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    public static class ResponseBean implements Serializable {
        private String posNum;

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }
    }
}
