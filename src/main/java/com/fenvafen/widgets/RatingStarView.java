/*
 * Draws five stars in a row, colouring those below the rating, and sets the rating from touches.
 * setRating clamps to 0..5 and redraws. onTouchEvent maps the touch x to a whole star count.
 * onDraw builds each star as a linked chain of VertexF points and turns it into a closed Path.
 */
package com.fenvafen.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星：五颗星，点击或滑动到第几颗就评几分
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star cell defaults to 32 dp, so the wanted size is five cells wide by one tall,
        // e.g. 320x64 px at density 2.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) {
            // Ceil makes any touch inside a cell select that star: x=130 on a 320-wide view gives
            // 130/320*5=2.03, rounded up to 3; touches left of the view go negative and clamp to
            // 0, right of it clamp to 5.
            setRating((float) Math.ceil(event.getX() / getWidth() * STAR_COUNT));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are square, sized by the smaller of a fifth of the width and the full height.
        float size = Math.min(getWidth() / (float) STAR_COUNT, getHeight());
        for (int i = 0; i < STAR_COUNT; i++) {
            // The test i < rating also fills a partly reached star, e.g. a rating of 2.5 colours
            // stars 0 to 2.
            paint.setColor(i < rating ? Color.rgb(255, 170, 0) : Color.LTGRAY);
            canvas.drawPath(toPath(star(size * i + size / 2, size / 2, size / 2)), paint);
        }
    }

    /** 十个顶点依次相连的五角星 */
    private static VertexF star(float cx, float cy, float r) {
        VertexF first = null;
        VertexF last = null;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up and alternating outer radius r
            // with inner radius 0.4r, form the five points.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            VertexF v = new VertexF(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)));
            if (first == null) {
                first = v;
            } else {
                last.next = v;
            }
            last = v;
        }
        return first;
    }

    private static Path toPath(VertexF first) {
        Path path = new Path();
        path.moveTo(first.x, first.y);
        for (VertexF v = first.next; v != null; v = v.next) {
            path.lineTo(v.x, v.y);
        }
        path.close();
        return path;
    }
}
