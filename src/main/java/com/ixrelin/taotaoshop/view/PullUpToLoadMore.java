/*
 * Two-page vertical container: the first child sits above the second, and the group scrolls
 * between scrollY 0 (page 0) and the first child's height (page 1). A drag is taken from the
 * children only after it passes the touch slop and the current page's child cannot scroll further
 * in that direction. Releasing snaps to a page, animated by the Scroller through computeScroll. At
 * least two children are required because the page checks read children 0 and 1.
 */
package com.ixrelin.taotaoshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class PullUpToLoadMore extends ViewGroup {
    private final Scroller scroller;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private int position;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with the group's own specs, and the group takes the full size it
        // is given.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    private int pageTop() {
        return getChildAt(0).getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // This method sees each ACTION_DOWN before onTouchEvent does, so lastY is ready for
            // the drag. Stopping the Scroller lets a finger catch a running animation.
            downY = lastY = ev.getY();
            scroller.forceFinished(true);
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop
                && (position == 0 ? dy < 0 && !getChildAt(0).canScrollVertically(1)
                : dy > 0 && !getChildAt(1).canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int y = (int) (getScrollY() + lastY - event.getY());
                // Scrolling is clamped between the two page positions.
                scrollTo(0, Math.max(0, Math.min(pageTop(), y)));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fifth of the height decides the snap. With height 1000 and pageTop 1000, page
                // 0 released at 250 moves to page 1 and at 150 returns to page 0. Page 1 goes back
                // to page 0 when released below 800.
                int threshold = getHeight() / 5;
                if (position == 0 && getScrollY() > threshold) {
                    smoothScroll(pageTop(), true, 1);
                } else if (position == 1 && getScrollY() < pageTop() - threshold) {
                    smoothScroll(0, true, 0);
                } else {
                    smoothScroll(position == 0 ? 0 : pageTop(), true, position);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void smoothScroll(int y, boolean animate, int position) {
        // position is updated at once, before any animation ends, so interception during the
        // animation already uses the target page.
        this.position = position;
        scroller.forceFinished(true);
        if (animate) {
            scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 300);
            invalidate();
        } else {
            scrollTo(0, y);
        }
    }

    public void scrollToTop() {
        // Each child's own scroll is reset before the group animates back to page 0.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).scrollTo(0, 0);
        }
        smoothScroll(0, true, 0);
    }

    @Override
    public void computeScroll() {
        // Advances the animation one step per redraw until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
