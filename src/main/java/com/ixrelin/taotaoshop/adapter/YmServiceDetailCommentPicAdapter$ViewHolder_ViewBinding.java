/*
 * Binds the single thumbnail ImageView of a YmServiceDetailCommentPicAdapter.ViewHolder from an
 * inflated grid cell, and nulls it on unbind. A second unbind call throws.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmServiceDetailCommentPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YmServiceDetailCommentPicAdapter.ViewHolder target;

  public YmServiceDetailCommentPicAdapter$ViewHolder_ViewBinding(YmServiceDetailCommentPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell layout lacks this id or the view there is not an ImageView.
    target.itemGvGoodsDetailCommentIvPic = Utils.findRequiredViewAsType(source, R.id.item_gv_goods_detail_comment_iv_pic, "field 'itemGvGoodsDetailCommentIvPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    YmServiceDetailCommentPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGvGoodsDetailCommentIvPic = null;
  }
}
