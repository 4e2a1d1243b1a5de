/*
 * Pairs a bank name with a bank id, both strings stored as given. They match two of the fields in
 * BankInformationResposeDTO by name.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class BankResponseDTO implements Serializable {
    private String bankname;
    private String bankid;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }
}
