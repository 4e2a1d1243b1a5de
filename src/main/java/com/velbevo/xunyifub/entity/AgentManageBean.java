/*
 * Holds a code, a message and a list of agent records, each giving agentNum, agentName, parentNum
 * and creationdate as strings. No lookup between parentNum and agentNum values is done here; any
 * linking of records is left to the caller.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AgentManageBean implements Serializable {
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
     * One agent record; repeated agentNum values are not prevented.
     */
    public static class ResponseBean implements Serializable {
        private String agentNum;
        private String agentName;
        private String parentNum;
        /**
         * Spelled creationdate, with a lower-case d, unlike creationDate in AgentCancelBean, so
         * the accessor here is getCreationdate.
         */
        private String creationdate;

        public String getAgentNum() {
            return agentNum;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getParentNum() {
            return parentNum;
        }

        public void setParentNum(String parentNum) {
            this.parentNum = parentNum;
        }

        public String getCreationdate() {
            return creationdate;
        }

        public void setCreationdate(String creationdate) {
            this.creationdate = creationdate;
        }
    }
}
