/*
 * Models a list of fee records, each with typeName, feeType, card fees, profit_radio, minimum fees
 * and a nested list of named activity profits. Unlike most beans here it has no code or msg, and
 * both nested classes implement Serializable, so a single record or activity entry can pass
 * through Java serialization on its own.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class SuperiorAgentFee implements Serializable {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean implements Serializable {
        private String typeName;
        private String feeType;
        private String debitCardFee;
        private String debitCardFixed;
        private String creditCardFee;
        /**
         * Snake_case, with getter getProfit_radio, the same spelling as in
         * SearchAgentFeeResponseDTO.
         */
        private String profit_radio;
        private String t0MinFee;
        private String t0SingleMinFee;
        /**
         * May be null or empty; each entry pairs a name with a profit string, and nothing enforces
         * unique names.
         */
        private List<ActivityListBean> activityList;

        public String getTypeName() {
            return typeName;
        }

        public String getFeeType() {
            return feeType;
        }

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

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public static class ActivityListBean implements Serializable {
            private String name;
            private String profit;

            public String getName() {
                return name;
            }

            public String getProfit() {
                return profit;
            }
        }
    }
}
