/*
 * Shows a list of strings inside a CommonListDialog; tapping a row posts that string on the
 * EventBus and then dismisses the dialog. updateList appends to the rows already present, so
 * calling clearList before it gives a full replace instead of an extended list.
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
import com.fenvafen.widgets.dialog.CommonListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonListDialogAdapter extends BaseRecyclerAdapter {

    private List<String> list = new ArrayList<>();
    /**
     * Dialog to dismiss after a pick; it is set by updateList only when the incoming list is
     * non-empty.
     */
    private CommonListDialog commonListDialog;

    public CommonListDialogAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the current rows; null or empty input keeps both the rows and the dialog and only
     * triggers a redraw.
     */
    public void updateList(List<String> list, CommonListDialog commonListDialog) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            this.commonListDialog = commonListDialog;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_common_item, parent, false);
        return new CommonListDialogHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommonListDialogHolder viewHolder = (CommonListDialogHolder) holder;
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.textView.setText(list.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped text is posted before the dialog is dismissed, so the listener
                // receives the value as the dialog closes.
                EventBus.getDefault().post(new EventCenter<>(EventCode.CommonListDialogAdapter_EmpowerActivity, list.get(position)));
                commonListDialog.dismiss();
            }
        });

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
     * Empties the rows and redraws; the returned value is the adapter's own list, so changes made
     * to it alter the adapter's data without a notify.
     */
    public List<String> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }

    /**
     * Holds the single text view of each row.
     */
    public class CommonListDialogHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public CommonListDialogHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.mTextView);

        }
    }

}
