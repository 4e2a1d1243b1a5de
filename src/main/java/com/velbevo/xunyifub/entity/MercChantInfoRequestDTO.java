/*
 * Carries a merchant number and an agent number as a request; both have setters only and stay null
 * if not set.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class MercChantInfoRequestDTO implements Serializable {
    private String mercNum;
    private String agentNum;

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }
}
