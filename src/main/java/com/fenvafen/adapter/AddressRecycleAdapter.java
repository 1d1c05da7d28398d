/*
 * Shows a user's saved addresses in a RecyclerView and lets each row be made the default, edited
 * or deleted, or, in choose mode, picked as an address. Data enters only through updateList, which
 * replaces the backing list, and each bind reads fields from that list by position and wires the
 * row's click listeners. Server changes go through getCommonData from the base adapter, with a
 * loading dialog shown before the call and dismissed in both callbacks. Results are not applied to
 * the list here: a success posts an EventBus event so the listening screen can reload and call
 * updateList again.
 */
package com.fenvafen.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.activity.AddAddressActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.base.BaseRecyclerAdapter;
import com.fenvafen.bean.AddressListBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AddressRecycleAdapter extends BaseRecyclerAdapter {

    /**
     * Backing rows, read by getItemCount and every bind; updateList clears and refills this same
     * list instead of keeping the caller's list.
     */
    private List<AddressListBean.Addresses> list = new ArrayList<>();
    /**
     * When true, tapping a row posts it as the chosen address; it is only assigned when the
     * incoming list is non-empty, so an empty update keeps the previous value.
     */
    private boolean chooseAds;

    public AddressRecycleAdapter(Context context) {
        super(context);
    }

    /**
     * Clears first so a reload replaces rows rather than appending; a null or empty list leaves
     * the adapter empty, and notifyDataSetChanged redraws every row.
     */
    public void updateList(List<AddressListBean.Addresses> list, boolean chooseAds) {
        this.list.clear();
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            this.chooseAds = chooseAds;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_address_item, parent, false);
        return new AddressHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        final AddressHolder addHolder = (AddressHolder) holder;
        addHolder.itemView.setTag(position);
        // Forces wrap_content height on each bind, so a recycled view does not keep a height set
        // on an earlier bind.
        addHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        addHolder.tvName.setText(list.get(position).getUsername());
        addHolder.tvPhone.setText(list.get(position).getMobilePhone());
        // Province, city, district, postfix and unit are joined with no separators into one line.
        addHolder.address.setText(list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getDistrict()
                + list.get(position).getAddressPostfix() + list.get(position).getAddressUnit());

        // Status 0 marks the default address, so its checkbox is checked and labelled as the
        // default; any other status is unchecked and offers to set it as the default.
        if (list.get(position).getAddressStatus() == 0) {
            addHolder.mCheckbox.setChecked(true);
            addHolder.mCheckbox.setText("默认地址");
        } else {
            addHolder.mCheckbox.setChecked(false);
            addHolder.mCheckbox.setText("设为默认");
        }

        addHolder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox has already toggled when onClick runs, so isChecked gives the new
                // state; only checking sends the request, and unchecking just restores the label.
                if (addHolder.mCheckbox.isChecked()) {
                    addHolder.mCheckbox.setText("默认地址");
                    toSetAwaysAddress(position);
                } else {
                    addHolder.mCheckbox.setText("设为默认");
                }
            }
        });

        addHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureDelete(position);
            }
        });

        addHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole row goes in as a Serializable under "AddressData" so the edit screen
                // can fill in its fields.
                bundle.putSerializable("AddressData", list.get(position));
                IntentUtils.openActivity(context, AddAddressActivity.class, bundle);
            }
        });

        addHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside choose mode a row tap does nothing; in choose mode two events go out,
                // one carrying the chosen row and one with true for the address-manager screen.
                if (chooseAds) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.AddressRecycleAdapter_FragmentPostBill, list.get(position)));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.AddressRecycleAdapter_AddressManagerActivity, true));
                }
            }
        });

    }

    /**
     * 设置默认地址
     */
    private void toSetAwaysAddress(final int position) {
        // Sends the row's id together with the user id from SpUtils; the row is found by the
        // position captured when the row was bound.
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("addressId", list.get(position).getId());
        params.put("userId", SpUtils.getManId(context));
        getCommonData(params, "http://api.example:8888/setAwaysAddress", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                ShowDialogUtils.loadingDisMiss();
                ToastUtil.showShort(context, data.getMessage());
                // Only a code of "success" posts the refresh event, while the server's message is
                // toasted for every response.
                if (data.getCode().equals("success")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("Refresh", true);
                    // A bundle with Refresh set to true tells the address-manager listener to
                    // reload; the delete path posts the same event.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.AddAddressActivity_AddressManagerActivity, bundle));
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // The base callback runs first, then the loading dialog is dismissed so it does
                // not stay up after a failure, and the exception, which may be null, goes to
                // error.
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                error(e);
            }
        });
    }

    /**
     * Asks for confirmation first; only the positive button leads to toDelete, and the negative
     * one just closes the dialog.
     */
    private void sureDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要删除该地址吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toDelete(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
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
     * 删除
     */
    private void toDelete(final int i) {
        // Deletes by address id alone; unlike the set-default request, no user id is sent.
        ShowDialogUtils.showLoading(context);
        RequestParams params = new RequestParams();
        params.put("addressId", list.get(i).getId());
        getCommonData(params, "http://api.example:8888/deleteAddress", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                ShowDialogUtils.loadingDisMiss();
                ToastUtil.showShort(context, data.getMessage());
                // On success the row is not removed locally; the list only changes when the
                // listener reloads and calls updateList.
                if (data.getCode().equals("success")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("Refresh", true);
                    EventBus.getDefault().post(new EventCenter<>(EventCode.AddAddressActivity_AddressManagerActivity, bundle));
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                ShowDialogUtils.loadingDisMiss();
                error(e);
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated row so each bind can reuse them.
     */
    class AddressHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPhone;
        private TextView address;
        private CheckBox mCheckbox;
        private ImageButton btnEdit;
        private ImageButton btnDelete;

        public AddressHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            address = (TextView) itemView.findViewById(R.id.address);
            mCheckbox = itemView.findViewById(R.id.mCheckbox);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }

}
