/*
 * Binds the two views of one spec row to a DialogCollageLvAdapter.ViewHolder by looking each up by
 * id in the row view and casting it. Calling unbind nulls those fields and drops the holder, so a
 * second unbind throws IllegalStateException.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogCollageLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private DialogCollageLvAdapter.ViewHolder target;

  public DialogCollageLvAdapter$ViewHolder_ViewBinding(DialogCollageLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mStyleTvName = Utils.findRequiredViewAsType(source, R.id.style_tv_name, "field 'mStyleTvName'", TextView.class);
    target.mStyleTfl = Utils.findRequiredViewAsType(source, R.id.style_tfl, "field 'mStyleTfl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DialogCollageLvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStyleTvName = null;
    target.mStyleTfl = null;
  }
}
