/*
 * Plain Dialog that lists strings in a RecyclerView and records the chosen one from EventBus
 * events. The adapter receives the list and this dialog. A selection arrives as an EventCenter
 * with code CommonListDialogAdapter_EmpowerActivity and the chosen String as data, which
 * getSelected returns.
 */
package com.fenvafen.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvafen.R;
import com.fenvafen.adapter.CommonListDialogAdapter;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 选项列表对话框：getStrings 为选中的一项，未选为空串
 */
public class CommonListDialog extends android.app.Dialog {

    private final Context context;
    private final List<String> list;
    /**
     * Stays "" until a matching event arrives, so an empty string means nothing was chosen.
     */
    private String selected = "";

    public CommonListDialog(@NonNull Context context, List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CommonListDialogAdapter adapter = new CommonListDialogAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.updateList(list, this);
        // Registration happens when onCreate runs on first show; dismiss removes it again.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(EventCenter event) {
        if (event.getEventCode() == EventCode.CommonListDialogAdapter_EmpowerActivity) {
            selected = (String) event.getData();
        }
    }

    @Override
    public void dismiss() {
        // The check lets a dismiss before onCreate, or a second dismiss, skip unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.dismiss();
    }

    public String getSelected() {
        return selected;
    }
}
