package com.fenvafen.adapter;

import android.content.Context;

import java.util.List;

/**
 * 期望送达时间：点一项关闭选择框并把时间发给下单页
 */
public class TimePickerAdapter extends CommonTimeAdapter {

    public TimePickerAdapter(Context context) {
        super(context, 17, 16);
    }

    public List<String> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
