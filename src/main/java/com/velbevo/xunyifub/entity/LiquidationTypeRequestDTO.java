/*
 * Carries a single type string for a request, with no check on its value.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class LiquidationTypeRequestDTO implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
