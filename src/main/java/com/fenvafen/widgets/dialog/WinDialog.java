/*
 * Shows a win dialog whose caller-supplied text is displayed, maps the position index to a fixed
 * amount string, and on OK sends the stored user id with that amount through the base dialog's
 * getCommonData. A success code shows a short toast and closes the dialog, and a request error is
 * passed to the base error handler.
 */
package com.fenvafen.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseDialog;
import com.fenvafen.bean.RechargeBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class WinDialog extends BaseDialog {
    /**
     * Shown unchanged in tvNum.
     */
    private String string;
    /**
     * Index from 0 to 8 that toGetNum turns into the amount.
     */
    private int position;
    private Context context;
    /**
     * Amount sent with the request; it stays null when position is outside 0 to 8.
     */
    private String num;
    @BindView(R.id.tv_num)
    TextView tvNum;

    public WinDialog(@NonNull Context context, String string, int position) {
        super(context);
        this.context = context;
        this.string = string;
        this.position = position;
    }

    @BindView(R.id.btn_ok)
    ImageButton btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_win);
        // Binding has to follow setContentView, because the binder looks up tv_num and btn_ok in
        // the window's decor view, which holds the layout only after it is set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvNum.setText(string);
        // Sets num during creation, so it is ready before the OK button can be pressed.
        toGetNum();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        RequestParams params = new RequestParams();
        params.put("userId", SpUtils.getManId(context));
        params.put("amount", num);
        getCommonData(params, "http://www.recharge-server.example/rechargeBalance",
                new MyJsonCallBack<RechargeBean>() {

                    @Override
                    public void onResponse(RechargeBean response) {
                        // Any other code leaves the dialog open and shows nothing.
                        if (response.getCode().equals("success")) {
                            ToastUtil.showShort(context, "领取成功");
                            WinDialog.this.dismiss();
                        }

                    }

                    @Override
                    public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(call, response, e);
                        WinDialog.this.error(e);
                    }
                });

    }

    private void toGetNum() {
        // For example, position 3 gives "0.86"; with no default branch, any other value leaves num
        // unchanged.
        switch (position) {
            case 0:
                num = "0.16";
                break;
            case 1:
                num = "0.36";
                break;
            case 2:
                num = "0.66";
                break;
            case 3:
                num = "0.86";
                break;
            case 4:
                num = "1.66";
                break;
            case 5:
                num = "16.66";
                break;
            case 6:
                num = "16.86";
                break;
            case 7:
                num = "66.66";
                break;
            case 8:
                num = "88.88";
                break;
        }
    }
}
