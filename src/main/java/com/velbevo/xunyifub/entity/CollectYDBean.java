/*
 * Holds a code, a msg and a single response object, not a list, whose only content is the
 * movePayFee list of Strings.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class CollectYDBean implements Serializable {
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

    public static class ResponseBean implements Serializable {
        /**
         * Reading a fee takes two null checks, since getResponse() and then getMovePayFee() each
         * return null until set, before the list can be indexed.
         */
        private List<String> movePayFee;

        public List<String> getMovePayFee() {
            return movePayFee;
        }

        public void setMovePayFee(List<String> movePayFee) {
            this.movePayFee = movePayFee;
        }
    }
}
