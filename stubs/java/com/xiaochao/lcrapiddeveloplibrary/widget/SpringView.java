/*
 * Stand-in for LCRapidDevelop's class com.xiaochao.lcrapiddeveloplibrary.widget.SpringView
 * (liaoinstan's SpringView pull-to-refresh container). The library is not served by any
 * registry; this file keeps only the members the app calls, doing the real work with plain
 * Android views: it hosts its XML child; a vertical drag that starts where the content cannot
 * scroll further and travels past a threshold runs the listener when the finger is lifted,
 * onRefresh() for a pull down at the top (the header then shows "正在刷新..." until
 * onFinishFreshAndLoad()), onLoadmore() for a pull up at the bottom.
 */
package com.xiaochao.lcrapiddeveloplibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;

public class SpringView extends FrameLayout {

    /** Height of the header, in dp; the content must be pulled this far (after damping). */
    private static final int HEADER_HEIGHT_DP = 60;
    /** The content follows the finger at this rate. */
    private static final float DRAG_RATE = 0.5f;

    private OnFreshListener listener;
    private DefaultHeader header;

    private final int touchSlop;
    private final int headerHeight;

    private float downX;
    private float downY;
    private boolean dragging;
    /** +1 while pulling down (refresh), -1 while pulling up (load more). */
    private int direction;
    private boolean refreshing;
    private float offset;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        if (header != null) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        }
        applyOffset();
    }

    /** Ends a refresh (or load): the header hides and the content goes back in place. */
    public void onFinishFreshAndLoad() {
        refreshing = false;
        dragging = false;
        offset = 0;
        if (header != null) {
            header.setActivated(false);
            header.setSelected(false);
        }
        applyOffset();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(ev.getX(), ev.getY());
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(ev.getX(), ev.getY());
                }
                if (dragging) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    startDragIfNeeded(ev.getX(), ev.getY());
                }
                if (dragging) {
                    drag(ev.getY());
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (!refreshing) {
                        offset = 0;
                        if (header != null) {
                            header.setSelected(false);
                        }
                        applyOffset();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfNeeded(float x, float y) {
        if (refreshing) {
            return;
        }
        float dy = y - downY;
        float dx = x - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && !canContentScroll(-1)) {
            dragging = true;
            direction = 1;
        } else if (dy < 0 && !canContentScroll(1)) {
            dragging = true;
            direction = -1;
        }
    }

    private void drag(float y) {
        float raw = (y - downY) * DRAG_RATE;
        offset = direction > 0 ? Math.max(0f, raw) : Math.min(0f, raw);
        if (header != null && direction > 0) {
            header.setSelected(offset >= headerHeight);
        }
        applyOffset();
    }

    private void release() {
        dragging = false;
        if (direction > 0 && offset >= headerHeight) {
            refreshing = true;
            offset = header != null ? headerHeight : 0;
            if (header != null) {
                header.setSelected(false);
                header.setActivated(true);
            }
            applyOffset();
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (direction < 0 && -offset >= headerHeight) {
            offset = 0;
            applyOffset();
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            offset = 0;
            if (header != null) {
                header.setSelected(false);
            }
            applyOffset();
        }
    }

    /** Moves the content by the current offset and slides the header in above it. */
    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                child.setTranslationY(offset);
            }
        }
        if (header != null) {
            float shown = Math.max(0f, offset);
            header.setTranslationY(shown - headerHeight);
            header.setVisibility(shown > 0 || refreshing ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Whether some visible view of the content can still scroll in that direction (-1 up, 1 down). */
    private boolean canContentScroll(int dir) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && canScroll(child, dir)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int dir) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(dir)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), dir)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }
}
