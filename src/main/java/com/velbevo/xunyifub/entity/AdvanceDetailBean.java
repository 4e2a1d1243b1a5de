/*
 * Holds a code, a message and a single response object, not a list. That object holds one record
 * with status, creation time and bank fields, plus a list of posNum/money pairs. Getters return
 * the stored objects directly. A caller must check response and posList for null before walking
 * them, since nothing here initialises either.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AdvanceDetailBean implements Serializable {
    private String code;
    private String msg;
    /**
     * A single object rather than a list, unlike ActiveDetailBean and the other list-based
     * holders, so callers read its fields directly without indexing.
     */
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Holds one record; status and createTime are left as text, with no parsing or validation.
     */
    public static class ResponseBean implements Serializable {
        private String status;
        private String createTime;
        private String accountNo;
        private String accountName;
        private String headBankname;
        private String bankName;
        private List<PosListBean> posList;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getHeadBankname() {
            return headBankname;
        }

        public void setHeadBankname(String headBankname) {
            this.headBankname = headBankname;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public List<PosListBean> getPosList() {
            return posList;
        }

        public void setPosList(List<PosListBean> posList) {
            this.posList = posList;
        }

        /**
         * One terminal's entry. money is a string, so a caller totalling the posList must parse
         * each value and decide how to treat null or malformed text.
         */
        public static class PosListBean implements Serializable {
            private String posNum;
            private String money;

            public String getPosNum() {
                return posNum;
            }

            public void setPosNum(String posNum) {
                this.posNum = posNum;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
