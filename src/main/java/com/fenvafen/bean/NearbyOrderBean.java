/*
 * Holds a list result made of three status strings, an integer count and a list of entries. Each
 * entry is a nested datas object with an id, a location string, a name, an address, time stamps,
 * city, province, district, a distance string and an image array. Every accessor reads or writes
 * one field directly, with no checks or conversion. Because datas is a non-static inner class,
 * each entry keeps a hidden reference to the NearbyOrderBean it was created through.
 */
package com.fenvafen.bean;

import java.io.Serializable;
import java.util.List;

public class NearbyOrderBean implements Serializable {

    private String status;
    private String info;
    private String infocode;
    /**
     * Nothing keeps this equal to the size of datas, and it stays 0 until setCount is called.
     */
    private int count;

    /**
     * This is null until setDatas runs, and getDatas hands back this same list, so a caller that
     * modifies it changes the bean.
     */
    private List<datas> datas;
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<NearbyOrderBean.datas> getDatas() {
        return datas;
    }

    public void setDatas(List<NearbyOrderBean.datas> datas) {
        this.datas = datas;
    }
    /**
     * This is a non-static inner class, so an entry must be built through an outer instance, as
     * outer.new datas(). Serializing an entry also writes out that outer bean.
     */
    public class datas implements Serializable{

        private String _id;
        /**
         * Location is one string rather than separate coordinates, and _distance is also a string,
         * so any numeric use needs parsing by the caller.
         */
        private String _location;
        private String _name;
        private String _address;
        private String _createtime;
        private String _updatetime;
        private String _city;
        private String _province;
        private String _district;
        private String _distance;
        private String[] _image;

        public String get_id() {
            return this._id;
        }
        public void set_id(String value) {
            this._id = value;
        }

        public String get_location() {
            return this._location;
        }
        public void set_location(String value) {
            this._location = value;
        }

        public String get_name() {
            return this._name;
        }
        public void set_name(String value) {
            this._name = value;
        }

        public String get_address() {
            return this._address;
        }
        public void set_address(String value) {
            this._address = value;
        }

        public String get_createtime() {
            return this._createtime;
        }
        public void set_createtime(String value) {
            this._createtime = value;
        }

        public String get_updatetime() {
            return this._updatetime;
        }
        public void set_updatetime(String value) {
            this._updatetime = value;
        }

        public String get_city() {
            return this._city;
        }
        public void set_city(String value) {
            this._city = value;
        }

        public String get_province() {
            return this._province;
        }
        public void set_province(String value) {
            this._province = value;
        }

        public String get_district() {
            return this._district;
        }
        public void set_district(String value) {
            this._district = value;
        }

        public String get_distance() {
            return this._distance;
        }
        public void set_distance(String value) {
            this._distance = value;
        }

        public String[] get_image() {
            return _image;
        }

        /**
         * The given array is stored as is, so later writes to it show up through get_image.
         */
        public void set_image(String[] _image) {
            this._image = _image;
        }
    }
}
