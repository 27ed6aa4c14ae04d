/*
 * Binds the one recycler view field of a PaSecondFragment from a source view and nulls it on
 * unbind; a second unbind throws, since target is cleared the first time.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class PaSecondFragment_ViewBinding implements Unbinder {
  private PaSecondFragment target;

  public PaSecondFragment_ViewBinding(PaSecondFragment target, View source) {
    this.target = target;

    target.recyclerViewPaSecond = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaSecond, "field 'recyclerViewPaSecond'", AutoPollRecyclerView.class);
  }

  @Override
  public void unbind() {
    PaSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPaSecond = null;
  }
}
