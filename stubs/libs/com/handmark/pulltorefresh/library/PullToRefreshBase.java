// Stand-in for handmark's Android-PullToRefresh library: PullToRefreshBase wraps a refreshable view; pulled past
// an edge its mode allows (or set refreshing) it calls its refresh listener, with a pull, release and
// refreshing label at that edge.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Lacks the real library's MANUAL_REFRESH_ONLY mode; the pull directions and the default of
     * pulling from the start match it.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLabel header;
    private final LoadingLabel footer;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode pulling;
    private float downY;
    private float distance;
    private boolean refreshing;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The labels are fixed Chinese strings here, whereas the real library reads them from
        // string resources that follow the device locale.
        header = new LoadingLabel(context, "下拉刷新…", "放开以刷新…");
        footer = new LoadingLabel(context, "上拉加载…", "放开以加载…");
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * A bare text line that is only shown or hidden; the real loading layouts carry an icon and
     * are scrolled into view as the user pulls.
     */
    private static class LoadingLabel extends TextView implements ILoadingLayout {
        CharSequence pullLabel;
        CharSequence releaseLabel;
        CharSequence refreshingLabel = "正在载入…";

        LoadingLabel(Context context, CharSequence pullLabel, CharSequence releaseLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setVisibility(GONE);
        }

        void show(CharSequence label) {
            setText(label);
            setVisibility(label == null ? GONE : VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            this.pullLabel = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            this.refreshingLabel = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            this.releaseLabel = releaseLabel;
        }
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) {
                    header.setPullLabel(label);
                }
                if (includeEnd) {
                    footer.setPullLabel(label);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) {
                    header.setRefreshingLabel(label);
                }
                if (includeEnd) {
                    footer.setRefreshingLabel(label);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) {
                    header.setReleaseLabel(label);
                }
                if (includeEnd) {
                    footer.setReleaseLabel(label);
                }
            }
        };
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(refreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
        this.listener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
        this.listener = null;
    }

    public final void setRefreshing() {
        if (!refreshing) {
            refresh(mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.show(null);
        footer.show(null);
    }

    private LoadingLabel label(Mode from) {
        return from == Mode.PULL_FROM_START ? header : footer;
    }

    private void refresh(Mode from) {
        refreshing = true;
        label(from).show(label(from).refreshingLabel);
        if (listener != null) {
            listener.onRefresh(this);
        } else if (listener2 != null) {
            if (from == Mode.PULL_FROM_START) {
                listener2.onPullDownToRefresh(this);
            } else {
                listener2.onPullUpToRefresh(this);
            }
        }
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (pulling == null) {
                if (dy > touchSlop && mode.permitsPullFromStart() && !refreshableView.canScrollVertically(-1)) {
                    pulling = Mode.PULL_FROM_START;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && !refreshableView.canScrollVertically(1)) {
                    pulling = Mode.PULL_FROM_END;
                }
            }
            if (pulling != null) {
                distance = Math.abs(dy);
                LoadingLabel label = label(pulling);
                // The release state begins past three touch slops here; the real library switches
                // once the pull exceeds the loading layout's height.
                label.show(distance > 3 * touchSlop ? label.releaseLabel : label.pullLabel);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        track(ev);
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        track(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pulling != null) {
            Mode from = pulling;
            pulling = null;
            label(from).show(null);
            if (action == MotionEvent.ACTION_UP && distance > 3 * touchSlop) {
                refresh(from);
            }
        }
        return true;
    }
}
