package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ProfitDetailBean implements Serializable {
    private String code;
    private String msg;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String moneySum;
        private List<ListBean> list;

        public String getMoneySum() {
            return moneySum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
        }
    }
}
