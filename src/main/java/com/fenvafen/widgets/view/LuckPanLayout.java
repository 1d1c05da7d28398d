/*
 * Frame around a RotatePan child that spins it to a chosen sector and reports when it stops.
 * rotate finds the child, animates its rotation from 0 through five full turns less the sector's
 * angle, and calls AnimationEndListener with the same position when the animation ends.
 */
package com.fenvafen.widgets.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 转盘外框：转动其中的 RotatePan，停在中奖扇区后通知 endAnimation
 */
public class LuckPanLayout extends FrameLayout {

    private static final int ROUNDS = 5;
    private AnimationEndListener listener;

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    /**
     * 转到 position 号扇区（指针在正上方）
     *
     * @param delayTime 每转一圈的毫秒数
     */
    public void rotate(final int position, int delayTime) {
        // If there are several RotatePan children, the last one found is rotated.
        RotatePan pan = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                pan = (RotatePan) getChildAt(i);
            }
        }
        // Sectors are 36 degrees apart, and turning back by 36·position brings that sector under
        // the top pointer: position 3 gives 1800 − 108 = 1692 degrees.
        float target = ROUNDS * 360f - position * 360f / RotatePan.PANS;
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, "rotation", 0, target);
        // Duration is ROUNDS × delayTime × 2, e.g. delayTime 600 gives 6000 ms; the long cast
        // keeps the product from overflowing int.
        animator.setDuration((long) ROUNDS * delayTime * 2);
        // Decelerating makes the pan slow to a stop on the sector.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.endAnimation(position);
                }
            }
        });
        animator.start();
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }
}
