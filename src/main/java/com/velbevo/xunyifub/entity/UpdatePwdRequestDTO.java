/*
 * Serializable bag of seven String values for a password-change request: agentNum, the oPassWord
 * and nPassWord pair with their oLength and nLength strings, a captcha and a separate newpassWord.
 * No setter checks, trims or derives anything, so every value is stored exactly as given,
 * including null.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class UpdatePwdRequestDTO implements Serializable {
    private String agentNum;
    /**
     * Lengths are kept as Strings rather than numbers, so nothing here parses them or checks their
     * range.
     */
    private String nLength;
    private String oLength;
    private String oPassWord;
    private String nPassWord;
    private String captcha;
    private String newpassWord;

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getnLength() {
        return nLength;
    }

    public void setnLength(String nLength) {
        this.nLength = nLength;
    }

    public String getoLength() {
        return oLength;
    }

    public void setoLength(String oLength) {
        this.oLength = oLength;
    }

    public String getoPassWord() {
        return oPassWord;
    }

    public void setoPassWord(String oPassWord) {
        this.oPassWord = oPassWord;
    }

    public String getnPassWord() {
        return nPassWord;
    }

    public void setnPassWord(String nPassWord) {
        this.nPassWord = nPassWord;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getNewpassWord() {
        return newpassWord;
    }

    public void setNewpassWord(String newpassWord) {
        this.newpassWord = newpassWord;
    }
}
