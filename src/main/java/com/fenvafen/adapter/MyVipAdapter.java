/*
 * Shows membership plan labels as RecyclerView rows, each styled by its label and carrying a join
 * button that opens PayVipActivity. Callers add labels through updateList, which appends, and
 * empty them with clearList, while getItemCount follows the same backing list. onBindViewHolder
 * matches each row's text against two fixed labels to choose the backgrounds and the integer sent
 * to PayVipActivity under "identify".
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fenvafen.R;
import com.fenvafen.activity.PayVipActivity;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVipAdapter extends BaseRecyclerAdapter {

    /**
     * Rows in display order; updateList only appends to it and clearList is the only way entries
     * are dropped.
     */
    private List<String> list = new ArrayList<>();
    private int identify;


    public MyVipAdapter(Context context) {
        super(context);
    }

    /**
     * Appends rather than replaces, so calling it twice with ["年卡"] gives two identical rows. A
     * null or empty list adds nothing but still triggers a full refresh.
     */
    public void updateList(List<String> list) {
        if (list != null && list.size() > 0){
            this.list.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_vip, parent, false);
        return new MyVipHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyVipHolder myVipHolder = (MyVipHolder) holder;
        myVipHolder.itemView.setTag(position);
        // Forces the row to wrap its content whatever height the inflated layout set.
        myVipHolder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;


        // Exact string match on the label: "年卡" gets the first background pair and sends 1 under
        // "identify", "月卡" gets the second pair and sends 2. A label matching neither branch
        // leaves the holder's backgrounds and click listener as they were.
        if(list.get(position).equals("年卡")){
            myVipHolder.llVipBg.setBackgroundResource(R.drawable.ic_bg_vip);
            myVipHolder.ibJoin.setBackgroundResource(R.drawable.ic_btn_join);
            identify = 1;
            myVipHolder.ibJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("identify",1);
                    IntentUtils.openActivity(context,
                            PayVipActivity.class,bundle);
                }
            });
        }else if(list.get(position).equals("月卡")){
            myVipHolder.llVipBg.setBackgroundResource(R.drawable.ic_bg_vip2);
            myVipHolder.ibJoin.setBackgroundResource(R.drawable.ic_btn_join2);
            identify = 2;
            myVipHolder.ibJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("identify",2);
                    IntentUtils.openActivity(context,
                            PayVipActivity.class,bundle);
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

    class MyVipHolder extends RecyclerView.ViewHolder {

        private LinearLayout llVipBg;
        private ImageButton ibJoin;

        public MyVipHolder(View view) {
            super(view);

            llVipBg = (LinearLayout) view.findViewById(R.id.ll_vip_bg);
            ibJoin = (ImageButton) view.findViewById(R.id.ib_join);
        }
    }

    /**
     * Empties the backing list in place and returns that same list object, so the caller holds the
     * adapter's own list.
     */
    public List<String> clearList(){
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
