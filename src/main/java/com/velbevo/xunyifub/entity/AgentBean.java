/*
 * Holds a code, a message and a list of terminal records, each giving indate, posSingleNum,
 * vendorName, posModel, posNum and posMold as strings. No field is parsed or checked, so indate
 * stays text, and sorting or comparing by it depends on its string format. Getters return the
 * stored references.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AgentBean implements Serializable {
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
     * One terminal record; posModel and posMold are distinct fields with similar names, and code
     * that maps them must keep them apart.
     */
    public static class ResponseBean implements Serializable {
        /**
         * Kept as text. Ordering records by it with String comparison matches date order only if
         * the text uses a fixed-width, most-significant-first layout.
         */
        private String indate;
        private String posSingleNum;
        private String vendorName;
        private String posModel;
        private String posNum;
        private String posMold;

        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }

        public String getPosSingleNum() {
            return posSingleNum;
        }

        public void setPosSingleNum(String posSingleNum) {
            this.posSingleNum = posSingleNum;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getPosModel() {
            return posModel;
        }

        public void setPosModel(String posModel) {
            this.posModel = posModel;
        }

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getPosMold() {
            return posMold;
        }

        public void setPosMold(String posMold) {
            this.posMold = posMold;
        }
    }
}
