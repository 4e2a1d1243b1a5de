package com.velbevo.xunyifub.config;

/**
 * Holds the merchant number typed before a video or face check.
 */
public class AppHolder {
    private static final AppHolder instance = new AppHolder();
    private String mercNum;

    public static AppHolder getInstance() {
        return instance;
    }

    public String getMercNum() {
        return mercNum;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }
}
