/*
 * Holds only a list of terminal records, with no code or message fields, so a caller cannot read a
 * status from this holder and must rely on the list alone. Each record carries creation date and
 * name, vendor name, model, posMold, number and useStatus as strings. The classes store and return
 * values without checks.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AgentCancelBean implements Serializable {
    /**
     * Starts null and stays so until setResponse runs, so callers iterating it must guard against
     * that.
     */
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    public static class ResponseBean implements Serializable {
        private String creationDate;
        private String creationName;
        private String posVendorName;
        private String posModel;
        private String posMold;
        private String posNum;
        /**
         * useStatus is text, so any branching on it compares strings; nothing here restricts which
         * values it may hold.
         */
        private String useStatus;

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getCreationName() {
            return creationName;
        }

        public void setCreationName(String creationName) {
            this.creationName = creationName;
        }

        public String getPosVendorName() {
            return posVendorName;
        }

        public void setPosVendorName(String posVendorName) {
            this.posVendorName = posVendorName;
        }

        public String getPosModel() {
            return posModel;
        }

        public void setPosModel(String posModel) {
            this.posModel = posModel;
        }

        public String getPosMold() {
            return posMold;
        }

        public void setPosMold(String posMold) {
            this.posMold = posMold;
        }

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }
    }
}
