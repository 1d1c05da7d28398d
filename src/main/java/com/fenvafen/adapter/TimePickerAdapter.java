/*
 * Reuses CommonTimeAdapter's rows and taps with the time-picker event codes, and adds a way to
 * empty the list.
 */
package com.fenvafen.adapter;

import android.content.Context;

import com.fenvafen.util.eventBus.EventCode;

import java.util.List;

/**
 * 期望送达时间：点一项关闭选择框并把时间发给下单页
 */
public class TimePickerAdapter extends CommonTimeAdapter {

    public TimePickerAdapter(Context context) {
        super(context, EventCode.TimePickerAdapter_SchoolTimePicker, EventCode.TimePickerAdapter_FragmentPostBill);
    }

    /**
     * Returns the same backing list it just emptied, so changes to it change the adapter's rows.
     */
    public List<String> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
