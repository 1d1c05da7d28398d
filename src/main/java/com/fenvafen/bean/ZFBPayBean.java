/*
 * One-field holder whose sign value has a getter but no setter.
 */
package com.fenvafen.bean;

import java.io.Serializable;

/**
 * 支付宝签名后的订单信息
 */
public class ZFBPayBean implements Serializable {

    private String sign;

    public String getSign() {
        return sign;
    }
}
