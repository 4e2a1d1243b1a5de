/*
 * Holds a reply made of a code, a message and a list of merchant entries, each giving numbers, a
 * short name, a phone, an id and a type as Strings. The outer fields have getters and no setters,
 * so the class itself never assigns them and they stay null unless filled from outside.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ManageListBean implements Serializable {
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
        private String mercNum;
        private String shortName;
        private String parentNum;
        private String phone;
        private String mercId;
        private String mercType;

        public String getMercNum() {
            return mercNum;
        }

        /**
         * Only an entry's merchant number can be replaced after it is filled; every other entry
         * field has a getter alone.
         */
        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getShortName() {
            return shortName;
        }

        public String getParentNum() {
            return parentNum;
        }

        public String getPhone() {
            return phone;
        }

        public String getMercId() {
            return mercId;
        }

        public String getMercType() {
            return mercType;
        }
    }
}
