/*
 * Binds the one ImageView of a HomeGrid2Adapter.ViewHolder to id item_home_iv2 when
 * ButterKnife.bind runs, and unbind clears it. A second unbind throws, because the first call
 * nulls the target.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class HomeGrid2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGrid2Adapter.ViewHolder target;

  public HomeGrid2Adapter$ViewHolder_ViewBinding(HomeGrid2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHomeIv = Utils.findRequiredViewAsType(source, R.id.item_home_iv2, "field 'itemHomeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeGrid2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeIv = null;
  }
}
