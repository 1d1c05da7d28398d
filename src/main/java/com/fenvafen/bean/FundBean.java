/*
 * Response for dividend records: an overall accrual plus a list of log entries, each with creation
 * time, accrual and previous-day balance.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 分红记录
 */
public class FundBean extends BaseBean {

    private String accrual;
    private List<balanceLog> balanceLog;

    public String getAccrual() {
        return accrual;
    }

    public List<balanceLog> getBalanceLog() {
        return balanceLog;
    }

    /**
     * Every value stays a string, so any arithmetic on it needs parsing by the caller first.
     */
    public static class balanceLog implements Serializable {
        private String createTime;
        private String accrual;
        private String yesterdayBalance;

        public String getCreateTime() {
            return createTime;
        }

        public String getAccrual() {
            return accrual;
        }

        public String getYesterdayBalance() {
            return yesterdayBalance;
        }
    }
}
