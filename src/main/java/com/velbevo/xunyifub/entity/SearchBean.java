/*
 * Models a three-level response: code and msg around a list of batches, each batch a batchNum with
 * a list of rows holding card number, amount, agent, merchant and date strings. Every level has
 * only getters, so data enters through reflection or deserialization and missing parts stay null.
 * Each row also carries its own batchNum, so a row can be matched to a batch without its parent.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {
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
        /**
         * Nothing ties this value to the batchNum of the rows in list; they differ if the
         * populated data differs.
         */
        private String batchNum;
        private List<ListBean> list;

        public String getBatchNum() {
            return batchNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String cardNo;
            /**
             * Amount is held as text, so any sum over rows needs parsing first; no currency or
             * scale is fixed here.
             */
            private String transAmount;
            private String agentName;
            private String agentNum;
            /**
             * endDate and transDate are separate strings with no order enforced between them.
             */
            private String endDate;
            private String transDate;
            private String mercName;
            private String mercNum;
            private String batchNum;

            public String getCardNo() {
                return cardNo;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNum() {
                return agentNum;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getTransDate() {
                return transDate;
            }

            public String getMercName() {
                return mercName;
            }

            public String getMercNum() {
                return mercNum;
            }

            public String getBatchNum() {
                return batchNum;
            }
        }
    }
}
