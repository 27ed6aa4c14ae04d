/*
 * Wires a RechargeRecordActivity's layout into its recycler view and pull-to-refresh fields, and
 * sends back-row clicks to the activity's onClick. unbind reverses this, and a second call throws.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyRecyclerView;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    private RechargeRecordActivity target;

    private View linLeftBackView;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
        this.target = target;

        target.rechargeRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.rechargeRecordRecyclerView, "field 'rechargeRecordRecyclerView'", MyRecyclerView.class);
        target.rechargeRecordRefreshScrollview = Utils.findRequiredViewAsType(source, R.id.rechargeRecordRefreshScrollview, "field 'rechargeRecordRefreshScrollview'", PullToRefreshScrollView.class);
        // The back row has only a click handler, so its view is kept here just to detach the
        // listener later.
        linLeftBackView = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
        linLeftBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nulls the stored target before clearing the fields, so a repeated call hits the check and
     * throws.
     */
    @Override
    public void unbind() {
        RechargeRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rechargeRecordRecyclerView = null;
        target.rechargeRecordRefreshScrollview = null;

        linLeftBackView.setOnClickListener(null);
        linLeftBackView = null;
    }
}
