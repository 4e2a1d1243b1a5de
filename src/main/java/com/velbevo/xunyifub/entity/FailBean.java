/*
 * Holds a result envelope as plain mutable fields: a code and msg pair, one nested ResponseBean,
 * and two top-level strings, mercName and money. ResponseBean carries two aggregate strings,
 * balamtAmount and balamtCount, and a list of ListBean rows. Every class in the nest implements
 * Serializable and every field is a String or a list, so the whole tree can go through Java
 * serialization as long as the list instance in use is itself serializable. Nothing here parses,
 * checks or computes: callers fill the objects through setters and read them back through getters.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class FailBean implements Serializable {
    private String code;
    private String msg;
    /**
     * Stays null until setResponse is called, so readers must check it before reaching
     * balamtAmount, balamtCount or the list.
     */
    private ResponseBean response;
    private String mercName;
    /**
     * Money is kept as a String, not a number, so no rounding or parsing happens here and any
     * arithmetic is left to the caller.
     */
    private String money;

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

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public static class ResponseBean implements Serializable {
        private String balamtAmount;
        private String balamtCount;
        /**
         * The list reference is stored as given, not copied, so later changes to the caller's list
         * show through getList. It is null when never set.
         */
        private List<ListBean> list;

        public String getBalamtAmount() {
            return balamtAmount;
        }

        public void setBalamtAmount(String balamtAmount) {
            this.balamtAmount = balamtAmount;
        }

        public String getBalamtCount() {
            return balamtCount;
        }

        public void setBalamtCount(String balamtCount) {
            this.balamtCount = balamtCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list. Its seven string fields are independent, with no check across them.
         */
        public static class ListBean implements Serializable {
            private String mercName;
            private String balamt;
            private String mercNum;
            private String sendDate;
            private String mercSysno;
            private String itfacRes;
            private String itfacDesr;

            public String getMercName() {
                return mercName;
            }

            public void setMercName(String mercName) {
                this.mercName = mercName;
            }

            public String getBalamt() {
                return balamt;
            }

            public void setBalamt(String balamt) {
                this.balamt = balamt;
            }

            public String getMercNum() {
                return mercNum;
            }

            public void setMercNum(String mercNum) {
                this.mercNum = mercNum;
            }

            public String getSendDate() {
                return sendDate;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            public String getMercSysno() {
                return mercSysno;
            }

            public void setMercSysno(String mercSysno) {
                this.mercSysno = mercSysno;
            }

            public String getItfacRes() {
                return itfacRes;
            }

            public void setItfacRes(String itfacRes) {
                this.itfacRes = itfacRes;
            }

            public String getItfacDesr() {
                return itfacDesr;
            }

            public void setItfacDesr(String itfacDesr) {
                this.itfacDesr = itfacDesr;
            }
        }
    }
}
