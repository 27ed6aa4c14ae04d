/*
 * Looks up each view of an item_lv_ym_zx row by resource id and assigns it to the matching
 * YmZxAdapter.ViewHolder field. The image is taken as an ImageView and the rest as TextViews.
 * unbind clears all ten fields again. ButterKnife.bind in the holder's constructor reaches this
 * constructor.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmZxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YmZxAdapter.ViewHolder target;

  /**
   * A missing id, or a view of another class, makes the lookup fail with the quoted field
   * description. Renaming an id in the layout therefore means changing both the line here and the
   * annotation in the holder.
   */
  public YmZxAdapter$ViewHolder_ViewBinding(YmZxAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemYmZxIvImg = Utils.findRequiredViewAsType(source, R.id.item_ym_zx_iv_img, "field 'itemYmZxIvImg'", ImageView.class);
    target.itemYmZxTvName = Utils.findRequiredViewAsType(source, R.id.item_ym_zx_tv_name, "field 'itemYmZxTvName'", TextView.class);
    target.item_ym_zx_tv_buy_count = Utils.findRequiredViewAsType(source, R.id.item_ym_zx_tv_buy_count, "field 'item_ym_zx_tv_buy_count'", TextView.class);
    target.item_ym_zx_tv_price = Utils.findRequiredViewAsType(source, R.id.item_ym_zx_tv_price, "field 'item_ym_zx_tv_price'", TextView.class);
    target.item_ym_zx_tv = Utils.findRequiredViewAsType(source, R.id.item_ym_zx_tv, "field 'item_ym_zx_tv'", TextView.class);
    target.tvTaoZiDaiJinQuan = Utils.findRequiredViewAsType(source, R.id.tvTaoZiDaiJinQuan, "field 'tvTaoZiDaiJinQuan'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tvGetMoney, "field 'tvGetMoney'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    target.item_home_limit_buy = Utils.findRequiredViewAsType(source, R.id.item_home_limit_buy, "field 'item_home_limit_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    YmZxAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws rather than clearing an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYmZxIvImg = null;
    target.itemYmZxTvName = null;
    target.item_ym_zx_tv_buy_count = null;
    target.item_ym_zx_tv_price = null;
    target.item_ym_zx_tv = null;
    target.tvTaoZiDaiJinQuan = null;
    target.tvGetMoney = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.item_home_limit_buy = null;
  }
}
