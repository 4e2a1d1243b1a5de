/*
 * Pairs a name with a profit value, both kept as strings, so no numeric parsing or formatting
 * happens in this class.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class FeeItemBean implements Serializable {
    private String name;
    private String profit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
