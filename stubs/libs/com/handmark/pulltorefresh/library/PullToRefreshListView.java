// Stand-in for handmark's Android-PullToRefresh library: PullToRefreshListView wraps a ListView whose row 0 is
// the refresh header, as in the real one, so item positions count from 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {
    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = createListView(context, attrs);
        lv.addHeaderView(new FrameLayout(context), null, false);
        return lv;
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }
}
