/*
 * Holds a reply with a code, a message and one block of six Strings: activateTotal, cashStandard,
 * two cashBack values and two withdrawal values.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class PriceBean implements Serializable {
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
        private String cashStandard;
        /**
         * cashBackM and cashBackT are separate fields, as are withdrawal and withdrawalT; each is
         * read through its own getter, and the class never sums or compares them.
         */
        private String cashBackM;
        private String cashBackT;
        private String withdrawal;
        private String withdrawalT;

        public String getActivateTotal() {
            return activateTotal;
        }

        public String getCashStandard() {
            return cashStandard;
        }

        public String getCashBackM() {
            return cashBackM;
        }

        public String getCashBackT() {
            return cashBackT;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public String getWithdrawalT() {
            return withdrawalT;
        }
    }
}
