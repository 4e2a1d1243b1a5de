/*
 * Models code, msg and a list of read-only records with inDate, AGENTNAMENOW, posNum, vendor name,
 * model and event name, all strings set through reflection or deserialization.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class StockBean implements Serializable {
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

    public static class ResponseBean {
        /**
         * No date parsing; the string is held as supplied.
         */
        private String inDate;
        /**
         * Upper-case field with getter getAGENTNAMENOW; a name-based mapper must match this exact
         * case, or the value stays null.
         */
        private String AGENTNAMENOW;
        private String posNum;
        private String posVendorName;
        private String posModel;
        private String eventName;

        public String getInDate() {
            return inDate;
        }

        public String getAGENTNAMENOW() {
            return AGENTNAMENOW;
        }

        public String getPosNum() {
            return posNum;
        }

        public String getPosVendorName() {
            return posVendorName;
        }

        public String getPosModel() {
            return posModel;
        }

        public String getEventName() {
            return eventName;
        }
    }
}
