/*
 * Wires DialogSeckillLvAdapter's row holder to its views. The constructor finds the name TextView
 * and the TagFlowLayout by resource id and assigns them to the holder's fields, and unbind drops
 * both references. Because unbind clears the target first, calling it a second time throws
 * IllegalStateException.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogSeckillLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogSeckillLvAdapter.ViewHolder target;

  public DialogSeckillLvAdapter$ViewHolder_ViewBinding(
      DialogSeckillLvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mStyleTvName = Utils.findRequiredViewAsType(source, R.id.style_tv_name, "field 'mStyleTvName'", TextView.class);
    target.mStyleTfl = Utils.findRequiredViewAsType(source, R.id.style_tfl, "field 'mStyleTfl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DialogSeckillLvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStyleTvName = null;
    target.mStyleTfl = null;
  }
}
