/*
 * Binds a DialogLvAdapter1.ViewHolder to its row view. The constructor finds the name TextView and
 * the TagFlowLayout by id and stores them in the holder. unbind nulls both fields and drops the
 * target.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogLvAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private DialogLvAdapter1.ViewHolder target;

  public DialogLvAdapter1$ViewHolder_ViewBinding(DialogLvAdapter1.ViewHolder target, View source) {
    this.target = target;

    // A missing view id or a wrong view type fails here, when the holder is built, instead of
    // later in getView.
    target.mStyleTvName = Utils.findRequiredViewAsType(source, R.id.style_tv_name, "field 'mStyleTvName'", TextView.class);
    target.mStyleTfl = Utils.findRequiredViewAsType(source, R.id.style_tfl, "field 'mStyleTfl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DialogLvAdapter1.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStyleTvName = null;
    target.mStyleTfl = null;
  }
}
