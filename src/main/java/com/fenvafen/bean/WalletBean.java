/*
 * Holds the wallet balance as a string rather than a number, read by getter.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

/**
 * 钱包余额
 */
public class WalletBean extends BaseBean {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
