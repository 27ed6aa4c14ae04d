/*
 * Looks up each view of a goods-attribute row by its resource id and stores it in the matching
 * field of YmServiceDetailGoodsAttrAdapter.ViewHolder. unbind clears those fields again. The
 * holder's constructor reaches this constructor through ButterKnife.bind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmServiceDetailGoodsAttrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YmServiceDetailGoodsAttrAdapter.ViewHolder target;

  /**
   * Each lookup fails with the quoted field description if the row layout lacks that id, so the
   * layout and these fields must change together.
   */
  public YmServiceDetailGoodsAttrAdapter$ViewHolder_ViewBinding(YmServiceDetailGoodsAttrAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.itemTvGoodsAttrName = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_attr_name, "field 'itemTvGoodsAttrName'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.itemTvGoodsAttrValue = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_attr_value, "field 'itemTvGoodsAttrValue'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
  }

  @Override
  public void unbind() {
    YmServiceDetailGoodsAttrAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.itemTvGoodsAttrName = null;
    target.view4 = null;
    target.itemTvGoodsAttrValue = null;
    target.view5 = null;
  }
}
