/*
 * Fills the image field of a Shop1Adapter.ViewHolder from an inflated row and can clear it again.
 * ButterKnife.bind in the holder's constructor reaches this constructor.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class Shop1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Shop1Adapter.ViewHolder target;

  public Shop1Adapter$ViewHolder_ViewBinding(Shop1Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no item_shop1_iv_pic or that view is not an ImageView; the quoted
    // field name appears in the error.
    target.mItemShop1IvPic = Utils.findRequiredViewAsType(source, R.id.item_shop1_iv_pic, "field 'mItemShop1IvPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    Shop1Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemShop1IvPic = null;
  }
}
