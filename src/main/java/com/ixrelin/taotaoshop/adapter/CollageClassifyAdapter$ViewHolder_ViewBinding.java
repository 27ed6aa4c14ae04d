/*
 * Looks up the two row views of CollageClassifyAdapter.ViewHolder in an inflated row and stores
 * them in the holder's fields. Unbind clears those fields again.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class CollageClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollageClassifyAdapter.ViewHolder target;

  public CollageClassifyAdapter$ViewHolder_ViewBinding(CollageClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemYmOrgClassifyIv = Utils.findRequiredViewAsType(source, R.id.item_ym_org_classify_iv, "field 'itemYmOrgClassifyIv'", ImageView.class);
    target.itemYmOrgClassifyTv = Utils.findRequiredViewAsType(source, R.id.item_ym_org_classify_tv, "field 'itemYmOrgClassifyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollageClassifyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYmOrgClassifyIv = null;
    target.itemYmOrgClassifyTv = null;
  }
}
