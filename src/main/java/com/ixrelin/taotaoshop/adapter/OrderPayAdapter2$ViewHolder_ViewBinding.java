/*
 * Attaches the four views of one pay-way row to an OrderPayAdapter2.ViewHolder: the constructor
 * finds each one by id in the row view and writes it into the holder's field, and unbind later
 * nulls those fields and drops the holder.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class OrderPayAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private OrderPayAdapter2.ViewHolder target;

  public OrderPayAdapter2$ViewHolder_ViewBinding(OrderPayAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field, when the row has no view with that id or the
    // view is of another type, so the row layout must hold all four ids.
    target.mItemPayWayIvLogo = Utils.findRequiredViewAsType(source, R.id.item_pay_way_iv_logo, "field 'mItemPayWayIvLogo'", ImageView.class);
    target.mItemPayWayTvName = Utils.findRequiredViewAsType(source, R.id.item_pay_way_tv_name, "field 'mItemPayWayTvName'", TextView.class);
    target.mItemPayWayTvDescription = Utils.findRequiredViewAsType(source, R.id.item_pay_way_tv_description, "field 'mItemPayWayTvDescription'", TextView.class);
    target.mItemPayWayIvCheck = Utils.findRequiredViewAsType(source, R.id.item_pay_way_iv_check, "field 'mItemPayWayIvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPayAdapter2.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemPayWayIvLogo = null;
    target.mItemPayWayTvName = null;
    target.mItemPayWayTvDescription = null;
    target.mItemPayWayIvCheck = null;
  }
}
