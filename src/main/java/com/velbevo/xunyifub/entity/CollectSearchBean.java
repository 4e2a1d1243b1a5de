/*
 * Holds a code, a msg and a list of entries, each identifying one record by mercId, mercNum and
 * mercName.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class CollectSearchBean implements Serializable {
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
         * A primitive long, so an entry whose id was never set reads 0, not null, and cannot be
         * told apart from a real id of 0; CollectSubmitRequestDTO keeps mercId as a String, so
         * copying across needs a conversion such as String.valueOf(123L) giving "123".
         */
        private long mercId;
        private String mercNum;
        private String mercName;

        public long getMercId() {
            return mercId;
        }

        public void setMercId(long mercId) {
            this.mercId = mercId;
        }

        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }
    }
}
