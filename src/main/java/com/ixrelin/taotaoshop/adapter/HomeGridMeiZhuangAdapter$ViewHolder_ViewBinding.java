/*
 * Finds the icon and label views of a HomeGridMeiZhuangAdapter.ViewHolder in a source view when
 * constructed, keeps the holder, and sets both fields back to null on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class HomeGridMeiZhuangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGridMeiZhuangAdapter.ViewHolder target;

  public HomeGridMeiZhuangAdapter$ViewHolder_ViewBinding(HomeGridMeiZhuangAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing from the source or the view has
    // another type.
    target.itemHomeIv = Utils.findRequiredViewAsType(source, R.id.item_home_iv, "field 'itemHomeIv'", ImageView.class);
    target.itemHomeTv = Utils.findRequiredViewAsType(source, R.id.item_home_tv, "field 'itemHomeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGridMeiZhuangAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeIv = null;
    target.itemHomeTv = null;
  }
}
