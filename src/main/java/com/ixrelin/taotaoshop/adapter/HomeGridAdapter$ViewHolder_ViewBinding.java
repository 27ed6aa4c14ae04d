/*
 * Looks up the icon and label views of a HomeGridAdapter.ViewHolder inside a source view when
 * constructed, keeps the holder, and clears both fields again on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class HomeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGridAdapter.ViewHolder target;

  public HomeGridAdapter$ViewHolder_ViewBinding(HomeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view or one of another type makes this lookup fail, and the message names the
    // field it was meant for.
    target.itemHomeIv = Utils.findRequiredViewAsType(source, R.id.item_home_iv, "field 'itemHomeIv'", ImageView.class);
    target.itemHomeTv = Utils.findRequiredViewAsType(source, R.id.item_home_tv, "field 'itemHomeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGridAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeIv = null;
    target.itemHomeTv = null;
  }
}
