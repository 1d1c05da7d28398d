/*
 * Stand-in for JiGuang JShare (cn.jiguang.share), which no registry serves: a share service is not rebuilt.
 * No WeChat client is on this device, so every share is reported to the listener as an error, as the real
 * service reports a missing client; the last share is kept for a test to read.
 */
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

public class JShareInterface {

    public static final int ACTION_SHARE = 9;
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;
    private static ShareParams lastShare;

    public static void share(final String platName, ShareParams params, final PlatActionListener listener) {
        lastShare = params;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(platName), ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                        new IllegalStateException(platName + " client not installed"));
            }
        });
    }

    public static ShareParams getLastShare() {
        return lastShare;
    }
}
