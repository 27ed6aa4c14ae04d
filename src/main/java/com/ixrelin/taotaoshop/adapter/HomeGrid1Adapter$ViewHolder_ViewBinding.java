/*
 * Binds the one ImageView of a HomeGrid1Adapter.ViewHolder to id item_home_iv1 when
 * ButterKnife.bind runs, and unbind clears it. Calling unbind twice throws, because the first call
 * nulls the target.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class HomeGrid1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGrid1Adapter.ViewHolder target;

  public HomeGrid1Adapter$ViewHolder_ViewBinding(HomeGrid1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHomeIv = Utils.findRequiredViewAsType(source, R.id.item_home_iv1, "field 'itemHomeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeGrid1Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeIv = null;
  }
}
