/*
 * Holds a reply with a code, a message and a list of fee entries. Each entry ties a child user's
 * name and number to a merchant type, product type, card fees, parent number and route type. Every
 * field is read-only from outside, with getters and no setters.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class MinusProfitBean implements Serializable {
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
        private String feeType;
        private String childUserName;
        private String childUserNum;
        private String mercType;
        private String productType;
        private String debitCardFee;
        private String creditCardFee;
        /**
         * The field and its getter end in Fixe, not Fixed as in NewFeeBean and
         * ManageUploadInfoBean, so code that moves values between these classes has to match the
         * names by hand.
         */
        private String debitCardFixe;
        private String parentNum;
        private String routeType;
        private String mercId;

        public String getFeeType() {
            return feeType;
        }

        public String getChildUserName() {
            return childUserName;
        }

        public String getChildUserNum() {
            return childUserNum;
        }

        public String getMercType() {
            return mercType;
        }

        public String getProductType() {
            return productType;
        }

        public String getDebitCardFee() {
            return debitCardFee;
        }

        public String getCreditCardFee() {
            return creditCardFee;
        }

        public String getDebitCardFixe() {
            return debitCardFixe;
        }

        public String getParentNum() {
            return parentNum;
        }

        public String getRouteType() {
            return routeType;
        }

        public String getMercId() {
            return mercId;
        }
    }
}
