/*
 * Shows balance log rows, each with a creation time and an accrual amount, as a read-only list
 * with no click handling. updateList replaces the rows, so each call shows exactly the list passed
 * in, or nothing for null or empty input.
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
import com.fenvafen.bean.FundBean;

import java.util.ArrayList;
import java.util.List;

public class FundAdapter extends BaseRecyclerAdapter {

    private List<FundBean.balanceLog> list = new ArrayList<>();

    public FundAdapter(Context context) {
        super(context);
    }

    /**
     * Clearing before adding means repeated loads do not stack duplicate rows.
     */
    public void updateList(List<FundBean.balanceLog> list) {
        this.list.clear();
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_fund_item, parent, false);
        return new FundHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        FundHolder fundHolder = (FundHolder) holder;
        fundHolder.itemView.setTag(position);
        // Height is reset to wrap_content on every bind so recycled views fit their content.
        fundHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        fundHolder.tvDate.setText(list.get(position).getCreateTime());
        // The accrual is joined as text with a yuan unit suffix, so an accrual of 12.5 shows as
        // 12.5（元）.
        fundHolder.tvAccrual.setText(list.get(position).getAccrual() + "（元）");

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
     * Holds the date and accrual text views of one row.
     */
    class FundHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvAccrual;

        public FundHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvAccrual = (TextView) itemView.findViewById(R.id.tv_accrual);
        }
    }
}
