/*
 * Finds the single label view of CollageClassifyRecyAdapter.ViewHolder in a row and assigns it to
 * the holder. Unbind clears that field.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class CollageClassifyRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollageClassifyRecyAdapter.ViewHolder target;

  public CollageClassifyRecyAdapter$ViewHolder_ViewBinding(
      CollageClassifyRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemYmClassifyTv = Utils.findRequiredViewAsType(source, R.id.item_ym_classify_tv, "field 'itemYmClassifyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollageClassifyRecyAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYmClassifyTv = null;
  }
}
