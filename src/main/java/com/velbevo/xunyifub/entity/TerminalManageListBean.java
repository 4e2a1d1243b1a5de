/*
 * Models code, msg and one response object wrapping a posDetails list of detail records. Each
 * record holds posNum, parentNum, event name and number, posmold, msg, usestatus, startTime,
 * vendor name and number, posModel and intoDate, all strings. Only posNum has a setter, so it
 * alone can be rewritten on a populated record; every other field is read-only and set through
 * reflection or deserialization.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class TerminalManageListBean implements Serializable {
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
         * Reached through getResponse().getPosDetails(); either step returns null when its part
         * was absent.
         */
        private List<PosDetailsBean> posDetails;

        public List<PosDetailsBean> getPosDetails() {
            return posDetails;
        }

        public static class PosDetailsBean {
            private String posNum;
            private String parentNum;
            private String eventName;
            private String posmold;
            /**
             * A per-record msg, separate from the outer msg of TerminalManageListBean; the two are
             * not linked.
             */
            private String msg;
            private String usestatus;
            private String startTime;
            private String posVendorName;
            private String posModel;
            private String eventNum;
            private String posVendorNum;
            /**
             * intoDate and startTime are independent strings with no order checked between them.
             */
            private String intoDate;

            public String getPosNum() {
                return posNum;
            }

            public void setPosNum(String posNum) {
                this.posNum = posNum;
            }

            public String getParentNum() {
                return parentNum;
            }

            public String getEventName() {
                return eventName;
            }

            public String getPosmold() {
                return posmold;
            }

            public String getMsg() {
                return msg;
            }

            public String getUsestatus() {
                return usestatus;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getPosVendorName() {
                return posVendorName;
            }

            public String getPosModel() {
                return posModel;
            }

            public String getEventNum() {
                return eventNum;
            }

            public String getPosVendorNum() {
                return posVendorNum;
            }

            public String getIntoDate() {
                return intoDate;
            }
        }
    }
}
