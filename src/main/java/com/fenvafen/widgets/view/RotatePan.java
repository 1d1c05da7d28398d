/*
 * Draws ten equal pie sectors in alternating colours inside the largest centred square, with
 * sector 0 centred straight up and the rest running clockwise.
 */
package com.fenvafen.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抽奖转盘：十个扇区，0 号扇区从正上方顺时针排列
 */
public class RotatePan extends View {

    public static final int PANS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The oval is the centred square of side min(width, height), so the wheel stays round in a
        // non-square view.
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sweep = 360f / PANS;
        for (int i = 0; i < PANS; i++) {
            paint.setColor(i % 2 == 0 ? Color.rgb(255, 140, 0) : Color.rgb(255, 220, 120));
            // Canvas angles run clockwise from 3 o'clock, so sector i starts at −90 − 18 + 36i:
            // sector 0 spans −108 to −72, centred on straight up.
            canvas.drawArc(oval, -90 - sweep / 2 + i * sweep, sweep, true, paint);
        }
    }
}
