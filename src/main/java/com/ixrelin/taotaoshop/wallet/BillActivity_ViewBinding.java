/*
 * Binds BillActivity's recycler and pull-to-refresh fields to its layout and routes back-row taps
 * to target.onClick. unbind() clears both fields and the listener, and throws if called a second
 * time.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyRecyclerView;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View linLeftBackView;

  public BillActivity_ViewBinding(BillActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    target.billLv = Utils.findRequiredViewAsType(source, R.id.billLv, "field 'billLv'", MyRecyclerView.class);
    target.billRefreshScrollview = Utils.findRequiredViewAsType(source, R.id.billRefreshScrollview, "field 'billRefreshScrollview'", PullToRefreshScrollView.class);
    // The back row is only a click source, so its view is kept solely to remove the listener
    // later.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billLv = null;
    target.billRefreshScrollview = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
