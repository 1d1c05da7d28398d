/*
 * Response carrying a numeric flag and a name alongside the shared code and message.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

/**
 * 收件人姓名与地址校验
 */
public class AddressNameBean extends BaseBean {

    private int flag;
    private String name;

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
