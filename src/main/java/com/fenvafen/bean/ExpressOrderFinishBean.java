/*
 * Models a reply carrying a code string, a message string and a list of order entries, each an
 * instance of the nested class orders. The outer bean only stores and hands back these three
 * values. Each entry holds one order's sender and receiver details, pickup window, commission,
 * status, location and timestamps. All values are set through setters and read through getters
 * with no checks or conversion, and primitive fields read 0 or 0.0 until set.
 */
package com.fenvafen.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Without a declared serialVersionUID the id comes from the class structure, so changing fields in
 * this class or in orders breaks reading older serialized data.
 */
public class ExpressOrderFinishBean implements Serializable{

	private String code;
	private String message;
	/**
	 * Null until setOrders is called; the getter returns the same list object, so adding to or
	 * removing from it changes this bean.
	 */
	private List<orders> orders;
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
	public List<ExpressOrderFinishBean.orders> getOrders() {
		return orders;
	}
	public void setOrders(List<ExpressOrderFinishBean.orders> orders) {
		this.orders = orders;
	}
	
	/**
	 * As a non-static inner class, each entry holds a reference to an enclosing
	 * ExpressOrderFinishBean and is created as outer.new orders(); serializing an entry also
	 * writes that enclosing bean.
	 */
	public class orders implements Serializable{
		private String id;
		private String userId;
		private String expressOrderNum;
		private String expressUserName;
		private String expressMobileNum;
		private String expressAddress;
		private String userAddress;
		private String getOrderUserId;
		private String getOrderUserName;
		private String score;
		/**
		 * Numeric here, unlike the string commission in CreateOrderBean; reads 0.0 when the data
		 * supplied none.
		 */
		private double expressCommission;// 订单佣金
		private String otherDescriptions;// 其他要求说明
		private String expressCategory;// 快递种类
		/**
		 * Any int is accepted with no range check; it reads 0 until set.
		 */
		private int orderStatus;// 订单状态
		private String expressVerificationCode;
		private String geoPointId;// 定位后安放在地图的id
		/**
		 * Longitude and latitude default to 0.0, so an unset location reads as the point 0, 0.
		 */
		private double longitude;// 经度
		private double latitude;// 纬度
		/**
		 * createTime and createTimeStr are independent fields; setting one leaves the other
		 * unchanged, so both must be set if both are read.
		 */
		private Date createTime;
		private Date updateTime;
		/**
		 * Named order_type with accessors getOrder_type/setOrder_type, while CreateOrderBean uses
		 * orderType, so name-based copying between them skips this value.
		 */
		private int order_type;// 订单类型
		private int payType;
	    private String getExpressTime;
	    private String getExpressTimeEnd;
	    /**
	     * Called getOrderUserMobileNum here but getOrderUserMobilePhone in ExpressOrderNowBean and
	     * ExpressPostAreadyBean.
	     */
	    private String getOrderUserMobileNum;
	    private String exceptTime;
	    private String createTimeStr;
		public String getCreateTimeStr() {
			return createTimeStr;
		}
		public void setCreateTimeStr(String createTimeStr) {
			this.createTimeStr = createTimeStr;
		}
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
		
	
	}
}
