/*
 * Links the four views of a Shop3Adapter row to its ViewHolder fields and nulls them on unbind.
 * After unbind, the holder's views must not be used.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class Shop3Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Shop3Adapter.ViewHolder target;

  public Shop3Adapter$ViewHolder_ViewBinding(Shop3Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or names a view of another type, so the
    // inflated row must define all four ids.
    target.itemShop3IvPic = Utils.findRequiredViewAsType(source, R.id.item_shop3_iv_pic, "field 'itemShop3IvPic'", ImageView.class);
    target.itemShop3TvName = Utils.findRequiredViewAsType(source, R.id.item_shop3_tv_name, "field 'itemShop3TvName'", TextView.class);
    target.itemShop3TvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop3_tv_price, "field 'itemShop3TvPrice'", TextView.class);
    target.itemShop3Tv = Utils.findRequiredViewAsType(source, R.id.item_shop3_tv, "field 'itemShop3Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Shop3Adapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise try to clear a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShop3IvPic = null;
    target.itemShop3TvName = null;
    target.itemShop3TvPrice = null;
    target.itemShop3Tv = null;
  }
}
