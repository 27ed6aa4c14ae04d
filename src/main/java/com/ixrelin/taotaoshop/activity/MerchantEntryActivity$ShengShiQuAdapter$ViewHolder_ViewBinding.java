/*
 * Binds the three views of an address-list row holder to the row's inflated layout and clears them
 * again. The constructor looks up each view by id and casts it, and fails with the quoted field
 * name when a view is missing. unbind drops the holder reference before nulling its fields, so a
 * second call finds no target and throws.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class MerchantEntryActivity$ShengShiQuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantEntryActivity.ShengShiQuAdapter.ViewHolder target;

  public MerchantEntryActivity$ShengShiQuAdapter$ViewHolder_ViewBinding(MerchantEntryActivity.ShengShiQuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantEntryActivity.ShengShiQuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.ivOk = null;
    target.rlItem = null;
  }
}
