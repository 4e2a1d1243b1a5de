/*
 * Holds a two-level tree: a list of events, each with eventName, eventNum and a list of child
 * events that hold childEventName and childEventNum. It has only the response list, with no code
 * or msg fields. Every list is stored by reference and stays null until set, so walking the tree
 * needs a null check at each level.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ExbandBean implements Serializable {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    public static class ResponseBean implements Serializable {
        private String eventName;
        private String eventNum;
        /**
         * Null until setEventChildList runs; an event with no children may hold either null or an
         * empty list, and code that iterates it must handle both.
         */
        private List<EventChildListBean> eventChildList;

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

        public List<EventChildListBean> getEventChildList() {
            return eventChildList;
        }

        public void setEventChildList(List<EventChildListBean> eventChildList) {
            this.eventChildList = eventChildList;
        }

        public static class EventChildListBean implements Serializable {
            private String childEventName;
            private String childEventNum;

            public String getChildEventName() {
                return childEventName;
            }

            public void setChildEventName(String childEventName) {
                this.childEventName = childEventName;
            }

            public String getChildEventNum() {
                return childEventNum;
            }

            public void setChildEventNum(String childEventNum) {
                this.childEventNum = childEventNum;
            }
        }
    }
}
