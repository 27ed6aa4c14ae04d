/*
 * Wires the row holder used by DialogLvAdapterYmServiceDetailCopy to its views. The constructor
 * looks up the name TextView and the TagFlowLayout by resource id and stores them in the holder,
 * and unbind nulls both fields. unbind works once: it clears the target, so a second call throws
 * IllegalStateException.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogLvAdapterYmServiceDetailCopy$ViewHolder_ViewBinding implements Unbinder {
  private DialogLvAdapterYmServiceDetailCopy.ViewHolder target;

  public DialogLvAdapterYmServiceDetailCopy$ViewHolder_ViewBinding(
      DialogLvAdapterYmServiceDetailCopy.ViewHolder target, View source) {
    this.target = target;

    target.mStyleTvName = Utils.findRequiredViewAsType(source, R.id.style_tv_name, "field 'mStyleTvName'", TextView.class);
    target.mStyleTfl = Utils.findRequiredViewAsType(source, R.id.style_tfl, "field 'mStyleTfl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DialogLvAdapterYmServiceDetailCopy.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStyleTvName = null;
    target.mStyleTfl = null;
  }
}
