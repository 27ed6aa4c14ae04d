/*
 * ScrollView that forwards each vertical scroll change to an optional listener after the default
 * handling has run, passing the previous and the new scroll offsets.
 */
package com.ixrelin.taotaoshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class HomeScrollView extends ScrollView {
    private OnScrollistener onScrollistener;

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollistener(OnScrollistener onScrollistener) {
        this.onScrollistener = onScrollistener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollistener != null) {
            onScrollistener.onScroll(oldt, t);
        }
    }

    /**
     * lastScrollY receives the old top offset and h receives the new one.
     */
    public interface OnScrollistener {
        void onScroll(int lastScrollY, int h);
    }
}
