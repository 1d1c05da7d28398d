/*
 * Read-only holder for one int flag, exposed by a single getter.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

/**
 * 抽奖次数：flag 为 1 时可以抽奖
 */
public class GameTimesBean extends BaseBean {

    private int flag;

    public int getFlag() {
        return flag;
    }
}
