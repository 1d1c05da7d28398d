/*
 * Shows a list of time strings where only the times also found in a second, allowed list can be
 * picked. Tapping a selectable row posts two events: true so the time popup can close, then the
 * chosen time for the bill form. updateList sets both lists together, appending the display times
 * but replacing the allowed list.
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListTimeAdapter extends BaseRecyclerAdapter {

    private List<String> list = new ArrayList<>();
    /**
     * Selectable times; each displayed time is matched against this list with contains, which uses
     * equals.
     */
    private List<String> stringList = new ArrayList<>();

    public ListTimeAdapter(Context context) {
        super(context);
    }

    /**
     * The allowed list is kept by reference, not copied; null or empty display input leaves both
     * lists unchanged and only redraws.
     */
    public void updateList(List<String> list, List<String> stringList) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            this.stringList = stringList;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_time_new_item, parent, false);
        return new ListTimeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListTimeHolder viewHolder = (ListTimeHolder) holder;
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.tvTime.setText(list.get(position));

        // only times contained in stringList can be selected
        if (!stringList.contains(list.get(position))) {
            // Times not in the allowed list get the right_text_default colour and are made
            // non-clickable.
            viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.right_text_default));
            viewHolder.itemView.setClickable(false);

        } else {
            // With an allowed list of "09:00", the row "09:00" gets the normal colour and a click
            // listener, while a row "10:00" takes the other branch.
            viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.textColorDefault));

            viewHolder.itemView.setClickable(true);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The event for the popup is posted before the chosen time, and both go out on
                    // the default EventBus.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.ListTimeAdapter_SchoolTimePopWin, true));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.ListTimeAdapter_FragmentPostBill, list.get(position)));
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Empties only the display times and redraws; the allowed list stays, and the returned value
     * is the adapter's own list.
     */
    public List<String> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }

    /**
     * Looks up the row views once per inflated row for reuse on every bind.
     */
    public class ListTimeHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvHint;
        private RelativeLayout rlBg;

        public ListTimeHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvHint = (TextView) itemView.findViewById(R.id.tv_hint);
            rlBg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);

        }
    }

}
