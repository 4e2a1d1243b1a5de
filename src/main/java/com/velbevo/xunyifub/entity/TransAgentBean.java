/*
 * Models code, msg and a single response of totals: transSumAmount and transCount plus agent and
 * merchant splits of count and amount, all read-only strings.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class TransAgentBean implements Serializable {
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
         * Nothing here checks that the agent and merchant amounts add up to this total; any such
         * check needs the strings parsed first.
         */
        private String transSumAmount;
        /**
         * Counts are text as well, so a count of zero is stored as a string, not an int.
         */
        private String transCount;
        private String agentTransCount;
        private String agentTransAmount;
        private String mercTransCount;
        private String mercTransAmount;

        public String getTransSumAmount() {
            return transSumAmount;
        }

        public String getTransCount() {
            return transCount;
        }

        public String getAgentTransCount() {
            return agentTransCount;
        }

        public String getAgentTransAmount() {
            return agentTransAmount;
        }

        public String getMercTransCount() {
            return mercTransCount;
        }

        public String getMercTransAmount() {
            return mercTransAmount;
        }
    }
}
