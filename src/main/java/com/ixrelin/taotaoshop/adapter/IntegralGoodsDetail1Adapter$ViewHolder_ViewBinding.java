/*
 * Connects each view field of the review adapter's row holder to the view with the matching id
 * inside one inflated row, and clears those fields again on unbind. The constructor does every
 * lookup at once through Utils.findRequiredViewAsType, which fails at bind time if an id is
 * missing from the row or the view has another type. The holder then keeps these references for as
 * long as the row is reused. unbind can succeed only once, because it drops its own target before
 * clearing the fields.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.StarBarView;

public class IntegralGoodsDetail1Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; becoming null is what marks this binding as already
   * cleared.
   */
  private IntegralGoodsDetail1Adapter.ViewHolder target;

  public IntegralGoodsDetail1Adapter$ViewHolder_ViewBinding(IntegralGoodsDetail1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is only used to name the field in the error raised when the view is
    // absent or of the wrong type.
    target.itemIntegralGoodsCommentIvImg = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_iv_img, "field 'itemIntegralGoodsCommentIvImg'", ImageView.class);
    target.itemIntegralGoodsCommentTvNick = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_tv_nick, "field 'itemIntegralGoodsCommentTvNick'", TextView.class);
    target.itemIntegralGoodsCommentRb = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_rb, "field 'itemIntegralGoodsCommentRb'", StarBarView.class);
    target.itemIntegralGoodsCommentTvTime = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_tv_time, "field 'itemIntegralGoodsCommentTvTime'", TextView.class);
    target.itemIntegralGoodsCommentTvContent = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_tv_content, "field 'itemIntegralGoodsCommentTvContent'", TextView.class);
    target.itemIntegralGoodsCommentGv = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_gv, "field 'itemIntegralGoodsCommentGv'", MyGridView.class);
    target.itemIntegralGoodsCommentTv = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_tv, "field 'itemIntegralGoodsCommentTv'", TextView.class);
    target.itemIntegralGoodsCommentTvReply = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_tv_reply, "field 'itemIntegralGoodsCommentTvReply'", TextView.class);
    target.itemIntegralGoodsCommentTvSkuName = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_tv_sku_name, "field 'itemIntegralGoodsCommentTvSkuName'", TextView.class);
    target.itemIntegralGoodsCommentLl = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_comment_ll, "field 'itemIntegralGoodsCommentLl'", LinearLayout.class);
    target.itemIntegralGoodsDetailIvImg = Utils.findRequiredViewAsType(source, R.id.item_integral_goods_detail_iv_img, "field 'itemIntegralGoodsDetailIvImg'", ImageView.class);
    // This field is a plain View, so it uses findRequiredView with no type check instead of the
    // typed lookup used above.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    IntegralGoodsDetail1Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views once it is unbound.
    target.itemIntegralGoodsCommentIvImg = null;
    target.itemIntegralGoodsCommentTvNick = null;
    target.itemIntegralGoodsCommentRb = null;
    target.itemIntegralGoodsCommentTvTime = null;
    target.itemIntegralGoodsCommentTvContent = null;
    target.itemIntegralGoodsCommentGv = null;
    target.itemIntegralGoodsCommentTv = null;
    target.itemIntegralGoodsCommentTvReply = null;
    target.itemIntegralGoodsCommentTvSkuName = null;
    target.itemIntegralGoodsCommentLl = null;
    target.itemIntegralGoodsDetailIvImg = null;
    target.view = null;
  }
}
