/*
 * Finds the four views of a payment-type row (logo, name, description and check mark) and assigns
 * them to CollageOrderPayAdapter.ViewHolder's fields. Unbind nulls the same four fields.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class CollageOrderPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollageOrderPayAdapter.ViewHolder target;

  public CollageOrderPayAdapter$ViewHolder_ViewBinding(CollageOrderPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row lacks the id or the view has another type, and the message
    // names the quoted field. A layout mismatch therefore shows up as soon as the holder is bound.
    target.mItemPayWayIvLogo = Utils.findRequiredViewAsType(source, R.id.item_pay_way_iv_logo, "field 'mItemPayWayIvLogo'", ImageView.class);
    target.mItemPayWayTvName = Utils.findRequiredViewAsType(source, R.id.item_pay_way_tv_name, "field 'mItemPayWayTvName'", TextView.class);
    target.mItemPayWayTvDescription = Utils.findRequiredViewAsType(source, R.id.item_pay_way_tv_description, "field 'mItemPayWayTvDescription'", TextView.class);
    target.mItemPayWayIvCheck = Utils.findRequiredViewAsType(source, R.id.item_pay_way_iv_check, "field 'mItemPayWayIvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollageOrderPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mItemPayWayIvLogo = null;
    target.mItemPayWayTvName = null;
    target.mItemPayWayTvDescription = null;
    target.mItemPayWayIvCheck = null;
  }
}
