/*
 * Models a reply with a code string, a text field named massage and a list of entries of the
 * nested class userExpressOrders. The outer bean stores and returns these values as given with no
 * checks. Each entry records one order's parties, addresses, commission, status, verification
 * code, location and Date timestamps. Its getExpressTime is a single Date rather than the string
 * start and end pair the other beans use, and it has no payType.
 */
package com.fenvafen.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the derived id shifts whenever fields of this class or its
 * entries change, and older serialized instances stop deserializing.
 */
public class ExpressPostAreadyBean implements Serializable{

	private String code;
	/**
	 * Spelled massage, with accessors getmassage/setmassage; JavaBeans introspection reads these
	 * as a property named massage, not the message property the sibling reply beans expose.
	 */
	private String massage;
	/**
	 * Null until setUserExpressOrders runs; the getter returns the stored list, so changes through
	 * it alter this bean.
	 */
	private List<userExpressOrders> userExpressOrders;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getmassage() {
		return massage;
	}
	public void setmassage(String massage) {
		this.massage = massage;
	}
	public List<ExpressPostAreadyBean.userExpressOrders> getUserExpressOrders() {
		return userExpressOrders;
	}
	public void setUserExpressOrders(
			List<ExpressPostAreadyBean.userExpressOrders> userExpressOrders) {
		this.userExpressOrders = userExpressOrders;
	}
	/**
	 * A non-static inner class: instances are made as outer.new userExpressOrders() and hold, and
	 * serialize with, a reference to the enclosing bean.
	 */
	public class userExpressOrders implements Serializable{
		
		private String id;
		private String userId;
		private String expressOrderNum;
		private String expressUserName;
		private String expressMobileNum;
		private String expressAddress;
		private String userAddress;
		private String getOrderUserId;
		private String getOrderUserName;
		/**
		 * Named getOrderUserMobilePhone, matching ExpressOrderNowBean but not the
		 * getOrderUserMobileNum of ExpressOrderFinishBean.
		 */
		private String getOrderUserMobilePhone;
		private String score;
		/**
		 * A Date here, while the sibling beans keep getExpressTime as a string; the returned Date
		 * is the stored object, so changing it changes this entry.
		 */
		private Date getExpressTime;
		/**
		 * A double that reads 0.0 when unset.
		 */
		private double expressCommission;// 订单佣金
		private String otherDescriptions;// 其他要求说明
		private String expressCategory;// 快递种类
		private int orderStatus;// 订单状态
		private String expressVerificationCode;
		private String geoPointId;// 定位后安放在地图的id
		/**
		 * Both coordinates default to 0.0, so an unset location reads as 0, 0.
		 */
		private double longitude;// 经度
		private double latitude;// 纬度
		private Date createTime;
		private Date updateTime;
		/**
		 * Uses the order_type name like the other entry classes, not the orderType of
		 * CreateOrderBean; reads 0 until set.
		 */
		private int order_type;// 订单类型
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
		public String getGetOrderUserMobilePhone() {
			return getOrderUserMobilePhone;
		}
		public void setGetOrderUserMobilePhone(String getOrderUserMobilePhone) {
			this.getOrderUserMobilePhone = getOrderUserMobilePhone;
		}
		public String getScore() {
			return score;
		}
		public void setScore(String score) {
			this.score = score;
		}
		public Date getGetExpressTime() {
			return getExpressTime;
		}
		public void setGetExpressTime(Date getExpressTime) {
			this.getExpressTime = getExpressTime;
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
		
		
	}
}
