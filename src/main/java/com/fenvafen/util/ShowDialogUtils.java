/*
 * ShowDialogUtils shows two kinds of loading dialog and a one-button hint dialog. show/disMiss and
 * showLoading/loadingDisMiss each work as a pair through a static field that holds the last dialog
 * shown. Because of this, each dismiss call needs an earlier show on its own field, or it meets a
 * null reference.
 */
package com.fenvafen.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.android.tu.loadingdialog.LoadingDailog;
import com.fenvafen.R;
import com.fenvafen.widgets.dialog.LoadingDialog;

public class ShowDialogUtils {

    private Context context;
    /**
     * Holds only the most recent dialog. Calling show twice replaces the reference, so only the
     * second dialog can then be dismissed.
     */
    private static LoadingDailog dialog;
    private static LoadingDialog mDialog;

    public static void show(Context context) {
        dialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();

    }

    public static void disMiss(){
        dialog.dismiss();
    }

    /**
     * The hint dialog has the title 提示 and a single 确定 button that closes it. No reference to it
     * is kept, so nothing else can dismiss it.
     */
    public static void showHint(Context context, String str) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(str);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    public static void showLoading(Context context){
        // A LoadingDialog with the R.style.LoadingDialog theme, separate from the LoadingDailog
        // that show builds.
        mDialog = new LoadingDialog(context,R.style.LoadingDialog);
        mDialog.show();
    }

    public static void loadingDisMiss(){
        mDialog.dismiss();
    }

}
