/*
 * Models a reply with a code string, a message string and a list of order entries of the nested
 * class expressOrders. The outer bean stores and returns these values as given. Each entry carries
 * one order's parties, addresses, commission, status, location, score and pickup window. Unlike
 * the Date-typed timestamps in ExpressOrderFinishBean and ExpressOrdersBean, createTime and
 * updateTime here are plain strings, so no date parsing happens in this class.
 */
package com.fenvafen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The serialization id is derived from the class shape because none is declared; field changes
 * here or in expressOrders make earlier serialized forms unreadable.
 */
public class ExpressOrderNowBean implements Serializable{

	private String code;
	private String message;
	/**
	 * Null until setExpressOrders runs; getExpressOrders returns that same list, so changes made
	 * through it show up in this bean.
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
	public List<ExpressOrderNowBean.expressOrders> getExpressOrders() {
		return expressOrders;
	}
	public void setExpressOrders(
			List<ExpressOrderNowBean.expressOrders> expressOrders) {
		this.expressOrders = expressOrders;
	}
	
	/**
	 * A non-static inner class: creating one needs an enclosing ExpressOrderNowBean (outer.new
	 * expressOrders()), and serialization of an entry writes the enclosing bean along with it.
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
		 * Held as a double and 0.0 when unset, whereas CreateOrderBean keeps the commission as a
		 * string.
		 */
		private double expressCommission;// 订单佣金
		private String otherDescriptions;// 其他要求说明
		private int order_type;// 订单类型
		private String expressCategory;// 快递种类
		private int orderStatus;// 订单状态
		private String expressVerificationCode;
		/**
		 * Both coordinates start at 0.0, so a missing location looks like the point 0, 0.
		 */
		private double longitude;// 经度
		private double latitude;// 纬度
		private String score;
		/**
		 * Named geoPointId here, but geo_point_id with getGeo_point_id in ExpressOrdersBean.
		 */
		private String geoPointId;// 定位后安放在地图的id
		/**
		 * ExpressOrderFinishBean calls its counterpart getOrderUserMobileNum, so the two do not
		 * map to each other by name.
		 */
		private String getOrderUserMobilePhone;
		/**
		 * String timestamps, stored as given with no format check or conversion to Date.
		 */
		private String createTime;
		private String updateTime;
		private String getOrderUserName;
		/**
		 * Start and end of the pickup window are separate strings with no ordering check.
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
		public String getGetOrderUserMobilePhone() {
			return getOrderUserMobilePhone;
		}
		public void setGetOrderUserMobilePhone(String getOrderUserMobilePhone) {
			this.getOrderUserMobilePhone = getOrderUserMobilePhone;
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
