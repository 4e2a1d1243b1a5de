/*
 * Holds a branch name and its alliedBankCode, both plain strings set and read through accessors
 * with no validation.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class BranchResponseDTO implements Serializable {
    private String name;
    private String alliedBankCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlliedBankCode() {
        return alliedBankCode;
    }

    public void setAlliedBankCode(String alliedBankCode) {
        this.alliedBankCode = alliedBankCode;
    }
}
