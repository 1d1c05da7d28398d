/*
 * Holds the values for one new order as a mutable, serializable bean with a no-argument
 * constructor and a getter/setter pair per field. Every setter stores its argument as given and
 * every getter returns the stored value, with no validation, trimming or conversion. All fields
 * are strings except orderType and payType, so callers parse or format numbers and times
 * themselves.
 */
package com.fenvafen.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before the change fail to read back.
 */
public class CreateOrderBean implements Serializable{

	private String flag;
	private String userName;
	private String dateStr;
	private String userId;
    private String expressOrderNum;
    private String expressUserName;
    private String expressMobileNum;
    private String expressAddress;
    private String userAddress;
    /**
     * The start and end strings are set separately; nothing here checks their format or that the
     * end comes after the start.
     */
    private String getExpressTime;
    private String getExpressTimeEnd;
    /**
     * Kept as text here, while the order entries in the list beans hold the commission as a
     * double, so moving it between them needs a parse.
     */
    private String expressCommission;
    private String expressCategory;
    private String otherDescriptions;
    /**
     * Left at 0 when never set, which cannot be told apart from an explicit 0; the list beans name
     * the matching field order_type.
     */
    private int orderType;// 订单类型
	private int payType;
	private String userGetAds;//快递用户收货地点
	
	
	
	
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getDateStr() {
		return dateStr;
	}
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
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
	public String getGetExpressTime() {
		return getExpressTime;
	}
	public void setGetExpressTime(String getExpressTime) {
		this.getExpressTime = getExpressTime;
	}
	public String getExpressCommission() {
		return expressCommission;
	}
	public void setExpressCommission(String expressCommission) {
		this.expressCommission = expressCommission;
	}
	public String getExpressCategory() {
		return expressCategory;
	}
	public void setExpressCategory(String expressCategory) {
		this.expressCategory = expressCategory;
	}
	public String getOtherDescriptions() {
		return otherDescriptions;
	}
	public void setOtherDescriptions(String otherDescriptions) {
		this.otherDescriptions = otherDescriptions;
	}
	public int getOrderType() {
		return orderType;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
		
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public String getUserGetAds() {
		return userGetAds;
	}
	public void setUserGetAds(String userGetAds) {
		this.userGetAds = userGetAds;
	}
	public String getGetExpressTimeEnd() {
		return getExpressTimeEnd;
	}
	public void setGetExpressTimeEnd(String getExpressTimeEnd) {
		this.getExpressTimeEnd = getExpressTimeEnd;
	}
	
	
	
}
