/*
 * Holds the payment parameters returned by a WeChat unified order, all as strings under
 * underscore-style names such as return_code and nonce_str. It implements Serializable directly
 * rather than extending BaseBean, and every field is read by getter only.
 */
package com.fenvafen.bean;

import java.io.Serializable;

/**
 * 微信统一下单返回的支付参数
 */
public class WXPayBean implements Serializable {

    private String return_code;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getReturn_code() {
        return return_code;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
