/*
 * Holds a reply with a code, a message and one set of fee options: lists of debit-card fee,
 * debit-card fixed and credit-card fee values, plus a single t0Fee String.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class NewFeeBean implements Serializable {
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
        private List<String> debitCardFee;
        private List<String> debitCardFixed;
        private List<String> creditCardFee;
        private String t0Fee;

        /**
         * The list is read through getdebitCardFee, spelled with a lower-case d unlike the other
         * getters, so callers use that exact name.
         */
        public List<String> getdebitCardFee() {
            return debitCardFee;
        }

        public List<String> getDebitCardFixed() {
            return debitCardFixed;
        }

        public List<String> getCreditCardFee() {
            return creditCardFee;
        }

        public String getT0Fee() {
            return t0Fee;
        }
    }
}
