/*
 * Binds the ten views of a HomeGrid3Adapter.ViewHolder, one image and nine text views, to their
 * resource ids inside a product cell when ButterKnife.bind runs in the holder's constructor.
 * unbind nulls the target first, so a second call throws. It then clears every field so the holder
 * no longer references the cell's views.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class HomeGrid3Adapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGrid3Adapter.ViewHolder target;

  public HomeGrid3Adapter$ViewHolder_ViewBinding(HomeGrid3Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view there is not of the
    // requested type.
    target.itemHomeIv = Utils.findRequiredViewAsType(source, R.id.item_home_iv3, "field 'itemHomeIv'", ImageView.class);
    target.item_home_goods_name = Utils.findRequiredViewAsType(source, R.id.item_home_goods_name, "field 'item_home_goods_name'", TextView.class);
    target.item_home_limit_buy = Utils.findRequiredViewAsType(source, R.id.item_home_limit_buy, "field 'item_home_limit_buy'", TextView.class);
    target.item_home_goods_price_1 = Utils.findRequiredViewAsType(source, R.id.item_home_goods_price_1, "field 'item_home_goods_price_1'", TextView.class);
    target.item_home_goods_price = Utils.findRequiredViewAsType(source, R.id.item_home_goods_price, "field 'item_home_goods_price'", TextView.class);
    // tvTaoZi is bound to id tvTaoZiDaiJinQuan; the field and the id have different names, so both
    // this line and the holder's annotation must follow any rename.
    target.tvTaoZi = Utils.findRequiredViewAsType(source, R.id.tvTaoZiDaiJinQuan, "field 'tvTaoZi'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tvGetMoney, "field 'tvGetMoney'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    target.item_home_sales = Utils.findRequiredViewAsType(source, R.id.item_home_sales, "field 'item_home_sales'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGrid3Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeIv = null;
    target.item_home_goods_name = null;
    target.item_home_limit_buy = null;
    target.item_home_goods_price_1 = null;
    target.item_home_goods_price = null;
    target.tvTaoZi = null;
    target.tvTag1 = null;
    target.tvGetMoney = null;
    target.tvTag2 = null;
    target.item_home_sales = null;
  }
}
