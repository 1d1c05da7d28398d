/*
 * Lists time-slot strings. Tapping a row posts two events: one under closeCode to close the popup,
 * and one under timeCode carrying the tapped string. The public constructor uses the popup and
 * post-bill codes, while subclasses pass their own pair through the protected constructor.
 * updateList only appends, so a caller needing a fresh list must clear it first.
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 按时间段筛选订单：点一项关闭弹窗并把时间段发给列表
 */
public class CommonTimeAdapter extends BaseRecyclerAdapter {

    /**
     * Backing rows. The field is protected so subclasses such as TimePickerAdapter can empty it.
     */
    protected List<String> list = new ArrayList<>();
    private final int closeCode;
    private final int timeCode;

    public CommonTimeAdapter(Context context) {
        this(context, EventCode.ListTimeAdapter_SchoolTimePopWin, EventCode.ListTimeAdapter_FragmentPostBill);
    }

    /** closeCode 关闭弹窗的事件码，timeCode 带所选时间的事件码 */
    protected CommonTimeAdapter(Context context, int closeCode, int timeCode) {
        super(context);
        this.closeCode = closeCode;
        this.timeCode = timeCode;
    }

    /**
     * Null or empty input adds nothing but still refreshes. Duplicates are kept: passing
     * ["9:00","10:00"] twice yields four rows.
     */
    public void updateList(List<String> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_time_new_item, parent, false);
        return new CommonTimeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommonTimeHolder viewHolder = (CommonTimeHolder) holder;
        // The tag records the bound position. The click listener itself uses the captured
        // position.
        viewHolder.itemView.setTag(position);
        viewHolder.tvTime.setText(list.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close event is posted first, then the selected string. Both go through the
                // default EventBus, so every subscriber to these codes receives them.
                EventBus.getDefault().post(new EventCenter<>(closeCode, true));
                // list.get(position) is read at click time, so the list must still hold that index
                // when the row is tapped.
                EventBus.getDefault().post(new EventCenter<>(timeCode, list.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the single time label of a row, looked up once when the holder is created.
     */
    public class CommonTimeHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;

        public CommonTimeHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
