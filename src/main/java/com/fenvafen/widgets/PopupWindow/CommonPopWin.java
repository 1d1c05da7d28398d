/*
 * Shows a full-screen popup listing strings through a CommonTimeAdapter, which closes from its own
 * cancel button, from its root layout, or on an event posted elsewhere. The constructor inflates
 * the layout, fills the adapter and registers the instance with the default EventBus. Dismiss
 * unregisters it, so the subscription lasts from construction until dismiss is called. Closing
 * through the popup's own views also posts a Clear event, while closing on an incoming event only
 * dismisses.
 */
package com.fenvafen.widgets.PopupWindow;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenvafen.R;
import com.fenvafen.adapter.CommonTimeAdapter;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonPopWin extends PopupWindow {
    private Context mContext;
    private View view;
    private RecyclerView recyclerView;
    private CommonTimeAdapter commonTimeAdapter;
    private Button btnCancel;
    private LinearLayout llFather;

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24+ a full-height popup covers the anchor, so limit it to the space below
        if (Build.VERSION.SDK_INT >= 24) {
            // Takes the anchor's visible bounds in screen coordinates. With a 1920-pixel-tall
            // display and an anchor whose bottom edge is at 300, the popup gets a height of 1620
            // pixels.
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public CommonPopWin(Context context, List<String> list) {
        super(context);
        this.mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.common_pop_win, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        llFather = (LinearLayout) view.findViewById(R.id.ll_father);
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        commonTimeAdapter = new CommonTimeAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commonTimeAdapter);
        commonTimeAdapter.updateList(list);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This is posted after dismiss has already unregistered this instance, so only
                // other subscribers receive it.
                EventBus.getDefault().post(new EventCenter<>(EventCode.Clear, true));
            }
        });

        // A tap on the layout's root view closes the popup the same way as cancel and posts the
        // same Clear event.
        llFather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                EventBus.getDefault().post(new EventCenter<>(EventCode.Clear, true));
            }
        });
        this.setContentView(view);
        // The popup is full-screen by default; on API 24 and later, showAsDropDown replaces this
        // height just before showing.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
    }

    /**
     * This listens for ListTimeAdapter_SchoolTimePopWin, the same code SchoolTimePopWin handles,
     * so one such event closes both popups when both are registered. The data is cast to boolean,
     * so a null or non-Boolean payload throws instead of being ignored.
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
