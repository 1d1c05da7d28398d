/*
 * Lists wallet log entries, each showing its time, a label for the entry type and the amount.
 * Entries are appended by updateList and removed by clearList. Each bind parses the entry's
 * numeric type to choose both the label and the amount's text color.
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
import com.fenvafen.bean.WalletLogBean;

import java.util.ArrayList;
import java.util.List;

//   钱包日志adapter
public class WalletLogAdapter extends BaseRecyclerAdapter {

    /**
     * Backing rows read by every bind and by getItemCount.
     */
    private List<WalletLogBean.data> list = new ArrayList<>();
    public WalletLogAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the existing rows; a null or empty list changes nothing but still redraws
     * everything.
     */
    public void updateList(List<WalletLogBean.data> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_walletlog_item, parent, false);
        return new WalletLogHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WalletLogHolder walletHolder = (WalletLogHolder) holder;
        walletHolder.itemView.setTag(position);
        walletHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        walletHolder.tvTime.setText(list.get(position).getOperateTimeStr());

        //0:提现,1:在线支付--默认色; 2:充值,3:红包,4:分红--绿色
        switch (Integer.valueOf(list.get(position).getType())){
            case 0:
                walletHolder.tvType.setText("提现");
                // The amount string from getAccount is shown exactly as received; only the color
                // distinguishes cases 0–1 from cases 2–4.
                walletHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.textColorDefault));
                walletHolder.tvAmount.setText(list.get(position).getAccount());
                break;
            case 1:
                walletHolder.tvType.setText("在线支付");
                walletHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.textColorDefault));
                walletHolder.tvAmount.setText(list.get(position).getAccount());
                break;
            case 2:
                walletHolder.tvType.setText("充值");
                walletHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.certificationColor));
                walletHolder.tvAmount.setText(list.get(position).getAccount());
                break;
            case 3:
                walletHolder.tvType.setText("红包");
                walletHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.certificationColor));
                walletHolder.tvAmount.setText(list.get(position).getAccount());
                break;
            case 4:
                walletHolder.tvType.setText("分红");
                walletHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.certificationColor));
                walletHolder.tvAmount.setText(list.get(position).getAccount());
                break;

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
     * Holds the three text views looked up once per inflated row.
     */
    public class WalletLogHolder extends RecyclerView.ViewHolder {
        private TextView tvType;
        private TextView tvTime;
        private TextView tvAmount;

        public WalletLogHolder(View view) {
            super(view);
            tvType= (TextView) view.findViewById(R.id.tv_type);
            tvTime= (TextView) view.findViewById(R.id.tv_time);
            tvAmount= (TextView) view.findViewById(R.id.tv_amount);

        }
    }

    /**
     * Empties the rows and returns the same list instance, not a copy.
     */
    public List<WalletLogBean.data> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
