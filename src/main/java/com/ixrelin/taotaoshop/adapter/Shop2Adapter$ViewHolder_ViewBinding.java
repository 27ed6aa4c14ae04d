/*
 * Connects the image, name and price views of a Shop2Adapter row to the fields of its ViewHolder,
 * and clears those fields on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

/**
 * Binds Shop2Adapter.ViewHolder. Each lookup throws if the view is missing or has another type.
 */
public class Shop2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Shop2Adapter.ViewHolder target;

  public Shop2Adapter$ViewHolder_ViewBinding(Shop2Adapter.ViewHolder target, View source) {
    // target is kept so unbind knows which holder to clear; a null target marks the bindings as
    // already cleared.
    this.target = target;

    target.itemShop2IvPic = Utils.findRequiredViewAsType(source, R.id.item_shop2_iv_pic, "field 'itemShop2IvPic'", ImageView.class);
    target.itemShop2TvName = Utils.findRequiredViewAsType(source, R.id.item_shop2_tv_name, "field 'itemShop2TvName'", TextView.class);
    target.itemShop2TvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop2_tv_price, "field 'itemShop2TvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    Shop2Adapter.ViewHolder target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above trips on any later call.
    this.target = null;

    target.itemShop2IvPic = null;
    target.itemShop2TvName = null;
    target.itemShop2TvPrice = null;
  }
}
