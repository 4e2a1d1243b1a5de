/*
 * Write-only request holding an agentNum, the chosen subject, color and materiel, and an isNew
 * flag; values enter through setters and are read only through reflection.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class ShareUploadBean implements Serializable {
    private String agentNum;
    private String subject;
    private String color;
    private String materiel;
    /**
     * A string, not a boolean, so any text is accepted here.
     */
    private String isNew;

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setMateriel(String materiel) {
        this.materiel = materiel;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
}
