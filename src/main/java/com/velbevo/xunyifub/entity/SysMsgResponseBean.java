/*
 * Holds one message as noticetype, rechargeTime, content and picurl strings, each with a getter
 * and setter and no validation.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class SysMsgResponseBean implements Serializable {
    private String noticetype;
    /**
     * Time is kept as text, with no parsing.
     */
    private String rechargeTime;
    private String content;
    /**
     * Any string, including null or empty, is held; nothing checks it as a URL.
     */
    private String picurl;

    public String getNoticetype() {
        return noticetype;
    }

    public void setNoticetype(String noticetype) {
        this.noticetype = noticetype;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
