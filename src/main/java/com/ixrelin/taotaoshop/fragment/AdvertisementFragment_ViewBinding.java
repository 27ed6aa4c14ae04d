/*
 * Binds AdvertisementFragment's six view fields from its root view and clears them again on
 * unbind.
 */
package com.ixrelin.taotaoshop.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyGridView;

public class AdvertisementFragment_ViewBinding implements Unbinder {
  private AdvertisementFragment target;

  /**
   * source must contain all six ids, such as the fragment's inflated layout.
   */
  public AdvertisementFragment_ViewBinding(AdvertisementFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the given type; the quoted field
    // name goes into the error message when either fails.
    target.sv_advertisement = Utils.findRequiredViewAsType(source, R.id.sv_advertisement, "field 'sv_advertisement'", PullToRefreshScrollView.class);
    target.integralShopLv = Utils.findRequiredViewAsType(source, R.id.integral_shop_lv, "field 'integralShopLv'", MyGridView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    target.tv_advertisement_total = Utils.findRequiredViewAsType(source, R.id.tv_advertisement_total, "field 'tv_advertisement_total'", TextView.class);
    target.tv_advertisement_today = Utils.findRequiredViewAsType(source, R.id.tv_advertisement_today, "field 'tv_advertisement_today'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertisementFragment target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding holds no fragment
    // afterwards.
    this.target = null;

    target.sv_advertisement = null;
    target.integralShopLv = null;
    target.tvTop = null;
    target.ll_top = null;
    target.tv_advertisement_total = null;
    target.tv_advertisement_today = null;
  }
}
