/*
 * Response for the address list: the shared code and message plus a list of entries. Each entry
 * carries recipient, phone and address parts, a numeric status and a flag. Everything is exposed
 * through getters only, so values come from the response alone.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListBean extends BaseBean {

    /**
     * Nothing here gives it a default, so it is null unless the response sets it.
     */
    private List<Addresses> addresses;

    public List<Addresses> getAddresses() {
        return addresses;
    }

    /**
     * Serializable, so a single entry can be put into an Intent or Bundle.
     */
    public static class Addresses implements Serializable {
        private String id;
        private String username;
        private String mobilePhone;
        private String province;
        private String city;
        private String district;
        private String road;
        private String addressPostfix;
        private String addressUnit;
        /**
         * The only numeric field of an entry. Every other value, including flag, stays a string.
         */
        private int addressStatus;
        private String flag;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getRoad() {
            return road;
        }

        public String getAddressPostfix() {
            return addressPostfix;
        }

        public String getAddressUnit() {
            return addressUnit;
        }

        public int getAddressStatus() {
            return addressStatus;
        }

        public String getFlag() {
            return flag;
        }
    }
}
