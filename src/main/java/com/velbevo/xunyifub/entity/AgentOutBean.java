/*
 * Holds a result envelope made of a code, a message and a list of merchant records. Each record
 * carries a merchant number, a name, a creation date kept as text and a numeric id. Every value is
 * set and read only through the plain accessors, with no checks or conversion.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AgentOutBean implements Serializable {
    private String code;
    private String msg;
    /**
     * The setter stores the caller's list reference, and the getter returns that same object, so a
     * change made through either side shows up in this bean.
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

    public static class ResponseBean implements Serializable {
        private String mercNum;
        private String mercName;
        private String creationdate;
        /**
         * This is a primitive long, so a record whose id was never set reads as 0 rather than
         * null.
         */
        private long id;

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

        public String getCreationdate() {
            return creationdate;
        }

        public void setCreationdate(String creationdate) {
            this.creationdate = creationdate;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
