/*
 * Connects the friend-row holder's nickname text, role icon and role-name text to their widgets by
 * resource id, and clears them on unbind. Each lookup is required, so a row layout without one of
 * these ids fails when the holder is built. A second unbind throws because the target is already
 * cleared.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class WoDeHaoYouAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WoDeHaoYouAdapter.ViewHolder target;

  public WoDeHaoYouAdapter$ViewHolder_ViewBinding(WoDeHaoYouAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.ivRoleId = Utils.findRequiredViewAsType(source, R.id.iv_roleId, "field 'ivRoleId'", ImageView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_roleName, "field 'tvRoleName'", TextView.class);
  }

  @Override
  public void unbind() {
    WoDeHaoYouAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.ivRoleId = null;
    target.tvRoleName = null;
  }
}
