/*
 * Models code, msg and a list of records with mercNum, mercName, agent_num, agent_name, posNum and
 * status. Only posNum and status have setters, so those two can be changed on a populated record
 * while the others keep their populated values.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable {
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
        /**
         * Snake_case names with getters getAgent_num and getAgent_name; name-based mapping needs
         * these exact spellings.
         */
        private String agent_num;
        private String agent_name;
        private String mercName;
        private String posNum;
        /**
         * Free text; no fixed set of values is enforced here.
         */
        private String status;

        public String getMercNum() {
            return mercNum;
        }

        public String getAgent_num() {
            return agent_num;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getMercName() {
            return mercName;
        }

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
