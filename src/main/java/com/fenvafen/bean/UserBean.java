/*
 * Wraps one nested user record with account, profile and timestamp fields, all read-only behind
 * getters. The nested class is Serializable so the record can be stored or passed on its own;
 * gender is the only int, while id, score, flag and both times stay as strings.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

import java.io.Serializable;

/**
 * 登录、注册返回的用户信息
 */
public class UserBean extends BaseBean {

    private user user;

    public user getUser() {
        return user;
    }

    public static class user implements Serializable {
        private String id;
        private String mobilePhone;
        private String password;
        private String nickname;
        private int gender;
        private String phoneVerificationCode;
        private String realName;
        /**
         * Times are kept as raw strings; the date format set on HttpService's Gson applies only to
         * Date fields, so it does not parse these.
         */
        private String createTime;
        private String updateTime;
        private String score;
        private String flag;

        public String getId() {
            return id;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPassword() {
            return password;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public String getPhoneVerificationCode() {
            return phoneVerificationCode;
        }

        public String getRealName() {
            return realName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getScore() {
            return score;
        }

        public String getFlag() {
            return flag;
        }
    }
}
