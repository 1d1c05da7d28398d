/*
 * Shows a full-screen, animated popup that lists two string lists through a ListTimeAdapter. The
 * constructor fills the adapter and registers the instance with the default EventBus. The cancel
 * button, a tap on the root layout, or a ListTimeAdapter_SchoolTimePopWin event carrying true all
 * lead to dismiss, which unregisters it. Unlike CommonPopWin, closing through its own views posts
 * no Clear event.
 */
package com.fenvafen.widgets.PopupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenvafen.R;
import com.fenvafen.adapter.ListTimeAdapter;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SchoolTimePopWin extends PopupWindow {
    private Context mContext;
    private View view;
    private RecyclerView recyclerView;
    private ListTimeAdapter listTimeAdapter;
    private Button btnCancel;
    private LinearLayout llFather;

    public SchoolTimePopWin(Context context, List<String> firstList, List<String> secondList) {
        super(context);
        this.mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.school_time_pop, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        llFather = (LinearLayout) view.findViewById(R.id.ll_father);
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        listTimeAdapter = new ListTimeAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listTimeAdapter);
        // The adapter takes secondList first and firstList second, the reverse of the
        // constructor's parameter order.
        listTimeAdapter.updateList(secondList, firstList);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llFather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Outside touches may dismiss this popup, unlike CommonPopWin, which sets this to false.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * CommonPopWin also handles this event code, so one event carrying true closes every
     * registered instance of either class. The boolean cast throws on a null payload.
     */
    @Subscribe
    public void onEventMainThread(EventCenter event) {
        int eventCode = event.getEventCode();
        if (eventCode == EventCode.ListTimeAdapter_SchoolTimePopWin) {
            boolean data = (boolean) event.getData();
            if (event != null && data == true) {
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
