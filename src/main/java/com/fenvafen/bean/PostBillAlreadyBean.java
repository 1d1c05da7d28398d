package com.fenvafen.bean;

import java.io.Serializable;
import java.util.List;

public class PostBillAlreadyBean implements Serializable {

    private String message;
    /**
     * The code is a String, so any check of it compares text, not numbers.
     */
    private String code;
    /**
     * The field and the nested class share the name expressOrders. The accessors spell the type as
     * PostBillAlreadyBean.expressOrders, which names the same nested class. getExpressOrders
     * returns this list itself.
     */
    private List<expressOrders> expressOrders;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PostBillAlreadyBean.expressOrders> getExpressOrders() {
        return expressOrders;
    }

    public void setExpressOrders(List<PostBillAlreadyBean.expressOrders> expressOrders) {
        this.expressOrders = expressOrders;
    }

    /**
     * This is a non-static inner class, so an element must be created through an enclosing bean,
     * as bean.new expressOrders(). Each element keeps a hidden reference to that bean, which is
     * written out too when the element is serialized.
     */
    public class expressOrders implements Serializable {
        private String id;
        private String userId;
        private String getOrderUserId;
        private String expressOrderNum;		//快递号
        private String expressUserName;		//发件人姓名
        private String expressMobileNum;	//发件人联系电话
        private String expressAddress;		//发件地址
        private String userAddress;			//收件人地址
        /**
         * This is a primitive double, so a missing commission reads as 0.0, the same as a zero
         * commission.
         */
        private double expressCommission;	//用户给的佣金
        private String getOrderUserName;
        private String getOrderUserMobileNum;
        /**
         * The getOrderUser coordinates are Strings, while the order's own longitude and latitude
         * below are doubles, so comparing the two positions requires parsing these first.
         */
        private String getOrderUserlongitude;
        private String getOrderUserLatitude;
        /**
         * The score and the pickup window are plain strings, and nothing checks that
         * getExpressTimeEnd is later than getExpressTime.
         */
        private String score;				//用户给的信誉分
        private String getExpressTime;		//取件--开始时间
        private String getExpressTimeEnd;	//取件--结束时间
        private String otherDescriptions;	//订单描述
        private String expressCategory;		//快递类别
        /**
         * orderStatus and order_type are ints that default to 0, so an unset status reads as
         * status 0.
         */
        private int orderStatus;			//订单状态
        private String expressVerificationCode;	//验证码
        /**
         * geoPointId is a separate string, and nothing here keeps it consistent with longitude and
         * latitude.
         */
        private String geoPointId;			//geoPoint id
        private double longitude;			//经度
        private double latitude;			//纬度
        /**
         * Times are strings in this class, unlike OrderBean's Date fields, so copying between the
         * two requires formatting or parsing by the caller.
         */
        private String createTime;			//创建时间
        private String updateTime;			//更新时间
        private int order_type;
        private String exceptTime;


        public String getExceptTime() {
            return exceptTime;
        }

        public void setExceptTime(String exceptTime) {
            this.exceptTime = exceptTime;
        }

        public String getId() {
            return id;
        }
        public void setId(String value) {
            this.id = value;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * The get prefix in the field name doubles in the accessor, giving getGetOrderUserId.
         */
        public String getGetOrderUserId() {
            return getOrderUserId;
        }

        public void setGetOrderUserId(String getOrderUserId) {
            this.getOrderUserId = getOrderUserId;
        }

        public String getExpressOrderNum() {
            return expressOrderNum;
        }

        public void setExpressOrderNum(String expressOrderNum) {
            this.expressOrderNum = expressOrderNum;
        }

        public String getExpressUserName() {
            return expressUserName;
        }

        public void setExpressUserName(String expressUserName) {
            this.expressUserName = expressUserName;
        }

        public String getExpressMobileNum() {
            return expressMobileNum;
        }

        public void setExpressMobileNum(String expressMobileNum) {
            this.expressMobileNum = expressMobileNum;
        }

        public String getExpressAddress() {
            return expressAddress;
        }

        public void setExpressAddress(String expressAddress) {
            this.expressAddress = expressAddress;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public double getExpressCommission() {
            return expressCommission;
        }

        public void setExpressCommission(double expressCommission) {
            this.expressCommission = expressCommission;
        }

        public String getOtherDescriptions() {
            return otherDescriptions;
        }

        public void setOtherDescriptions(String otherDescriptions) {
            this.otherDescriptions = otherDescriptions;
        }

        public String getExpressCategory() {
            return expressCategory;
        }

        public void setExpressCategory(String expressCategory) {
            this.expressCategory = expressCategory;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getExpressVerificationCode() {
            return expressVerificationCode;
        }

        public void setExpressVerificationCode(String expressVerificationCode) {
            this.expressVerificationCode = expressVerificationCode;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getGeoPointId() {
            return geoPointId;
        }

        public void setGeoPointId(String geoPointId) {
            this.geoPointId = geoPointId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getGetOrderUserName() {
            return getOrderUserName;
        }

        public void setGetOrderUserName(String getOrderUserName) {
            this.getOrderUserName = getOrderUserName;
        }

        public String getGetExpressTimeEnd() {
            return getExpressTimeEnd;
        }

        public void setGetExpressTimeEnd(String getExpressTimeEnd) {
            this.getExpressTimeEnd = getExpressTimeEnd;
        }

        public String getGetExpressTime() {
            return getExpressTime;
        }

        public void setGetExpressTime(String getExpressTime) {
            this.getExpressTime = getExpressTime;
        }

        public String getGetOrderUserMobileNum() {
            return getOrderUserMobileNum;
        }

        public void setGetOrderUserMobileNum(String getOrderUserMobileNum) {
            this.getOrderUserMobileNum = getOrderUserMobileNum;
        }

        public String getGetOrderUserLatitude() {
            return getOrderUserLatitude;
        }

        public void setGetOrderUserLatitude(String getOrderUserLatitude) {
            this.getOrderUserLatitude = getOrderUserLatitude;
        }

        /**
         * The accessor names keep the field's lower-case l, as in getGetOrderUserlongitude, while
         * the latitude pair uses a capital L, so callers must use the exact spelling.
         */
        public String getGetOrderUserlongitude() {
            return getOrderUserlongitude;
        }

        public void setGetOrderUserlongitude(String getOrderUserlongitude) {
            this.getOrderUserlongitude = getOrderUserlongitude;
        }
    }
}
