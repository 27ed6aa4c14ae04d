/*
 * Finds the four TextViews of a TouTaoJiLuAdapter.ViewHolder row by id and assigns them to the
 * holder, and sets them back to null on unbind. Lookups happen once, when the row is created.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class TouTaoJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TouTaoJiLuAdapter.ViewHolder target;

  public TouTaoJiLuAdapter$ViewHolder_ViewBinding(TouTaoJiLuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the field name appears in the error
    // message.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friendName, "field 'tvFriendName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creationTime, "field 'tvCreationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TouTaoJiLuAdapter.ViewHolder target = this.target;
    // Unbind may run once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvFriendName = null;
    target.tvCount = null;
    target.tvCreationTime = null;
  }
}
