/*
 * Holds a code, a msg and a flat list of events, each a pair of eventName and eventNum kept as
 * Strings.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class EventListBean implements Serializable {
    private String code;
    private String msg;
    /**
     * Each entry is a flat pair; ExbandBean's entries carry the same two fields plus a nested list
     * of child events.
     */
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
     * Static, so entries are created without an EventListBean instance, and Serializable, so they
     * can be serialized inside the outer object.
     */
    public static class ResponseBean implements Serializable {
        private String eventName;
        private String eventNum;

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventNum() {
            return eventNum;
        }

        public void setEventNum(String eventNum) {
            this.eventNum = eventNum;
        }
    }
}
