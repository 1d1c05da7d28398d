/*
 * Data holder whose one own field, position, is exposed read-only by a getter.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

/**
 * 抽奖结果：转盘位置 0-8 为奖项，9 为再来一次
 */
public class GamePositionBean extends BaseBean {

    private int position;

    public int getPosition() {
        return position;
    }
}
