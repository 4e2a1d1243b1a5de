/*
 * Models code, msg and one transaction record with merchant name and numbers, posNum, card number,
 * bank name, card type, sendDate, transAmount, syserrcode and payforanthor. All fields are strings
 * with getters only, set through reflection or deserialization and null when absent.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class TransBusinessBean implements Serializable {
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
        private String mercName;
        private String mercNum;
        private String posNum;
        /**
         * Held exactly as supplied; nothing here masks or formats it.
         */
        private String cardNo;
        private String bnkNm;
        private String crdTyp;
        private String mercSysNo;
        private String sendDate;
        private String transAmount;
        /**
         * An error code inside the record, separate from the outer code field; the two are not
         * linked.
         */
        private String syserrcode;
        /**
         * Name kept as spelled, with getter getPayforanthor, so name-based mapping needs this
         * spelling.
         */
        private String payforanthor;

        public String getMercName() {
            return mercName;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getPosNum() {
            return posNum;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBnkNm() {
            return bnkNm;
        }

        public String getCrdTyp() {
            return crdTyp;
        }

        public String getMercSysNo() {
            return mercSysNo;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getSyserrcode() {
            return syserrcode;
        }

        public String getPayforanthor() {
            return payforanthor;
        }
    }
}
