/*
 * Fills and clears the three view fields of one row holder in the region picker list. The
 * constructor looks up each view by id under the given row view and assigns it to the holder;
 * unbind clears those fields. Utils.findRequiredViewAsType uses the quoted field name in its error
 * message when a required view is absent.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class AddAddressActivity$ShengShiQuAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind so a later call can tell the bindings are already
   * cleared.
   */
  private AddAddressActivity.ShengShiQuAdapter.ViewHolder target;

  public AddAddressActivity$ShengShiQuAdapter$ViewHolder_ViewBinding(
      AddAddressActivity.ShengShiQuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity.ShengShiQuAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one nulls target before clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.ivOk = null;
    target.rlItem = null;
  }
}
