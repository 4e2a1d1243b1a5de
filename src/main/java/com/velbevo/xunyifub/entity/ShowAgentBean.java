/*
 * The outer class and ResponseBean declare no fields; the only data sits in the doubly nested
 * PosActivationInfoBean as six read-only strings such as storaged, activation and rate. Since both
 * nesting levels are static, an instance is created directly as
 * ShowAgentBean.ResponseBean.PosActivationInfoBean.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class ShowAgentBean implements Serializable {
    public static class ResponseBean {
        public static class PosActivationInfoBean {
            private String storaged;
            private String activation;
            /**
             * Kept as text; no percentage or range check is made.
             */
            private String rate;
            private String standarded;
            private String totalMon;
            private String monAverage;

            public String getStoraged() {
                return storaged;
            }

            public String getActivation() {
                return activation;
            }

            public String getRate() {
                return rate;
            }

            public String getStandarded() {
                return standarded;
            }

            public String getTotalMon() {
                return totalMon;
            }

            public String getMonAverage() {
                return monAverage;
            }
        }
    }
}
