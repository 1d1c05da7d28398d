/*
 * Stand-in for the zxinglibrary camera scanner (com.yzq.zxinglibrary), which no registry serves; the camera is
 * a device. It answers at once with the text handed to it through setNextResult (a test or the start command)
 * as the extra "codedContent", or cancels when none was handed.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static String nextResult;

    public static void setNextResult(String text) {
        nextResult = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextResult == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", nextResult));
            nextResult = null;
        }
        finish();
    }
}
