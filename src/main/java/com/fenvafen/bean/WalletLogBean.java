/*
 * Carries a list of bill entries, each holding a formatted operation time, a type and an amount,
 * all as strings; the list field stays null if never filled, so callers must check it before
 * looping.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 账单明细
 */
public class WalletLogBean extends BaseBean {

    private List<data> data;

    public List<data> getData() {
        return data;
    }

    public static class data implements Serializable {
        private String operateTimeStr;
        private String type;
        private String account;

        public String getOperateTimeStr() {
            return operateTimeStr;
        }

        public String getType() {
            return type;
        }

        public String getAccount() {
            return account;
        }
    }
}
