/*
 * Copies the category row's text view from the inflated row into the holder, and clears it again
 * on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmClassifyRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YmClassifyRecyAdapter.ViewHolder target;

  public YmClassifyRecyAdapter$ViewHolder_ViewBinding(YmClassifyRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemYmClassifyTv = Utils.findRequiredViewAsType(source, R.id.item_ym_classify_tv, "field 'itemYmClassifyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YmClassifyRecyAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYmClassifyTv = null;
  }
}
