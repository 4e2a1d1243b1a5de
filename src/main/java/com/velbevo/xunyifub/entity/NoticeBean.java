/*
 * Holds only a list of notices, each with a content String; unlike its siblings it has no code or
 * message field.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
