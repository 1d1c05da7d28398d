/*
 * Models a reply holding a code string, a message string and a list of order entries of the nested
 * class expressOrders. Getters and setters pass values through unchanged; nothing is computed or
 * validated. Each entry records one order with sender and receiver details, commission, status,
 * location, Date timestamps, payType and a pickup window. It has no score, getOrderUserName or
 * mobile field, unlike the entry classes in ExpressOrderFinishBean and ExpressOrderNowBean.
 */
package com.fenvafen.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Absent a declared serialVersionUID, the id depends on the class layout, so any field change in
 * this class or its entries invalidates older serialized data.
 */
public class ExpressOrdersBean implements Serializable{

	private String code;
	private String message;
	/**
	 * Null until set; the getter hands out the stored list itself, not a copy.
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
	public List<ExpressOrdersBean.expressOrders> getExpressOrders() {
		return expressOrders;
	}
	public void setExpressOrders(
			List<ExpressOrdersBean.expressOrders> expressOrders) {
		this.expressOrders = expressOrders;
	}
	
	/**
	 * Non-static, so each entry needs an enclosing ExpressOrdersBean to be created (outer.new
	 * expressOrders()) and carries it along when serialized.
	 */
	public class expressOrders implements Serializable{

		private String id;
		private String userId;
		private String getOrderUserId;
		private String expressOrderNum;
	    private String expressUserName;
	    private String expressMobileNum;
	    private String expressAddress;
	    private String userAddress;
		/**
		 * A double defaulting to 0.0; CreateOrderBean keeps the commission as a string.
		 */
		private double expressCommission;// 订单佣金
		private String otherDescriptions;// 其他要求说明
		private int order_type;// 订单类型
		private String expressCategory;// 快递种类
		private int orderStatus;// 订单状态
		private String expressVerificationCode;
		/**
		 * Coordinates default to 0.0, so unset values read as the point 0, 0.
		 */
		private double longitude;// 经度
		private double latitude;// 纬度
		/**
		 * Uses an underscore name with accessors getGeo_point_id/setGeo_point_id, whereas the
		 * other entry classes use geoPointId, so name-based copying between them misses this
		 * value.
		 */
		private String geo_point_id;// 定位后安放在地图的id
		/**
		 * Real Date objects; the getters return the stored instances, so mutating a returned Date
		 * changes this entry.
		 */
		private Date createTime;
		private Date updateTime;
		/**
		 * Reads 0 until set, the same as an explicit 0.
		 */
		private int payType;
		/**
		 * String bounds of the pickup window, unlike the Date-typed getExpressTime in
		 * ExpressPostAreadyBean; no ordering check is made.
		 */
		private String getExpressTime;
		private String getExpressTimeEnd;
		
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
		public String getGeo_point_id() {
			return geo_point_id;
		}
		public void setGeo_point_id(String geo_point_id) {
			this.geo_point_id = geo_point_id;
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
		public int getPayType() {
			return payType;
		}
		public void setPayType(int payType) {
			this.payType = payType;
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
		
		
	}
}
