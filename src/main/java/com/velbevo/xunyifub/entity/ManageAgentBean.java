/*
 * Holds a code and msg pair and a list of ResponseBean rows, each with thirteen string fields such
 * as posNum, mercNum, status, transAmount and endTime. The classes have getters only and no
 * constructor taking arguments. Their private fields can therefore be filled only through
 * reflection, for example by a deserializer that writes fields directly. Until then every field,
 * including the list, is null.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ManageAgentBean implements Serializable {
    private String code;
    private String msg;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * transAmount and endTime are kept as text, so sorting or summing rows by them needs parsing
     * by the caller.
     */
    public static class ResponseBean {
        private String posMold;
        private String status;
        private String transAmount;
        private String endTime;
        private String posVendorName;
        private String posModel;
        private String posNum;
        private String eventName;
        private String childEventName;
        private String posOrigin;
        private String mercNum;
        private String posbNum;
        private String eventNum;

        public String getPosMold() {
            return posMold;
        }

        public String getStatus() {
            return status;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPosVendorName() {
            return posVendorName;
        }

        public String getPosModel() {
            return posModel;
        }

        public String getPosNum() {
            return posNum;
        }

        public String getEventName() {
            return eventName;
        }

        public String getChildEventName() {
            return childEventName;
        }

        public String getPosOrigin() {
            return posOrigin;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getPosbNum() {
            return posbNum;
        }

        public String getEventNum() {
            return eventNum;
        }
    }
}
