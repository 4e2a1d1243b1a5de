/*
 * Models code, msg and a single response object, not a list, for one record with cxPosDate,
 * vendor, model, posNum, AGENTNAME, posMold, eventName, useStatus and posSingleNum. Every field is
 * read-only and stays null when absent from the populated data.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class StockCancelBean implements Serializable {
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
        private String cxPosDate;
        private String posVendorName;
        private String posModel;
        private String posNum;
        /**
         * Upper-case name kept exactly, with getter getAGENTNAME, so name-based mapping must match
         * this case.
         */
        private String AGENTNAME;
        private String posMold;
        private String eventName;
        private String useStatus;
        /**
         * A string separate from posNum; nothing here links or checks the two.
         */
        private String posSingleNum;

        public String getCxPosDate() {
            return cxPosDate;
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

        public String getAGENTNAME() {
            return AGENTNAME;
        }

        public String getPosMold() {
            return posMold;
        }

        public String getEventName() {
            return eventName;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public String getPosSingleNum() {
            return posSingleNum;
        }
    }
}
