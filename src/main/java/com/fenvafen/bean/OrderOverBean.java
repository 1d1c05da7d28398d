/*
 * Holds the userFlag value of a receipt-confirmation result, readable only by getter.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

/**
 * 确认收货：userFlag 0 为下单人本人
 */
public class OrderOverBean extends BaseBean {

    private int userFlag;

    public int getUserFlag() {
        return userFlag;
    }
}
