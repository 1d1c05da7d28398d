/*
 * Response for the default address: one nested object with the same recipient and address parts as
 * an address list entry, but without the numeric status.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

import java.io.Serializable;

/**
 * 默认收货地址
 */
public class AwaysAdsBean extends BaseBean {

    /**
     * The field and its type share the name addressId. Despite the name, it holds the whole
     * address, not just an id.
     */
    private addressId addressId;

    public addressId getAddressId() {
        return addressId;
    }

    /**
     * Serializable, so the address can be put into an Intent or Bundle.
     */
    public static class addressId implements Serializable {
        private String id;
        private String username;
        private String mobilePhone;
        private String flag;
        private String province;
        private String city;
        private String district;
        private String road;
        private String addressPostfix;
        private String addressUnit;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getFlag() {
            return flag;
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
    }
}
