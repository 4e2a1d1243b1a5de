/*
 * Holds four strings (id, cardno, name and valid_period) with no checks. valid_period is kept as
 * raw text, so any date comparison needs parsing by the caller. The underscore in the field name
 * carries into getValid_period and setValid_period.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class IdCardResponseDTO implements Serializable {
    private String id;
    private String cardno;
    private String name;
    private String valid_period;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValid_period() {
        return valid_period;
    }

    public void setValid_period(String valid_period) {
        this.valid_period = valid_period;
    }
}
