/*
 * Holds a reply with a code, a message and a list of entries. Each entry pairs an event name and
 * number with one block of activation figures: rate, showStatus, storaged and activation.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class NewOrderBean implements Serializable {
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
         * Nothing in the class requires this block when eventName and eventNum are present, so it
         * can be null for an entry; read its figures only after a null check.
         */
        private PosActivationInfoBean posActivationInfo;
        private String eventName;
        private String eventNum;

        public PosActivationInfoBean getPosActivationInfo() {
            return posActivationInfo;
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventNum() {
            return eventNum;
        }

        public static class PosActivationInfoBean {
            private String rate;
            private String showStatus;
            private String storaged;
            private String activation;

            public String getRate() {
                return rate;
            }

            public String getShowStatus() {
                return showStatus;
            }

            public String getStoraged() {
                return storaged;
            }

            public String getActivation() {
                return activation;
            }
        }
    }
}
