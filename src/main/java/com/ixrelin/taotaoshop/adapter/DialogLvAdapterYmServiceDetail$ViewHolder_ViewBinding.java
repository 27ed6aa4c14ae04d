/*
 * Binds the two views of one spec row to a ViewHolder, looking each up by id and checking its
 * type. unbind clears them and may run only once.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogLvAdapterYmServiceDetail$ViewHolder_ViewBinding implements Unbinder {
  private DialogLvAdapterYmServiceDetail.ViewHolder target;

  public DialogLvAdapterYmServiceDetail$ViewHolder_ViewBinding(DialogLvAdapterYmServiceDetail.ViewHolder target,
      View source) {
    this.target = target;

    target.mStyleTvName = Utils.findRequiredViewAsType(source, R.id.style_tv_name, "field 'mStyleTvName'", TextView.class);
    target.mStyleTfl = Utils.findRequiredViewAsType(source, R.id.style_tfl, "field 'mStyleTfl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DialogLvAdapterYmServiceDetail.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStyleTvName = null;
    target.mStyleTfl = null;
  }
}
