/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves.
 * A vertical container for the list: a downward pull at the top starts a refresh, an upward pull at the
 * bottom starts loading more; autoRefresh()/autoLoadmore() start them from code. No header animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    /**
     * This stub ignores the flag, unlike SmartRefreshLayout, where it decides whether loading more
     * may start while the list does not yet fill the layout.
     */
    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
    }

    public void setLoadmoreFinished(boolean finished) {
        this.loadmoreFinished = finished;
    }

    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadmore() {
        if (loading || !enableLoadmore || loadmoreFinished || loadmoreListener == null) {
            return false;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
        return true;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }

    public void finishLoadmoreWithNoMoreData() {
        loading = false;
        loadmoreFinished = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            View content = getChildAt(0);
            float dy = ev.getY() - downY;
            return (dy > 0 && !content.canScrollVertically(-1)) || (dy < 0 && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getY() > downY) {
                autoRefresh();
            } else if (event.getY() < downY) {
                autoLoadmore();
            }
        }
        return true;
    }
}
