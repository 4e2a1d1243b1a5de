/*
 * Write-only request with agentNum, toAgentNum and a posNumList; setPosNumList stores the caller's
 * list reference, so later changes to that list show here.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class StockComfirmBean implements Serializable {
    private String agentNum;
    private String toAgentNum;
    private List<String> posNumList;

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setToAgentNum(String toAgentNum) {
        this.toAgentNum = toAgentNum;
    }

    public void setPosNumList(List<String> posNumList) {
        this.posNumList = posNumList;
    }
}
