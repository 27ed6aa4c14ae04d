/*
 * Binds the two ImageViews of an EvaluatePicAdapter.ViewHolder to the views with the given ids
 * inside a cell, and later clears them. ButterKnife.bind in the holder's constructor runs this
 * constructor. unbind drops its target before clearing the fields, so a second call throws.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class EvaluatePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluatePicAdapter.ViewHolder target;

  public EvaluatePicAdapter$ViewHolder_ViewBinding(EvaluatePicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id.
    target.itemGvSuggestIvPic = Utils.findRequiredViewAsType(source, R.id.item_gv_suggest_iv_pic, "field 'itemGvSuggestIvPic'", ImageView.class);
    target.itemGvSuggestIvDel = Utils.findRequiredViewAsType(source, R.id.item_gv_suggest_iv_delete, "field 'itemGvSuggestIvDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluatePicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGvSuggestIvPic = null;
    target.itemGvSuggestIvDel = null;
  }
}
