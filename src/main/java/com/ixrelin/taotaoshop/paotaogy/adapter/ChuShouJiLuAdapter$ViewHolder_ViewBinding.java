/*
 * Binds eight views of ChuShouJiLuAdapter.ViewHolder from a row view and sets them back to null on
 * unbind: six TextViews, the LinearLayout around the latest seller status time, and the status
 * ImageView. The holder is held in target from construction until unbind.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ChuShouJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChuShouJiLuAdapter.ViewHolder target;

  public ChuShouJiLuAdapter$ViewHolder_ViewBinding(ChuShouJiLuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, with the field name in the message, if the row has no view with the id or
    // the view has another type, so item_chu_shou_ji_lu must hold all eight ids.
    target.tvTransactionThingName = Utils.findRequiredViewAsType(source, R.id.tv_transactionThingName, "field 'tvTransactionThingName'", TextView.class);
    target.tvTransactionCount = Utils.findRequiredViewAsType(source, R.id.tv_transactionCount, "field 'tvTransactionCount'", TextView.class);
    target.tvBuyerNo = Utils.findRequiredViewAsType(source, R.id.tv_buyerNo, "field 'tvBuyerNo'", TextView.class);
    target.tvBuyerRealName = Utils.findRequiredViewAsType(source, R.id.tv_buyerRealName, "field 'tvBuyerRealName'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creationTime, "field 'tvCreationTime'", TextView.class);
    target.tvLatestSellerStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_latestSellerStatusTime, "field 'tvLatestSellerStatusTime'", TextView.class);
    target.llLatestSellerStatusTime = Utils.findRequiredViewAsType(source, R.id.ll_latestSellerStatusTime, "field 'llLatestSellerStatusTime'", LinearLayout.class);
    target.ivSellerStatus = Utils.findRequiredViewAsType(source, R.id.iv_sellerStatus, "field 'ivSellerStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChuShouJiLuAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; it nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionThingName = null;
    target.tvTransactionCount = null;
    target.tvBuyerNo = null;
    target.tvBuyerRealName = null;
    target.tvCreationTime = null;
    target.tvLatestSellerStatusTime = null;
    target.llLatestSellerStatusTime = null;
    target.ivSellerStatus = null;
  }
}
