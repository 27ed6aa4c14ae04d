/*
 * Binds the toolbar, web view and phone-number text of ExplainsActivity to the activity's fields,
 * and routes phone taps to its onClick through a debouncing listener. unbind nulls those fields
 * and detaches the listener; calling it twice throws IllegalStateException.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ExplainsActivity_ViewBinding implements Unbinder {
    private ExplainsActivity target;

    /**
     * The phone view is kept so unbind can remove its click listener.
     */
    private View mobileView;

    public ExplainsActivity_ViewBinding(ExplainsActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ExplainsActivity_ViewBinding(final ExplainsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webExplain = Utils.findRequiredViewAsType(source, R.id.webExplain, "field 'webExplain'", WebView.class);
        // Found untyped first, because the view is both a field and the click source.
        View view = Utils.findRequiredView(source, R.id.tvMobileNum, "field 'tvMobileNum' and method 'onClick'");
        target.tvMobileNum = Utils.castView(view, R.id.tvMobileNum, "field 'tvMobileNum'", TextView.class);
        mobileView = view;
        // Drops clicks that arrive before the previous one has been handled, then forwards to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.onClick(clicked);
                                    }
                                }
        );

    }

    @Override
    public void unbind() {
        ExplainsActivity target = this.target;
        // Clearing target first makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webExplain = null;
        target.tvMobileNum = null;

        // The listener is detached so the view no longer holds the activity.
        mobileView.setOnClickListener(null);
        mobileView = null;

    }
}
