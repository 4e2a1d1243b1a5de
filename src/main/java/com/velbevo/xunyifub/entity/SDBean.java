/*
 * Models a response whose body is one object rather than a list: two fee and profit-ratio pairs
 * kept as strings, plus a feeTypeList of key-value entries. All fields have only getters, so they
 * are set by reflection or deserialization and stay null when absent.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class SDBean implements Serializable {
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
        /**
         * Numeric values are held as text; callers must parse them, and parsing an empty or
         * non-numeric string throws.
         */
        private String wrntFee;
        private String wrntProfitRatio;
        private String witFee;
        private String witProfitRatio;
        private List<FeeTypeListBean> feeTypeList;

        public String getWrntFee() {
            return wrntFee;
        }

        public String getWrntProfitRatio() {
            return wrntProfitRatio;
        }

        public String getWitFee() {
            return witFee;
        }

        public String getWitProfitRatio() {
            return witProfitRatio;
        }

        public List<FeeTypeListBean> getFeeTypeList() {
            return feeTypeList;
        }

        /**
         * One key-value entry; nothing enforces unique keys across the list.
         */
        public static class FeeTypeListBean {
            private String proTypeValue;
            private String proTypeKey;

            public String getProTypeValue() {
                return proTypeValue;
            }

            public String getProTypeKey() {
                return proTypeKey;
            }
        }
    }
}
