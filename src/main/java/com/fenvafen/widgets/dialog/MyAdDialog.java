/*
 * Shows the dialog_image_loader layout under the caller's theme and closes when the image is
 * tapped.
 */
package com.fenvafen.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenvafen.R;

/**
 * 首页活动广告，点击关闭
 */
public class MyAdDialog extends Dialog {


    public MyAdDialog(Context context, int themeResId, boolean isLogin) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with ImageLoaderDialog, and no image is set in code here.
        setContentView(R.layout.dialog_image_loader);
        findViewById(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
