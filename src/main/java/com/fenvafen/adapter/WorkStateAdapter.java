/*
 * Shows the selectable work states as text rows and places a tick on the one matching the current
 * workState. updateList supplies the labels, the current state and the dialog that hosts the list
 * in a single call. Tapping a row maps its label to an online status and sends it together with
 * the stored id through getCommonData. A success response shows that row's tick, closes the dialog
 * and posts the chosen label as an event. Any other code shows the server's message.
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.base.BaseBean;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.dialog.WorkStateDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

//工作状态 adapter
public class WorkStateAdapter extends BaseRecyclerAdapter {

    private List<String> list = new ArrayList<>();
    /**
     * Read by the bind switch: 0 ticks the "休息" row, 1 ticks the "工作" row, and any other value
     * leaves tick visibility as it was.
     */
    private int workState;
    /**
     * Closed after a successful state change; it is set only through updateList.
     */
    private WorkStateDialog workStateDialog;




    public WorkStateAdapter(Context context) {
        super(context);
    }

    /**
     * The state and dialog are stored only when the list is non-empty, so an empty call keeps the
     * earlier values, and a null dialog stays null.
     */
    public void updateList(List<String> list, int workState, WorkStateDialog workStateDialog) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            this.workState = workState;
            this.workStateDialog = workStateDialog;
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_work_state_item, parent, false);
        return new WorkStateHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WorkStateHolder stateHolder = (WorkStateHolder) holder;
        stateHolder.itemView.setTag(position);
        stateHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        stateHolder.textView.setText(list.get(position));

        //workState为0时勾选"休息"，为1时勾选"工作"
        switch (workState) {
            case 0:
                if (list.get(position).equals("休息")) {
                    stateHolder.imageView.setVisibility(View.VISIBLE);
                } else {
                    stateHolder.imageView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (list.get(position).equals("工作")) {
                    stateHolder.imageView.setVisibility(View.VISIBLE);
                } else {
                    stateHolder.imageView.setVisibility(View.GONE);
                }
                break;
        }
        //选择状态
        stateHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交选择状态给服务器
                postWorkState(stateHolder);

            }
        });
    }

    /**
     * The label maps back to onlineStatus: "工作" sends "1" and "休息" sends "0". A label matching
     * neither sends only the id, which is read from SpUtils.getManId.
     */
    private void postWorkState(final WorkStateHolder stateHolder) {
        RequestParams params = new RequestParams();
        if (stateHolder.textView.getText().equals("工作")) {
            params.put("onlineStatus", "1");
        } else if (stateHolder.textView.getText().equals("休息")) {
            params.put("onlineStatus", "0");
        }
        params.put("id", SpUtils.getManId(context));

        getCommonData(params, "http://api.example:8888/changeOnlineStatus", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                if (bean.getCode().equals("success")) {
                    //显示所选状态的勾选标记
                    stateHolder.imageView.setVisibility(View.VISIBLE);
                    // Depends on updateList having been given a non-empty list along with the
                    // dialog; otherwise this field is still null.
                    workStateDialog.dismiss();

                    //发送接单状态event
                    EventBus.getDefault().post(new EventCenter<>(EventCode.WorkStateAdapter_HomeActivity, stateHolder.textView.getText().toString()));
                } else {
                    ToastUtil.showShort(context, bean.getMessage());
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // On failure the dialog stays open and no tick changes; the adapter's error(e)
                // reports the exception.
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
     * Caches the label and tick views for each inflated row.
     */
    public class WorkStateHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;

        public WorkStateHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_tick);
            textView = (TextView) view.findViewById(R.id.tv_state);

        }
    }

    /**
     * Empties the labels and returns the same list instance; workState and the dialog keep their
     * values.
     */
    public List<String> clearList() {
        list.clear();
        notifyDataSetChanged();
        return list;
    }

}
