/*
 * Loading indicator dialog styled by the caller's theme; taps outside do not close it, while the
 * back key still can, as a Dialog is cancelable by default.
 */
package com.fenvafen.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fenvafen.R;

/**
 * 加载中
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
