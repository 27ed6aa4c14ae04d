/*
 * Connects the four view fields of the recommendation row holder to views in one row by id, and
 * clears them on unbind. Each lookup fails at bind time, naming the field, if the id is absent or
 * the view is not the expected type. unbind drops the target before clearing, so a second call
 * throws IllegalStateException.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class IntegralGoodsDetail2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becoming null marks the binding as cleared.
   */
  private IntegralGoodsDetail2Adapter.ViewHolder target;

  public IntegralGoodsDetail2Adapter$ViewHolder_ViewBinding(IntegralGoodsDetail2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIntegralGoodsDetailIvImg = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_detail_iv_img, "field 'itemIntegralGoodsDetailIvImg'", ImageView.class);
    target.itemIntegralGoodsDetailTvName = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_detail_tv_name, "field 'itemIntegralGoodsDetailTvName'", TextView.class);
    target.itemIntegralGoodsDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_detail_tv_price, "field 'itemIntegralGoodsDetailTvPrice'", TextView.class);
    target.itemIntegralGoodsDetailTv = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_detail_tv, "field 'itemIntegralGoodsDetailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralGoodsDetail2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind fail at the null check
    // above.
    this.target = null;

    target.itemIntegralGoodsDetailIvImg = null;
    target.itemIntegralGoodsDetailTvName = null;
    target.itemIntegralGoodsDetailTvPrice = null;
    target.itemIntegralGoodsDetailTv = null;
  }
}
