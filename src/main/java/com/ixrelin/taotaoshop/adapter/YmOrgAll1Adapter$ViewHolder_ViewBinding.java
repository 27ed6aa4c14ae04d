/*
 * Binds the category row's name text and its indicator view into the holder, and unbind() clears
 * both and the target, throwing if called again.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmOrgAll1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private YmOrgAll1Adapter.ViewHolder target;

  public YmOrgAll1Adapter$ViewHolder_ViewBinding(YmOrgAll1Adapter.ViewHolder target, View source) {
    this.target = target;

    target.itemYmOrgTvName = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_name, "field 'itemYmOrgTvName'", TextView.class);
    // This lookup checks only that the id exists, so the field keeps the plain View type and any
    // view class works.
    target.itemYmOrgTvView = Utils.findRequiredView(source, R.id.item_ym_org_tv_view, "field 'itemYmOrgTvView'");
  }

  @Override
  public void unbind() {
    YmOrgAll1Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYmOrgTvName = null;
    target.itemYmOrgTvView = null;
  }
}
