/*
 * Holds a reply with a code, a message and a block with a moneySum plus a list of entries, each
 * with an externalId, a money amount, a creation time and a status.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ProfitDetailBean implements Serializable {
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
         * moneySum is kept apart from the list and never recomputed, so it can differ from the
         * total of the entries' money values.
         */
        private String moneySum;
        private List<ListBean> list;

        public String getMoneySum() {
            return moneySum;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike the outer levels, an entry has setters for all four fields, so an entry can be
         * changed in place, for example its status, and anyone holding the same list sees the
         * change.
         */
        public static class ListBean {
            private String externalId;
            private String money;
            private String createTime;
            private String status;

            public String getExternalId() {
                return externalId;
            }

            public void setExternalId(String externalId) {
                this.externalId = externalId;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
