/*
 * Looks up the courier-name and order-number text views, the toolbar and the two MyListView lists
 * of LogisticsDetailsActivity, and assigns them to its fields. No listeners are attached here.
 * unbind nulls the same five fields, and calling it a second time throws.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyListView;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsActivity target;

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    // This uses the decor view as root, so it works only after LogisticsDetailsActivity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvLogisticsList = Utils.findRequiredViewAsType(source, R.id.lv_logistics_list, "field 'lvLogisticsList'", MyListView.class);
    target.lvShopList = Utils.findRequiredViewAsType(source, R.id.lv_shop_list, "field 'lvShopList'", MyListView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailsActivity target = this.target;
    // The target is cleared on the first unbind, so a repeat call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvLogisticsList = null;
    target.lvShopList = null;
    target.tvExpressCompany = null;
    target.tvOrderNo = null;
  }
}
