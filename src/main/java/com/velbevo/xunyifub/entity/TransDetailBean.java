/*
 * Models code, msg and one response holding a list of rows, each with name, num, transAmount and
 * transCount, alongside transSumAmount and transSumCount for the whole list.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class TransDetailBean implements Serializable {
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
         * Stored, not computed from list: with rows of 10.00 and 5.50 nothing here sums them to
         * 15.50, and the value stays whatever was populated.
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
            private String name;
            private String num;
            /**
             * Kept as text, so totals over rows need parsing first.
             */
            private String transAmount;
            private String transCount;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getTransCount() {
                return transCount;
            }
        }
    }
}
