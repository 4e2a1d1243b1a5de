package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class NewAgentUpdateData implements Serializable {
    public static class SdPayBean {
        public static class FeeListBean {
            public static class ParentFeeListBean {
                private String eventnum;
                private String t1debitcardfee;
                private String t1debitcardfixed;
                private String t1creditcardfee;
                private String profitratio;
                private String t0fee;

                public String getEventnum() {
                    return eventnum;
                }

                public void setEventnum(String eventnum) {
                    this.eventnum = eventnum;
                }

                public String getT1debitcardfee() {
                    return t1debitcardfee;
                }

                public void setT1debitcardfee(String t1debitcardfee) {
                    this.t1debitcardfee = t1debitcardfee;
                }

                public String getT1debitcardfixed() {
                    return t1debitcardfixed;
                }

                public void setT1debitcardfixed(String t1debitcardfixed) {
                    this.t1debitcardfixed = t1debitcardfixed;
                }

                public String getT1creditcardfee() {
                    return t1creditcardfee;
                }

                public void setT1creditcardfee(String t1creditcardfee) {
                    this.t1creditcardfee = t1creditcardfee;
                }

                public String getProfitratio() {
                    return profitratio;
                }

                public void setProfitratio(String profitratio) {
                    this.profitratio = profitratio;
                }

                public String getT0fee() {
                    return t0fee;
                }

                public void setT0fee(String t0fee) {
                    this.t0fee = t0fee;
                }
            }
        }
    }
}
