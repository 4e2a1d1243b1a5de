/*
 * Holds a reply with a code, a message and a block of two sums, profitSumAmount and
 * transSumAmount, plus a list of rows, each with a transAmount, a count, a profitAmount and a
 * senddate.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ProfitBean implements Serializable {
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
         * The sums are their own Strings and are not derived from the rows here: for rows with
         * profitAmount 1.50 and 2.00 the class keeps whatever profitSumAmount it was given, not
         * 3.50.
         */
        private String profitSumAmount;
        private String transSumAmount;

        public List<ListBean> getList() {
            return list;
        }

        public String getProfitSumAmount() {
            return profitSumAmount;
        }

        public String getTransSumAmount() {
            return transSumAmount;
        }

        public static class ListBean {
            private String transAmount;
            private String count;
            private String profitAmount;
            private String senddate;

            public String getTransAmount() {
                return transAmount;
            }

            public String getCount() {
                return count;
            }

            public String getProfitAmount() {
                return profitAmount;
            }

            public String getSenddate() {
                return senddate;
            }
        }
    }
}
