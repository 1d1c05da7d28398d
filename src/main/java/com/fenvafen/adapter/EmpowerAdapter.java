/*
 * Lists authorization entries, each showing a phone number, a name and a time string, with a
 * delete control on every row. Rows arrive through updateList, which appends to the current list.
 * Deleting asks the server to remove the entry by its id and, on success, posts an event so the
 * owning screen can reload; the list is not edited here. No loading dialog is shown around the
 * request.
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.base.BaseBean;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.bean.EmpowerBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class EmpowerAdapter extends BaseRecyclerAdapter {

    /**
     * Backing rows in display order; only the first two positions receive a heading.
     */
    private List<EmpowerBean.message> list = new ArrayList<>();

    public EmpowerAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the current rows, so a full reload needs clearList first; null or empty input
     * only triggers a redraw.
     */
    public void updateList(List<EmpowerBean.message> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_empower_item, parent, false);
        return new EmpowerAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EmpowerAdapterHolder viewHolder = (EmpowerAdapterHolder) holder;
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Headings exist only for positions 0 and 1; any later position leaves tvTitle as it
        // already is.
        if (position == 0){
            viewHolder.tvTitle.setText("授权信息一：");
        }
        if (position == 1){
            viewHolder.tvTitle.setText("授权信息二：");
        }
        viewHolder.phone.setText(list.get(position).getPhoneNumber());
        viewHolder.name.setText(list.get(position).getName());
        viewHolder.time.setText(list.get(position).getDateLineStr());

        viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at tap time, using the position captured when the row was bound.
                toDelData(list.get(position).getId());
            }
        });
    }

    /**
     * Sends the entry's id as "id" to the delete-authorization endpoint; the server's message is
     * toasted whatever code comes back.
     */
    private void toDelData(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        getCommonData(params, "http://api.example:8888/deleteAuthorizationUser", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                ToastUtil.showShort(context, data.getMessage());
                // Only the code "success" posts true to the empower screen so it can refresh its
                // list.
                if (data.getCode().equals("success")) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.EmpowerAdapter_EmpowerActivity, true));
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // Base error handling runs first, then the exception, which may be null, is passed
                // to error.
                super.onError(call, response, e);
                error(e);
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
     * Empties the rows and redraws; it returns the adapter's own list instance, not a copy.
     */
    public List<EmpowerBean.message> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }

    /**
     * Looks up the row views once per inflated row for reuse on every bind.
     */
    public class EmpowerAdapterHolder extends RecyclerView.ViewHolder {
        private TextView phone;
        private TextView name;
        private TextView time;
        private LinearLayout llDel;
        private TextView tvTitle;

        public EmpowerAdapterHolder(View itemView) {
            super(itemView);
            phone = (TextView) itemView.findViewById(R.id.tv_phone);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            llDel = (LinearLayout) itemView.findViewById(R.id.ll_del);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }

}
