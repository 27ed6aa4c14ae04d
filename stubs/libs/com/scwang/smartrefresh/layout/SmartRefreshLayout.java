// Stand-in for SmartRefreshLayout 1.x: a layout around one content view that, when enabled, refreshes on a
// pull down at the content's top and loads more on a pull up at its bottom (or on autoLoadMore()), showing a
// label until finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int pull;
    private OnRefreshLoadMoreListener listener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = label(context, "正在刷新...");
        footer = label(context, "正在加载...");
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        label.setVisibility(GONE);
        return label;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || refreshing) {
            return false;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    private void refresh() {
        // Nothing in this stub sets refreshing back to false. After one refresh, touches and
        // autoLoadMore() are refused from then on. SmartRefreshLayout ends a refresh in
        // finishRefresh(), which this stub and its RefreshLayout lack.
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    private void track(MotionEvent ev) {
        View content = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0 && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                pull = 1;
            } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                pull = -1;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return false;
        }
        track(ev);
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return false;
        }
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (pull > 0) {
                refresh();
            } else if (pull < 0) {
                autoLoadMore();
            }
            pull = 0;
        }
        return true;
    }
}
