/*
 * Binds the views of one order-goods row to the fields of an
 * OrderDetailsShopListAdapter.ViewHolder and clears them again. The constructor fills every field
 * from the row view at once, and unbind nulls the same set of fields, so the two lists must name
 * the same fields. An instance is single use: after unbind it holds no target.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class OrderDetailsShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsShopListAdapter.ViewHolder target;

  /**
   * Each lookup fetches the view with the given id under source and casts it to the named class.
   * The quoted field name appears in the error raised when the id is absent or the view has
   * another type, so the row layout must contain all eleven ids.
   */
  public OrderDetailsShopListAdapter$ViewHolder_ViewBinding(OrderDetailsShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.tv_see_tuihuo = Utils.findRequiredViewAsType(source, R.id.tv_see_tuihuo, "field 'tv_see_tuihuo'", TextView.class);
    target.tvTuihuo = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo, "field 'tvTuihuo'", TextView.class);
    target.tv_go_comment = Utils.findRequiredViewAsType(source, R.id.tv_go_comment, "field 'tv_go_comment'", TextView.class);
    target.rlYiFaHuo = Utils.findRequiredViewAsType(source, R.id.rl_yifahuo, "field 'rlYiFaHuo'", RelativeLayout.class);
    target.tvGoodsFreight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tvGoodsFreight'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsShopListAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields makes a second unbind call fail with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPicture = null;
    target.tvGoodsName = null;
    target.tvAttr = null;
    target.tvGoodsMoney = null;
    target.tvNum = null;
    target.tvGoPay = null;
    target.tv_see_tuihuo = null;
    target.tvTuihuo = null;
    target.tv_go_comment = null;
    target.rlYiFaHuo = null;
    target.tvGoodsFreight = null;
  }
}
