/*
 * Holds a code, a message and a list of merchant records. Each record has allotvalue, mercNum,
 * mercName, propertyName, posProperty, departmentName, posbNum and a numeric mercId. Every field
 * but mercId is a string; the classes only store and return values, and the list getter returns
 * the stored reference.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AgentDetailBean implements Serializable {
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

    /**
     * One merchant record. Because mercId is a primitive long, it reads 0 until set and cannot
     * represent a missing value as null.
     */
    public static class ResponseBean implements Serializable {
        private String allotvalue;
        private String mercNum;
        private String mercName;
        private String propertyName;
        private String posProperty;
        private String departmentName;
        private String posbNum;
        /**
         * The only non-String field among these holders. A mercId held as text elsewhere, such as
         * in AddBean.ResponseBean, must be parsed before it can be stored here, and text that is
         * not a valid long cannot be stored at all.
         */
        private long mercId;

        public String getAllotvalue() {
            return allotvalue;
        }

        public void setAllotvalue(String allotvalue) {
            this.allotvalue = allotvalue;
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

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPosProperty() {
            return posProperty;
        }

        public void setPosProperty(String posProperty) {
            this.posProperty = posProperty;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getPosbNum() {
            return posbNum;
        }

        public void setPosbNum(String posbNum) {
            this.posbNum = posbNum;
        }

        public long getMercId() {
            return mercId;
        }

        public void setMercId(long mercId) {
            this.mercId = mercId;
        }
    }
}
