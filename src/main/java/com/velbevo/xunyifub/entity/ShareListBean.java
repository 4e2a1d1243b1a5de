/*
 * Models a response of code, msg and a list of images, each an imgName with an imgUrl string; all
 * fields are read-only and stay null when absent.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ShareListBean implements Serializable {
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
        private String imgName;
        private String imgUrl;

        public String getImgName() {
            return imgName;
        }

        /**
         * Not checked as a URL here; any string is held.
         */
        public String getImgUrl() {
            return imgUrl;
        }
    }
}
