// Stand-in for the PullToRefreshSwipeMenuListView variant of handmark's Android-PullToRefresh library: a
// PullToRefreshListView whose list is a com.baoyz SwipeMenuListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class PullToRefreshSwipeMenuListView extends PullToRefreshListView {
    public PullToRefreshSwipeMenuListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs) {
        return new SwipeMenuListView(context, attrs);
    }
}
