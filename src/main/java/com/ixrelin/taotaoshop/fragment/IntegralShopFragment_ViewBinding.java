/*
 * Binds three views from an inflated layout into IntegralShopFragment's fields and clears them
 * again on unbind. The constructor looks each view up by resource id, and ButterKnife's required
 * lookups throw if a view is missing or has the wrong type.
 */
package com.ixrelin.taotaoshop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;

public class IntegralShopFragment_ViewBinding implements Unbinder {
  private IntegralShopFragment target;

  public IntegralShopFragment_ViewBinding(IntegralShopFragment target, View source) {
    this.target = target;

    target.integralShopLv = Utils.findRequiredViewAsType(source, R.id.integral_shop_lv, "field 'integralShopLv'", PullToRefreshListView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    IntegralShopFragment target = this.target;
    // Unbinding may happen only once: target is nulled below, so a second call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralShopLv = null;
    target.tvTop = null;
    target.viewTop = null;
  }
}
