/*
 * Attaches the icon and name views of one category cell to a SeckillClassifyAdapter.ViewHolder by
 * id, throwing with the quoted field name if either view is missing or of another type, and nulls
 * them again on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class SeckillClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillClassifyAdapter.ViewHolder target;

  public SeckillClassifyAdapter$ViewHolder_ViewBinding(SeckillClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemYmOrgClassifyIv = Utils.findRequiredViewAsType(source, R.id.item_ym_org_classify_iv, "field 'itemYmOrgClassifyIv'", ImageView.class);
    target.itemYmOrgClassifyTv = Utils.findRequiredViewAsType(source, R.id.item_ym_org_classify_tv, "field 'itemYmOrgClassifyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SeckillClassifyAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYmOrgClassifyIv = null;
    target.itemYmOrgClassifyTv = null;
  }
}
