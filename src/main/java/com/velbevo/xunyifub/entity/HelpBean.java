/*
 * Holds a code and msg pair plus a ResponseBean that splits entries into topList and bottomList.
 * Each entry has a tutorialNum and a title. TopListBean and BottomListBean declare the same two
 * fields but are separate types, so a list of one cannot be assigned to the other. Either list is
 * null if never set and is stored as passed, not copied.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class HelpBean implements Serializable {
    private String code;
    private String msg;
    private ResponseBean response;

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

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class ResponseBean implements Serializable {
        /**
         * Entries keep the order the caller gave. Nothing here sorts them or removes duplicates by
         * tutorialNum.
         */
        private List<TopListBean> topList;
        private List<BottomListBean> bottomList;

        public List<TopListBean> getTopList() {
            return topList;
        }

        public void setTopList(List<TopListBean> topList) {
            this.topList = topList;
        }

        public List<BottomListBean> getBottomList() {
            return bottomList;
        }

        public void setBottomList(List<BottomListBean> bottomList) {
            this.bottomList = bottomList;
        }

        /**
         * Has the same shape as BottomListBean but is a distinct class, so changing the fields of
         * one does not change the other.
         */
        public static class TopListBean implements Serializable {
            private String tutorialNum;
            private String title;

            public String getTutorialNum() {
                return tutorialNum;
            }

            public void setTutorialNum(String tutorialNum) {
                this.tutorialNum = tutorialNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Mirrors TopListBean field for field, so a change meant for both has to be made in each
         * class.
         */
        public static class BottomListBean implements Serializable {
            private String tutorialNum;
            private String title;

            public String getTutorialNum() {
                return tutorialNum;
            }

            public void setTutorialNum(String tutorialNum) {
                this.tutorialNum = tutorialNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
