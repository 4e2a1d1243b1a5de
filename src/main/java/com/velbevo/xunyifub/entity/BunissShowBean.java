/*
 * Holds a code, a message and a list whose elements are ActiveBean.Response1Bean. This bean
 * therefore depends on that nested type and uses its element structure rather than defining its
 * own.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class BunissShowBean implements Serializable {
    private String code;
    private String msg;
    private List<ActiveBean.Response1Bean> response1;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ActiveBean.Response1Bean> getResponse1() {
        return response1;
    }

    public void setResponse1(List<ActiveBean.Response1Bean> response1) {
        this.response1 = response1;
    }
}
