/*
 * Groups the personal-center data into one object: top-level VIP state, expiry text, work type,
 * status and address flag, plus a nested user and userWallet. Every field is read through a getter
 * and none has a setter. The balance, score and outDate are kept as strings, so callers that
 * compute with them must parse them first.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

import java.io.Serializable;

/**
 * 个人中心：用户、钱包、会员、配送权限与认证状态
 */
public class PersonalBean extends BaseBean {

    private user user;
    private boolean VIP;
    private String outDate;
    private userWallet userWallet;
    private int workType;
    private int status;
    private String flagAddresss;

    public user getUser() {
        return user;
    }

    public boolean isVIP() {
        return VIP;
    }

    public String getOutDate() {
        return outDate;
    }

    public userWallet getUserWallet() {
        return userWallet;
    }

    public int getWorkType() {
        return workType;
    }

    public int getStatus() {
        return status;
    }

    public String getFlagAddresss() {
        return flagAddresss;
    }

    /**
     * Mobile number, score as text and online status of the user; Serializable, so this part can
     * be stored or passed on its own without the outer bean.
     */
    public static class user implements Serializable {
        private String mobilePhone;
        private String score;
        private int onlineStatus;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getScore() {
            return score;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }
    }

    public static class userWallet implements Serializable {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
