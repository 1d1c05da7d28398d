package com.fenvafen.bean;

import java.io.Serializable;
import java.util.List;

public class PostOrderFinishBean implements Serializable {

    private String code;
    private String message;
    /**
     * count is a String here, unlike NearbyOrderBean's int count, and nothing ties it to the size
     * of the orders list, so it must be parsed before any arithmetic.
     */
    private String count;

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

    /**
     * Returns the list declared at the bottom of the class: the same object that was set, or null
     * before setOrders is called.
     */
    public List<PostOrderFinishBean.orders> getOrders() {
        return orders;
    }

    public void setOrders(List<PostOrderFinishBean.orders> orders) {
        this.orders = orders;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * This is a non-static inner class, so an entry is created through an enclosing bean, as
     * bean.new orders(). Each entry holds a hidden link to that bean, which is serialized along
     * with it.
     */
    public class orders implements Serializable{
        private String id;
        private String userId;
        private String expressOrderNum;		//快递号
        private String expressUserName;		//发件人姓名
        private String expressMobileNum;	//发件人联系电话
        private String expressAddress;		//发件地址
        private String userAddress;			//收件人地址
        /**
         * Field names that start with get produce doubled accessor names such as getGetOrderUserId
         * and getGetOrderUserMobileNum.
         */
        private String getOrderUserId;
        private String getOrderUserName;
        private String getOrderUserMobileNum;
        private String score;				//用户给的信誉分
        /**
         * The start and end of the pickup window are separate strings, with no check that both are
         * present or in order.
         */
        private String getExpressTime;		//取件--开始时间
        private String getExpressTimeEnd;	//取件--结束时间
        /**
         * Commission, longitude and latitude are primitive doubles, so missing values read as 0.0,
         * and an entry without coordinates looks like one at 0,0.
         */
        private double expressCommission;	//用户给的佣金
        private String otherDescriptions;	//订单描述
        private String expressCategory;		//快递类别
        /**
         * orderStatus, order_type and payType are ints that default to 0 when never set.
         */
        private int orderStatus;			//订单状态
        private String expressVerificationCode;	//验证码
        private String geoPointId;			//geoPoint id
        private double longitude;			//经度
        private double latitude;			//纬度
        /**
         * Times are strings, not the Dates used in OrderBean, so moving data between the two types
         * needs parsing or formatting by the caller.
         */
        private String createTime;			//创建时间
        private String updateTime;			//更新时间
        private int order_type;
        private int payType;
        /**
         * No format is enforced on exceptTime, just as none is enforced on the pickup window
         * strings.
         */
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

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getGetOrderUserId() {
            return getOrderUserId;
        }

        public void setGetOrderUserId(String getOrderUserId) {
            this.getOrderUserId = getOrderUserId;
        }

        public String getGetOrderUserName() {
            return getOrderUserName;
        }

        public void setGetOrderUserName(String getOrderUserName) {
            this.getOrderUserName = getOrderUserName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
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

        public String getGeoPointId() {
            return geoPointId;
        }

        public void setGeoPointId(String geoPointId) {
            this.geoPointId = geoPointId;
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

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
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

        public String getGetOrderUserMobileNum() {
            return getOrderUserMobileNum;
        }

        public void setGetOrderUserMobileNum(String getOrderUserMobileNum) {
            this.getOrderUserMobileNum = getOrderUserMobileNum;
        }
    }

    /**
     * The list's position after the nested class does not matter to the accessors above, since
     * Java resolves fields used in method bodies regardless of declaration order.
     */
    private List<orders> orders;
}
