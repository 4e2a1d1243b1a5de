/*
 * Models code, msg and one response holding a list of per-merchant rows plus transSumAmount and
 * transSumCount. It has the same shape as TransDetailBean, but its rows carry mercSysNo, mercName,
 * transAmount and sendDate and, unlike those rows, have setters, so each row's values can be
 * changed after population.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class TransListBusinessBean implements Serializable {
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
        private List<ListBean> list;
        /**
         * Stored as populated; changing a row's transAmount through its setter does not update
         * this total.
         */
        private String transSumAmount;
        private String transSumCount;

        public List<ListBean> getList() {
            return list;
        }

        public String getTransSumAmount() {
            return transSumAmount;
        }

        public String getTransSumCount() {
            return transSumCount;
        }

        public static class ListBean {
            private String mercSysNo;
            private String mercName;
            private String transAmount;
            /**
             * A date held as text; sorting rows by it compares strings unless they are parsed
             * first.
             */
            private String sendDate;

            public String getMercSysNo() {
                return mercSysNo;
            }

            public void setMercSysNo(String mercSysNo) {
                this.mercSysNo = mercSysNo;
            }

            public String getMercName() {
                return mercName;
            }

            public void setMercName(String mercName) {
                this.mercName = mercName;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }

            public String getSendDate() {
                return sendDate;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }
        }
    }
}
