/*
 * Carries the four inputs of a password reset request (captcha, mobile, newPassWord and username)
 * as plain strings, with no check of format or length. The new password stays in memory as set for
 * as long as this object is reachable.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class ForgetPwdDTO implements Serializable {
    private String captcha;
    private String mobile;
    private String newPassWord;
    private String username;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNewPassWord() {
        return newPassWord;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
