/*
 * Shows a full-screen sheet for sharing an app download link to WeChat or WeChat Moments through
 * JShare, or for opening the QR-code share screen. Tapping either WeChat row calls share, which
 * builds one fixed set of ShareParams and hands it to JShareInterface.share. On Android 6.0 and
 * later, share first asks for the storage permissions. The result comes back to mShareListener,
 * which dismisses the popup and passes any toast text to handler as a Message. The overridden
 * dismiss clears and nulls handler, and the listener's null checks on it stop further work after
 * that.
 */
package com.fenvafen.widgets.PopupWindow;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.fenvafen.R;
import com.fenvafen.activity.MainActivity;
import com.fenvafen.activity.ShareQrCodeActivity;
import com.fenvafen.base.BasePopWin;
import com.fenvafen.bean.GameTimesBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SharePopWin extends BasePopWin {

    private static final String TAG = "SharePopWin";
    private LinearLayout share_wechat;
    private LinearLayout share_wechat_circle;
    private LinearLayout share_qrcode;
    private TextView tv_cancel;
    private LinearLayout dis_pop;
    private View view;
    private Context mContext;
    /**
     * Shows msg.obj as a short toast only when it is a non-empty string, so a message without text
     * shows nothing. It is built with the no-argument constructor, so it runs on the looper of the
     * thread that creates this popup.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String toastText = (String) msg.obj;
            if (!TextUtils.isEmpty(toastText)){
                Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Wires the rows of the inflated layout: cancel and dis_pop both dismiss, the two WeChat rows
     * call share with the JShare platform name, and the QR-code row opens ShareQrCodeActivity and
     * then dismisses.
     */
    public SharePopWin(Context context) {
        super(context);
        mContext = context;

        view = LayoutInflater.from(mContext).inflate(R.layout.activity_share, null);

        share_wechat = (LinearLayout) view.findViewById(R.id.share_wechat);
        share_wechat_circle = (LinearLayout) view.findViewById(R.id.share_wechat_circle);
        share_qrcode = (LinearLayout) view.findViewById(R.id.share_qrcode);
        dis_pop = (LinearLayout) view.findViewById(R.id.dis_pop);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dis_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(Wechat.Name);

            }
        });
        share_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(WechatMoments.Name);

            }
        });
        share_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.openActivity(mContext,ShareQrCodeActivity.class);
                dismiss();
            }
        });
        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * Shares the same title, text, download URL and logo bitmap to the platform named by name, for
     * example Wechat.Name. From API 23 on, the share runs only in onGranted, after both storage
     * permissions are granted; if they are denied, a toast asks the user to enable them and
     * nothing is shared. Below API 23 these permissions are granted at install, so the parameters
     * are built and shared at once.
     */
    private void share(String name){
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,};
            AndPermission.with(mContext)
                    .permission(mPermissionList)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ShareParams shareParams = new ShareParams();
                            shareParams.setTitle("LK");
                            shareParams.setText("LK 代取最后一公里快递。所有快递贴心、暖心送到您手上");
                            shareParams.setShareType(3);
                            shareParams.setUrl("http://www.parcel-app.example/downPage/down.html");
                            // The logo is decoded from resources again on each share.
                            shareParams.setImageData(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.logo_new_share));
                            JShareInterface.share(name, shareParams, mShareListener);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtil.showShort(mContext, "请手动开启相应权限，否则无法正常使用");
                        }
                    })
                    .start();
        }else {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle("LK");
            shareParams.setText("LK 代取最后一公里快递。所有快递贴心、暖心送到您手上");
            shareParams.setShareType(3);
            shareParams.setUrl("http://www.parcel-app.example/downPage/down.html");
            shareParams.setImageData(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.logo_new_share));
            JShareInterface.share(name, shareParams, mShareListener);
        }


    }

    /**
     * Takes the JShare result. Each callback does nothing once handler is null, which is the case
     * after dismiss has run.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (handler != null){
                // This message has no obj, so handleMessage shows no toast. The dismiss that
                // follows also clears any message still queued.
                Message msg = handler.obtainMessage();
                handler.sendMessage(msg);
                dismiss();
            }
        }

        @Override
        public void onError(Platform platform, int i, int errorCode, Throwable throwable) {
            if (handler != null){
                Message msg = handler.obtainMessage();
                // Joins the prefix, the throwable's message (or an empty string when the throwable
                // is null), "---" and errorCode. For example, a null throwable with code 2 gives
                // the prefix followed by "---2".
                msg.obj = "分享失败:"+(throwable!=null?throwable.getMessage():"")+"---"+errorCode ;
                Logger.dd(TAG, ""+msg.obj);
                // dismiss runs before sendToTarget so that its removeCallbacksAndMessages cannot
                // drop this message. The message already holds the handler as its target, so the
                // toast still shows after the field is nulled.
                dismiss();
                msg.sendToTarget();
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享取消";
                // Same order as in onError: dismiss first, then send, so the cancel toast survives
                // the queue clear.
                dismiss();
                msg.sendToTarget();
            }
        }
    };

    /**
     * Also drops every queued message and nulls handler. Because handler stays null, a later share
     * from this same instance gets neither a toast nor the listener's dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Returns at once when no user id is stored. Otherwise it posts the id through the base
     * class's getCommonData. On a success code, flag 1 opens MainActivity, and any other flag
     * builds an alert dialog holding the server's message, whose confirm button dismisses this
     * popup. Request errors are passed to the base class's error.
     */
    private void toGetTimes() {
        if(TextUtils.isEmpty(SpUtils.getManId(mContext))){
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", SpUtils.getManId(mContext));
        getCommonData(requestParams, "http://www.parcel-app.example:8888/getGameTimes", new MyJsonCallBack<GameTimesBean>() {
            @Override
            public void onResponse(GameTimesBean response) {
                String code = response.getCode();
                // getCode must not be null here, because equals is called on it directly.
                if (code.equals("success")) {
                    if (response.getFlag() == 1) {
                        IntentUtils.openActivity(mContext, MainActivity.class);
                    }else {
                        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
                        normalDialog.setTitle("提示");
                        normalDialog.setMessage(response.getMessage());
                        normalDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dismiss();
                                    }
                                });
                    }
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                error(e);
            }
        });
    }
}
