/*
 * Binds the name TextView of an ExchangeWayAdapter.ViewHolder by resource id when ButterKnife.bind
 * runs in the holder's constructor, and unbind clears it again. A second unbind throws because the
 * first one already dropped the target.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ExchangeWayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeWayAdapter.ViewHolder target;

  public ExchangeWayAdapter$ViewHolder_ViewBinding(ExchangeWayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemExchangeTvName = Utils.findRequiredViewAsType(source, R.id.item_exchange_tv_name, "field 'itemExchangeTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeWayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExchangeTvName = null;
  }
}
