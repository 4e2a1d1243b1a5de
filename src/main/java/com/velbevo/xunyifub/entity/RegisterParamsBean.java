/*
 * Write-only parameters for a registration request: loginName, passWord, captcha and inviteCode
 * are set through setters and have no getters, so they can be read only through reflection, for
 * example when serialized.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class RegisterParamsBean implements Serializable {
    private String loginName;
    private String passWord;
    private String captcha;
    private String inviteCode;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
