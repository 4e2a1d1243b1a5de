/*
 * Holds a reply of a code, a message and a list of messages, each with a title, content and
 * creation time.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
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

    /**
     * Content has no setter while title and creation time do, so an entry built in code can carry
     * a title and time but its content stays null.
     */
    public static class ResponseBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
