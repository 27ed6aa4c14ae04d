/*
 * Wires the two views of one spec-group row to a ViewHolder and clears them again on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogCollageWaitLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogCollageWaitLvAdapter.ViewHolder target;

  /**
   * Looks up both views in the inflated row and casts them; a missing id or a wrong view type
   * fails here rather than later in the adapter.
   */
  public DialogCollageWaitLvAdapter$ViewHolder_ViewBinding(DialogCollageWaitLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mStyleTvName = Utils.findRequiredViewAsType(source, R.id.style_tv_name, "field 'mStyleTvName'", TextView.class);
    target.mStyleTfl = Utils.findRequiredViewAsType(source, R.id.style_tfl, "field 'mStyleTfl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DialogCollageWaitLvAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStyleTvName = null;
    target.mStyleTfl = null;
  }
}
