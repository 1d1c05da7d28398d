package com.fenvafen.bean;

import java.io.Serializable;
import java.util.Date;

public class OrderBean implements Serializable {

    private String id;
    private String userId;
    private String expressOrderNum;		//快递号
    private String expressUserName;		//发件人姓名
    private String expressMobileNum;	//发件人联系电话
    private String expressAddress;		//发件地址
    private String userAddress;			//收件人地址
    /**
     * These field names start with get, so their accessors become getGetOrderUserId,
     * getGetOrderUserName and getGetOrderUserMobileNum.
     */
    private String getOrderUserId;
    private String getOrderUserName;
    private String getOrderUserMobileNum;
    /**
     * The score is held as a String, not a number, so comparing or adding scores needs parsing
     * first.
     */
    private String score;				//用户给的信誉分
    /**
     * The start and end of the pickup window are separate strings. Nothing checks that either is
     * set or that the end comes after the start.
     */
    private String getExpressTime;		//取件--开始时间
    private String getExpressTimeEnd;	//取件--结束时间
    /**
     * This is a primitive double, so an unset commission reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    private double expressCommission;	//用户给的佣金
    private String otherDescriptions;	//订单描述
    private String expressCategory;		//快递类别
    /**
     * This defaults to 0 when never set, which looks the same as an explicit status of 0.
     */
    private int orderStatus;			//订单状态
    private String expressVerificationCode;	//验证码
    private String geoPointId;			//geoPoint id
    /**
     * Longitude and latitude default to 0.0, so an order whose coordinates were never set looks
     * like one at 0,0.
     */
    private double longitude;			//经度
    private double latitude;			//纬度
    /**
     * getCreateTime and getUpdateTime return the stored Date object itself, so mutating the
     * returned value changes this order's time as well.
     */
    private Date createTime;			//创建时间
    private Date updateTime;			//更新时间
    /**
     * order_type and payType are ints that default to 0 like orderStatus, and exceptTime below is
     * a free string with no enforced format.
     */
    private int order_type;
    private int payType;
    private String exceptTime;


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

    public String getGetOrderUserMobileNum() {
        return getOrderUserMobileNum;
    }

    public void setGetOrderUserMobileNum(String getOrderUserMobileNum) {
        this.getOrderUserMobileNum = getOrderUserMobileNum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGetExpressTime() {
        return getExpressTime;
    }

    public void setGetExpressTime(String getExpressTime) {
        this.getExpressTime = getExpressTime;
    }

    public String getGetExpressTimeEnd() {
        return getExpressTimeEnd;
    }

    public void setGetExpressTimeEnd(String getExpressTimeEnd) {
        this.getExpressTimeEnd = getExpressTimeEnd;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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

    public String getExceptTime() {
        return exceptTime;
    }

    public void setExceptTime(String exceptTime) {
        this.exceptTime = exceptTime;
    }
}
