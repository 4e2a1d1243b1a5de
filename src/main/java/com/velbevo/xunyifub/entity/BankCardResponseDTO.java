/*
 * Pairs two strings, id and cardno, with plain accessors and no checks or conversion.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class BankCardResponseDTO implements Serializable {
    private String id;
    private String cardno;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }
}
