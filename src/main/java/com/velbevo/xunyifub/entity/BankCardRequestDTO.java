/*
 * Holds the inputs of a card check request: an action string, an ID number, a name, a phone, a
 * card number and fourInfoFrom. All are plain strings stored without checks.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class BankCardRequestDTO implements Serializable {
    /**
     * This must be set by the caller for each request. The class gives it no default, so it stays
     * null unless set, as every other field here does.
     */
    private String action;
    private String idcardno;
    private String name;
    private String phone;
    private String bankcardno;
    private String fourInfoFrom;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getFourInfoFrom() {
        return fourInfoFrom;
    }

    public void setFourInfoFrom(String fourInfoFrom) {
        this.fourInfoFrom = fourInfoFrom;
    }
}
