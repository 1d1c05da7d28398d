/*
 * Lists SchoolAdsBean.data entries by their current name and turns a tap on a row into an EventBus
 * post rather than navigating itself. updateList appends entries and records a single int current
 * alongside them, and clearList empties the entries. Each tap packs the tapped row's fields and
 * that stored int into a Bundle, so whichever subscriber listens for the event code acts on the
 * choice.
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.bean.SchoolAdsBean;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewAdslistAdapter extends BaseRecyclerAdapter {

    private List<SchoolAdsBean.data> list = new ArrayList<>();
    private SchoolAdsBean.data mData;
    /**
     * One value for the whole list rather than one per row; every tapped row reports the same
     * number.
     */
    private int current;


    public NewAdslistAdapter(Context context) {
        super(context);
    }

    /**
     * Appends entries, and current is overwritten only when the incoming list has items. Example:
     * updateList(rows, 2) then updateList(emptyList, 5) leaves current at 2 and still refreshes
     * the view.
     */
    public void updateList(List<SchoolAdsBean.data> list,int current) {
        if (list != null && list.size() > 0){
            this.list.addAll(list);
            this.current = current;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_new_ads_pop_item, parent, false);
        return new NewListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewListHolder newListHolder = (NewListHolder) holder;
        newListHolder.itemView.setTag(position);
        // Forces the row to wrap its content whatever height the inflated layout set.
        newListHolder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;

        newListHolder.tvAds.setText(list.get(position).getCurrentName());


        // Subscribers recognise this tap by its event code. The Bundle holds the row's name, id
        // and flag plus the current value from the last non-empty updateList.
        newListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The row's fields are read from the list at tap time using the position captured
                // when the row was bound.
                bundle.putString("currentName",list.get(position).getCurrentName());
                bundle.putString("currentId",list.get(position).getCurrentId());
                bundle.putString("flag",list.get(position).getFlag());
                bundle.putInt("current",current);

                EventBus.getDefault().post(new EventCenter<Bundle>(EventCode.NewAdslistAdapter_TakeNewAdsPopWin,bundle));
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

    class NewListHolder extends RecyclerView.ViewHolder {

        private TextView tvAds;

        public NewListHolder(View view) {
            super(view);

            tvAds = (TextView) view.findViewById(R.id.tv_ads);

        }
    }

    /**
     * current is not reset here; it keeps its last value until the next non-empty updateList.
     */
    public List<SchoolAdsBean.data> clearList(){
        list.clear();
        notifyDataSetChanged();
        return list;
    }
}
