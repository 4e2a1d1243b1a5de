/*
 * Holds one key and value string pair. A list of these keeps the order and any repeated keys
 * exactly as built.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class LiquidationTypeResponseDTO implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
