package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

/**
 * 充值结果
 */
public class RechargeBean extends BaseBean {
}
