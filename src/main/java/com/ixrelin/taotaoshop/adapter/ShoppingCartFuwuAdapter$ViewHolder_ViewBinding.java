/*
 * Attaches every view of a shopping-cart row, from the selection tick and clickable body to the
 * quantity controls, to a ShoppingCartFuwuAdapter.ViewHolder. unbind releases them again.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ShoppingCartFuwuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartFuwuAdapter.ViewHolder target;

  public ShoppingCartFuwuAdapter$ViewHolder_ViewBinding(ShoppingCartFuwuAdapter.ViewHolder target,
      View source) {
    // target is remembered only so unbind can clear the same holder later.
    this.target = target;

    // Any id missing from the row, or bound to a view of another class, makes construction throw
    // with the field named in the message.
    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'mTvSku'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'mTvMinus'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'mTvPlus'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFuwuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivIsSelect = null;
    target.llItem = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvSku = null;
    target.mTvPrice = null;
    target.mTvMinus = null;
    target.mTvNum = null;
    target.mTvPlus = null;
  }
}
