/* Stand-in for JiGuang JShare (cn.jiguang.share), which no registry serves: its debug log. */
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {

    public static void dd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
