/*
 * Holds a reply with a code, a message and a response that wraps one activate block of four
 * Strings: storaged, standarded, activation and rate.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class OrderTopBean implements Serializable {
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
        private ActivateBean activate;

        /**
         * Reading a figure takes two steps, getResponse then getActivate, and either level can be
         * null, so both need checking.
         */
        public ActivateBean getActivate() {
            return activate;
        }

        public static class ActivateBean {
            private String storaged;
            private String standarded;
            private String activation;
            private String rate;

            public String getStoraged() {
                return storaged;
            }

            public String getStandarded() {
                return standarded;
            }

            public String getActivation() {
                return activation;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
