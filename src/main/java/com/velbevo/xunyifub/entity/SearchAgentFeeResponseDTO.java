/*
 * Models a list of fee records, each holding debit and credit card fees, a fixed debit amount,
 * profit_radio and two minimum fees, all as strings. Unlike most sibling beans it has no code or
 * msg field, only response.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class SearchAgentFeeResponseDTO implements Serializable {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String debitCardFee;
        private String debitCardFixed;
        private String creditCardFee;
        /**
         * The snake_case name is kept, and its getter getProfit_radio follows it, so any
         * name-based mapping must use this exact spelling.
         */
        private String profit_radio;
        private String t0MinFee;
        private String t0SingleMinFee;

        public String getDebitCardFee() {
            return debitCardFee;
        }

        public String getDebitCardFixed() {
            return debitCardFixed;
        }

        public String getCreditCardFee() {
            return creditCardFee;
        }

        public String getProfit_radio() {
            return profit_radio;
        }

        public String getT0MinFee() {
            return t0MinFee;
        }

        public String getT0SingleMinFee() {
            return t0SingleMinFee;
        }
    }
}
