/*
 * Attaches the five views of one ordered-goods row to an OrderShopListAdapter.ViewHolder, finding
 * each by id in the row view, and nulls them again on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class OrderShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderShopListAdapter.ViewHolder target;

  public OrderShopListAdapter$ViewHolder_ViewBinding(OrderShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field, if the row lacks that id or holds a view of
    // another type.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderShopListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPicture = null;
    target.tvType = null;
    target.tvGoodsName = null;
    target.tvAttr = null;
    target.tvNum = null;
  }
}
