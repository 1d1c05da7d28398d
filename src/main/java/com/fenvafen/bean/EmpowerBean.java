/*
 * Response for authorised users. It does not extend BaseBean because message here is a list of
 * user entries rather than text, so it declares its own code field.
 */
package com.fenvafen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 授权用户列表
 */
public class EmpowerBean implements Serializable {

    private String code;
    private List<message> message;

    public String getCode() {
        return code;
    }

    public List<message> getMessage() {
        return message;
    }

    /**
     * One authorised user: id, phone number, name and a date line string, all kept as text.
     */
    public static class message implements Serializable {
        private String id;
        private String phoneNumber;
        private String name;
        private String dateLineStr;

        public String getId() {
            return id;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getName() {
            return name;
        }

        public String getDateLineStr() {
            return dateLineStr;
        }
    }
}
