/*
 * Models code, msg and a list of posModel and posVendorNum pairs, all read-only strings; nothing
 * enforces uniqueness, so several entries can share one vendor number.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class TypeBean implements Serializable {
    private String code;
    private String msg;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String posModel;
        private String posVendorNum;

        public String getPosModel() {
            return posModel;
        }

        public String getPosVendorNum() {
            return posVendorNum;
        }
    }
}
