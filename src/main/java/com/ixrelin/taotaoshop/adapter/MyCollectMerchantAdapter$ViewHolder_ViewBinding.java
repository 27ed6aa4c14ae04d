/*
 * Binds the views of one favourite-merchant list row to the fields of
 * MyCollectMerchantAdapter.ViewHolder, then clears them again on unbind. The constructor finds
 * each field by its layout id inside the row view, and unbind nulls the same eleven fields. Any
 * field added to the holder with @BindView needs a lookup here and a matching clear in unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.StarBarView;

public class MyCollectMerchantAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards.
   */
  private MyCollectMerchantAdapter.ViewHolder target;

  public MyCollectMerchantAdapter$ViewHolder_ViewBinding(MyCollectMerchantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the row has no view with this id, and
    // the quoted field text is used in that error message.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    target.ivShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'ivShopAvatar'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.sbvScore = Utils.findRequiredViewAsType(source, R.id.sbv_score, "field 'sbvScore'", StarBarView.class);
    target.tvShopCredit = Utils.findRequiredViewAsType(source, R.id.tv_shop_credit, "field 'tvShopCredit'", TextView.class);
    target.tvShopComment = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment, "field 'tvShopComment'", TextView.class);
    target.tvAddressOrShopCollect = Utils.findRequiredViewAsType(source, R.id.tv_address_or_shop_collect, "field 'tvAddressOrShopCollect'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.llPingFen = Utils.findRequiredViewAsType(source, R.id.ll_pingfen, "field 'llPingFen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectMerchantAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, so a caller must release each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so unbind stays one-shot even if
    // clearing fails part way.
    this.target = null;

    target.ivType = null;
    target.tvType = null;
    target.ivIsSelect = null;
    target.ivShopAvatar = null;
    target.tvShopName = null;
    target.sbvScore = null;
    target.tvShopCredit = null;
    target.tvShopComment = null;
    target.tvAddressOrShopCollect = null;
    target.llItem = null;
    target.llPingFen = null;
  }
}
