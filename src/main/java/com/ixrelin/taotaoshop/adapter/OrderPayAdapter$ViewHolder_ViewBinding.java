/*
 * Binds the logo, name, description and check-mark views of one payment-type row to an
 * OrderPayAdapter.ViewHolder, and clears them on unbind. The constructor resolves all four ids
 * under the row view and casts them. It fails with the quoted field name if one is missing or of
 * another type.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class OrderPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPayAdapter.ViewHolder target;

  public OrderPayAdapter$ViewHolder_ViewBinding(OrderPayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemPayWayIvLogo = Utils.findRequiredViewAsType(source, R.id.item_pay_way_iv_logo, "field 'mItemPayWayIvLogo'", ImageView.class);
    target.mItemPayWayTvName = Utils.findRequiredViewAsType(source, R.id.item_pay_way_tv_name, "field 'mItemPayWayTvName'", TextView.class);
    target.mItemPayWayTvDescription = Utils.findRequiredViewAsType(source, R.id.item_pay_way_tv_description, "field 'mItemPayWayTvDescription'", TextView.class);
    target.mItemPayWayIvCheck = Utils.findRequiredViewAsType(source, R.id.item_pay_way_iv_check, "field 'mItemPayWayIvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPayAdapter.ViewHolder target = this.target;
    // A second unbind fails because the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemPayWayIvLogo = null;
    target.mItemPayWayTvName = null;
    target.mItemPayWayTvDescription = null;
    target.mItemPayWayIvCheck = null;
  }
}
