/*
 * Holds an action string and a bank card number for a lookup request. Both stay null until set and
 * are stored exactly as given.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class BankInformationRequestDTO implements Serializable {
    private String action;
    private String bankcardno;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }
}
