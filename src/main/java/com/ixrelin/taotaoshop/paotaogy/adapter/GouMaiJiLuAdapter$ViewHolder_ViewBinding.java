/*
 * Looks up each view of a GouMaiJiLuAdapter.ViewHolder row in the inflated item layout and stores
 * it in the holder's fields, then sets those same fields back to null on unbind. The constructor
 * does every lookup at once, and unbind reverses it and may run only once per binding object.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class GouMaiJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled in unbind, so a null value marks
   * this binding as already released.
   */
  private GouMaiJiLuAdapter.ViewHolder target;

  public GouMaiJiLuAdapter$ViewHolder_ViewBinding(GouMaiJiLuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name as its description, so a layout that lacks the id, or has
    // a view of another type under it, fails here when the row is created rather than later in
    // getView.
    target.tvTransactionThingName = Utils.findRequiredViewAsType(source, R.id.tv_transactionThingName, "field 'tvTransactionThingName'", TextView.class);
    target.tvRealCount = Utils.findRequiredViewAsType(source, R.id.tv_realCount, "field 'tvRealCount'", TextView.class);
    target.tvSellerNo = Utils.findRequiredViewAsType(source, R.id.tv_sellerNo, "field 'tvSellerNo'", TextView.class);
    target.tvSellerRealName = Utils.findRequiredViewAsType(source, R.id.tv_sellerRealName, "field 'tvSellerRealName'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creationTime, "field 'tvCreationTime'", TextView.class);
    target.tvLatestBuyerStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_latestBuyerStatusTime, "field 'tvLatestBuyerStatusTime'", TextView.class);
    target.llLatestBuyerStatusTime = Utils.findRequiredViewAsType(source, R.id.ll_latestBuyerStatusTime, "field 'llLatestBuyerStatusTime'", LinearLayout.class);
    target.ivBuyerStatus = Utils.findRequiredViewAsType(source, R.id.iv_iv_buyerStatus, "field 'ivBuyerStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    GouMaiJiLuAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionThingName = null;
    target.tvRealCount = null;
    target.tvSellerNo = null;
    target.tvSellerRealName = null;
    target.tvCreationTime = null;
    target.tvLatestBuyerStatusTime = null;
    target.llLatestBuyerStatusTime = null;
    target.ivBuyerStatus = null;
  }
}
