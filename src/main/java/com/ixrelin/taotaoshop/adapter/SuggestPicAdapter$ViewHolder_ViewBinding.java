/*
 * Looks up the picture and delete-icon ImageViews of a SuggestPicAdapter row by id, stores them in
 * the holder, and sets them back to null on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class SuggestPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestPicAdapter.ViewHolder target;

  public SuggestPicAdapter$ViewHolder_ViewBinding(SuggestPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemGvSuggestIvPic = Utils.findRequiredViewAsType(source, R.id.item_gv_suggest_iv_pic, "field 'itemGvSuggestIvPic'", ImageView.class);
    target.itemGvSuggestIvDel = Utils.findRequiredViewAsType(source, R.id.item_gv_suggest_iv_delete, "field 'itemGvSuggestIvDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestPicAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGvSuggestIvPic = null;
    target.itemGvSuggestIvDel = null;
  }
}
