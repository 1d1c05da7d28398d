/*
 * Wraps a status string and a list of address entries, each with a name, an id and a flag string;
 * unlike most of the beans here it does not extend BaseBean and implements Serializable directly.
 */
package com.fenvafen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校、写字楼地址的一级：flag 为 "0" 时没有下一级
 */
public class SchoolAdsBean implements Serializable {

    private String status;
    private List<data> data;

    public String getStatus() {
        return status;
    }

    public List<data> getData() {
        return data;
    }

    public static class data implements Serializable {
        private String currentName;
        private String currentId;
        private String flag;

        public String getCurrentName() {
            return currentName;
        }

        public String getCurrentId() {
            return currentId;
        }

        public String getFlag() {
            return flag;
        }
    }
}
