/*
 * Holds one fee entry as seven string fields: an id, an eventnum and eventname pair, three t1 fee
 * values and a profitRatio. No value is parsed or validated, so a fee or ratio stays in whatever
 * text form it was set with. Each setter simply overwrites its field.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class FeeListBean implements Serializable {
    private String id;
    private String eventnum;
    private String eventname;
    private String t1DebitCardFee;
    private String t1DebitCardFixed;
    private String t1CreditCardFee;
    private String profitRatio;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventnum() {
        return eventnum;
    }

    public void setEventnum(String eventnum) {
        this.eventnum = eventnum;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public String getT1DebitCardFee() {
        return t1DebitCardFee;
    }

    public void setT1DebitCardFee(String t1DebitCardFee) {
        this.t1DebitCardFee = t1DebitCardFee;
    }

    public String getT1DebitCardFixed() {
        return t1DebitCardFixed;
    }

    public void setT1DebitCardFixed(String t1DebitCardFixed) {
        this.t1DebitCardFixed = t1DebitCardFixed;
    }

    public String getT1CreditCardFee() {
        return t1CreditCardFee;
    }

    public void setT1CreditCardFee(String t1CreditCardFee) {
        this.t1CreditCardFee = t1CreditCardFee;
    }

    public String getProfitRatio() {
        return profitRatio;
    }

    /**
     * Callers must use the exact name setprofitRatio. It writes the same field that getProfitRatio
     * reads.
     */
    public void setprofitRatio(String profitRatio) {
        this.profitRatio = profitRatio;
    }
}
