/*
 * Holds a code and msg pair and a ResponseBean with an isDebtFee string and two lists, agent and
 * merc. Both lists use the DataBean row type, so code that reads fees can handle the two lists the
 * same way. There are getters only, so fields are filled by reflection or stay null.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ManageAgentMinusBean implements Serializable {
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
         * isDebtFee is a String, not a boolean, so readers compare its text and must handle null
         * when it is absent.
         */
        private String isDebtFee;
        private List<DataBean> agent;
        private List<DataBean> merc;

        public String getIsDebtFee() {
            return isDebtFee;
        }

        public List<DataBean> getAgent() {
            return agent;
        }

        public List<DataBean> getMerc() {
            return merc;
        }

        public static class DataBean {
            private String feeType;
            private String childUserName;
            private String childUserNum;
            private String productType;
            private String debitCardFee;
            private String mercType;
            private String creditCardFee;
            /**
             * The field is spelled debitCardFixe, unlike t1DebitCardFixed elsewhere, so anything
             * matching fields by name must use this spelling.
             */
            private String debitCardFixe;

            public String getFeeType() {
                return feeType;
            }

            public String getChildUserName() {
                return childUserName;
            }

            public String getChildUserNum() {
                return childUserNum;
            }

            public String getProductType() {
                return productType;
            }

            public String getDebitCardFee() {
                return debitCardFee;
            }

            public String getMercType() {
                return mercType;
            }

            public String getCreditCardFee() {
                return creditCardFee;
            }

            public String getDebitCardFixe() {
                return debitCardFixe;
            }
        }
    }
}
