/*
 * Holds a result made of a code, a message and a list of per-merchant entries, and each entry
 * carries its own list of profit records, giving a three-level tree of plain value holders.
 * Nothing here computes or checks anything: setters store what they are given, and getters hand
 * back the same object, including the same list reference. A caller that modifies a returned list
 * therefore changes the bean's contents. All three levels implement Serializable, so the whole
 * tree can be written out together, provided the list implementations stored in it are
 * serializable too.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ActiveDetailBean implements Serializable {
    private String code;
    private String msg;
    private List<ResponseBean> response;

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

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * One entry of the response list. profit and frozenTime are kept as text, so any arithmetic or
     * date handling is left to the caller, and each field stays null until its setter runs.
     */
    public static class ResponseBean implements Serializable {
        private String mercName;
        private String mercNum;
        private String posNum;
        private String profit;
        private String frozenTime;
        private List<ProfitListBean> profitList;

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getFrozenTime() {
            return frozenTime;
        }

        public void setFrozenTime(String frozenTime) {
            this.frozenTime = frozenTime;
        }

        public List<ProfitListBean> getProfitList() {
            return profitList;
        }

        public void setProfitList(List<ProfitListBean> profitList) {
            this.profitList = profitList;
        }

        /**
         * A single record under an entry's profitList, holding profitSum and profit as separate
         * strings; nothing here ties profitSum to a sum of profit values.
         */
        public static class ProfitListBean implements Serializable {
            private String profitSum;
            private String profit;
            private String thowTime;

            public String getProfitSum() {
                return profitSum;
            }

            public void setProfitSum(String profitSum) {
                this.profitSum = profitSum;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getThowTime() {
                return thowTime;
            }

            public void setThowTime(String thowTime) {
                this.thowTime = thowTime;
            }
        }
    }
}
