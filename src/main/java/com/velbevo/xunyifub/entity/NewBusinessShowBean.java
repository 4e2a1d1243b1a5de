/*
 * Holds a reply with a code, a message and a list of entries. Each entry names a posNum, an event
 * and child event, a status and an isCashback value, plus its own list of stage entries. Each
 * stage gives a node name, start and end time, status, conditionValue and factoAmount. All fields
 * are read through getters only.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class NewBusinessShowBean implements Serializable {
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
        private String posNum;
        private String eventName;
        private String childEventName;
        private String status;
        private String isCashback;
        private List<StandardInfoListBean> standardInfoList;

        public String getPosNum() {
            return posNum;
        }

        public String getEventName() {
            return eventName;
        }

        public String getChildEventName() {
            return childEventName;
        }

        public String getStatus() {
            return status;
        }

        public String getIsCashback() {
            return isCashback;
        }

        /**
         * Null when no stage list was filled, so a loop over it needs a null check first.
         */
        public List<StandardInfoListBean> getStandardInfoList() {
            return standardInfoList;
        }

        public static class StandardInfoListBean {
            private String eventNodeName;
            private String nodeStartTime;
            private String nodeEndTime;
            /**
             * This status belongs to one stage and is separate from the entry-level status, so an
             * entry and its stages can report different values.
             */
            private String status;
            private String conditionValue;
            private String factoAmount;

            public String getEventNodeName() {
                return eventNodeName;
            }

            public String getNodeStartTime() {
                return nodeStartTime;
            }

            public String getNodeEndTime() {
                return nodeEndTime;
            }

            public String getStatus() {
                return status;
            }

            public String getConditionValue() {
                return conditionValue;
            }

            public String getFactoAmount() {
                return factoAmount;
            }
        }
    }
}
