/*
 * Binds the views of one ShoppingCartJifenAdapter.ViewHolder row by looking up each id in the
 * source view and storing the typed result in the holder field of the same name. unbind then sets
 * all of those fields back to null. The constructor must run first, and unbind may be called only
 * once.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ShoppingCartJifenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartJifenAdapter.ViewHolder target;

  public ShoppingCartJifenAdapter$ViewHolder_ViewBinding(ShoppingCartJifenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, using the quoted field name in its message, when an id is
    // absent or of another type, so every id here must exist in the row layout.
    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'mTvSku'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mTvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'mTvMinus'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'mTvPlus'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartJifenAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIsSelect = null;
    target.llItem = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvSku = null;
    target.mTvPrice = null;
    target.mTv = null;
    target.mTvMinus = null;
    target.mTvNum = null;
    target.mTvPlus = null;
  }
}
