// Stand-in for the com.taobao.library vertical banner: VerticalBannerView shows one adapter item at a time
// and, once started, moves on to the next item every 4 seconds.
package com.taobao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class VerticalBannerView extends LinearLayout {
    private static final long GAP = 4000;

    private BaseBannerAdapter adapter;
    private View itemView;
    private int position;
    private boolean started;
    private final Runnable next = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            position = (position + 1) % adapter.getCount();
            // The single item view is rebound in place, with no slide. The library's banner
            // alternates two item views and moves between them with a vertical animation.
            adapter.setItem(itemView, adapter.getItem(position));
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter adapter) {
        stop();
        removeAllViews();
        this.adapter = adapter;
        position = 0;
        itemView = null;
        if (adapter.getCount() > 0) {
            itemView = adapter.getView(this);
            adapter.setItem(itemView, adapter.getItem(0));
            addView(itemView);
        }
    }

    public void start() {
        if (!started && adapter != null && adapter.getCount() > 1) {
            started = true;
            postDelayed(next, GAP);
        }
    }

    public void stop() {
        removeCallbacks(next);
        started = false;
    }
}
