/*
 * Holds a reply with a code, a message and a block holding an activateTotal, a mercAc value and a
 * list of per-agent entries, each with an agent number, a name and its own activateTotal.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class PriceDetailBean implements Serializable {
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
        private String activateTotal;
        private List<ListBean> list;
        private String mercAc;
        /**
         * listSize is an int, so when it is never filled it reads 0 rather than null; it is held
         * apart from list and not computed from list.size(), so the two can differ.
         */
        private int listSize;

        public String getActivateTotal() {
            return activateTotal;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMercAc() {
            return mercAc;
        }

        public int getListSize() {
            return listSize;
        }

        public static class ListBean {
            private String agentNum;
            private String agentName;
            private String activateTotal;

            public String getAgentNum() {
                return agentNum;
            }

            public void setAgentNum(String agentNum) {
                this.agentNum = agentNum;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getActivateTotal() {
                return activateTotal;
            }
        }
    }
}
