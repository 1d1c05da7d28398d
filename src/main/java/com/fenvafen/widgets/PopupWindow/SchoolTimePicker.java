/*
 * Shows a full-screen, animated picker whose list is loaded from a remote service, with two tabs
 * that reload it for a different flag. The constructor inflates the layout, wires the adapter,
 * registers the instance with the default EventBus and starts loading the first tab with flag "0".
 * Each tab tap recolors both tabs and calls toGetData again. The request and its error handling go
 * through getCommonData and error, inherited from BasePopWin. The popup closes from its cancel
 * button or when a TimePickerAdapter_SchoolTimePicker event carrying true arrives, and dismiss
 * unregisters it from EventBus.
 */
package com.fenvafen.widgets.PopupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenvafen.R;
import com.fenvafen.adapter.TimePickerAdapter;
import com.fenvafen.base.BasePopWin;
import com.fenvafen.bean.ListBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SchoolTimePicker extends BasePopWin {

    private Context mContext;
    private View view;
    private RecyclerView recyclerView;
    private TimePickerAdapter timePickerAdapter;
    private Button btnCancel;
    private TextView btnNormal, btnSpecial, tvNoData;
    private List<String> list = new ArrayList<>();

    public SchoolTimePicker(Context context) {
        super(context);
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.take_school_time_pop, null);
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        btnNormal = (TextView) view.findViewById(R.id.btn_normal);
        btnSpecial = (TextView) view.findViewById(R.id.btn_special);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        timePickerAdapter = new TimePickerAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(timePickerAdapter);
        // Loads the list at construction with flag "0", the same flag the normal tab uses, so
        // content is present before any tab is tapped.
        toGetData("0");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The tapped tab gets a white background and the other tab gets gray, which marks the flag
        // the current list belongs to.
        btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNormal.setBackgroundColor(context.getResources().getColor(R.color.white));
                btnSpecial.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
                toGetData("0");
            }
        });

        btnSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNormal.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
                btnSpecial.setBackgroundColor(context.getResources().getColor(R.color.white));
                toGetData("1");
            }
        });

        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * Sends the given flag together with a fixed m value and refreshes the list when the reply
     * arrives. Each reply replaces the adapter contents rather than adding to them.
     */
    private void toGetData(String flag) {
        RequestParams params = new RequestParams();
        params.put("flag", flag);
        params.put("m", "10");
        getCommonData(params, "http://www.service.example:8888/getDownListOrder", new MyJsonCallBack<ListBean>() {
            @Override
            public void onResponse(ListBean response) {
                if (response != null) {
                    // ListBean is assignable to List<String>, so the reply itself becomes the
                    // list. The adapter is cleared first so that entries from the other tab do not
                    // remain. An empty but non-null reply still shows the empty RecyclerView
                    // instead of tvNoData.
                    list = response;
                    timePickerAdapter.clearList();
                    timePickerAdapter.updateList(list);
                    tvNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Only a null reply switches to the no-data text.
                    tvNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);

            }
        });
    }

    /**
     * No thread mode is set, so EventBus calls this on the posting thread. A null or non-Boolean
     * payload makes the boolean cast throw.
     */
    @Subscribe
    public void onEventMainThread(EventCenter event) {
        int eventCode = event.getEventCode();
        if (eventCode == EventCode.TimePickerAdapter_SchoolTimePicker) {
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
