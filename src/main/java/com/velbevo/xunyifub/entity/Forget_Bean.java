/*
 * Groups a username, a card and a money value as strings. Money is not parsed here, so callers
 * convert it themselves before any arithmetic.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class Forget_Bean implements Serializable {
    private String username;
    private String card;
    private String money;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
