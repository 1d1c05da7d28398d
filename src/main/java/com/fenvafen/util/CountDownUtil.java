/*
 * Turns a TextView into a countdown button: start disables clicks, optionally recolors it, and a
 * CountDownTimer ticking every second shows the remaining seconds, then restores clicks, sets the
 * retry text and the normal color. The setters return this so they can be chained before start,
 * and a color resource of 0 leaves the current color unchanged.
 */
package com.fenvafen.util;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：计时中不可点击，显示剩余秒数
 */
public class CountDownUtil {

    private final TextView textView;
    private long countDownMillis = 60 * 1000;
    private int countingColor;
    private int normalColor;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.countDownMillis = millis;
        return this;
    }

    public CountDownUtil setCountDownColor(int countingColorRes, int normalColorRes) {
        this.countingColor = countingColorRes;
        this.normalColor = normalColorRes;
        return this;
    }

    public void start() {
        textView.setClickable(false);
        if (countingColor != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), countingColor));
        }
        new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59,990 ms left shows 59s.
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setClickable(true);
                textView.setText("重新获取");
                if (normalColor != 0) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), normalColor));
                }
            }
        }.start();
    }
}
