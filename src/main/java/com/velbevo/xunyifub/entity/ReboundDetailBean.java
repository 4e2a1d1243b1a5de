/*
 * Models a response of code, msg and a list of entries, each pairing posNum and mercNum with a
 * createTime string. The outer fields have only getters, while the entries also have setters, so
 * an entry's values can be changed after it is populated.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ReboundDetailBean implements Serializable {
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
        private String posNum;
        private String mercNum;
        /**
         * Stored as a string; no parsing or format check is done.
         */
        private String createTime;

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
