/*
 * Holds a code and a list of entries, each with a status, title, popupImage and contentUrl, all as
 * strings; unlike several sibling holders, it has no message field. The classes only store and
 * return values, leaving any reading of status to callers.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AdBean implements Serializable {
    private String code;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * One entry; status is text, so any check against it must compare strings, and a value that is
     * never set stays null.
     */
    public static class ResponseBean implements Serializable {
        private String status;
        private String title;
        private String popupImage;
        private String contentUrl;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPopupImage() {
            return popupImage;
        }

        public void setPopupImage(String popupImage) {
            this.popupImage = popupImage;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }
    }
}
