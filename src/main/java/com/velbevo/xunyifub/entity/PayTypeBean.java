/*
 * Holds a reply with a code and a list of key and value pairs, without a message field.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class PayTypeBean implements Serializable {
    private String code;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * Pairs are kept in list order with no lookup, so a duplicate key is stored twice and finding
     * a value means scanning the list.
     */
    public static class ResponseBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
