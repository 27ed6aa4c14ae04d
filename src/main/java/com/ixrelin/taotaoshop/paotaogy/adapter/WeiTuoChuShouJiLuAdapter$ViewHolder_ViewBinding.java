/*
 * Connects each view field of the sale-record row holder to its widget in an inflated row, and
 * clears those fields again on unbind. The constructor looks up every field by resource id through
 * Butter Knife's required lookup, so a row layout that lacks one of these ids fails when the
 * holder is built rather than when the field is first used.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class WeiTuoChuShouJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeiTuoChuShouJiLuAdapter.ViewHolder target;

  public WeiTuoChuShouJiLuAdapter$ViewHolder_ViewBinding(WeiTuoChuShouJiLuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTransactionCount = Utils.findRequiredViewAsType(source, R.id.tv_transactionCount, "field 'tvTransactionCount'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creationTime, "field 'tvCreationTime'", TextView.class);
    target.tvLastModificationTime = Utils.findRequiredViewAsType(source, R.id.tv_lastModificationTime, "field 'tvLastModificationTime'", TextView.class);
    target.llLastModificationTime = Utils.findRequiredViewAsType(source, R.id.ll_lastModificationTime, "field 'llLastModificationTime'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvRealCount = Utils.findRequiredViewAsType(source, R.id.tv_realCount, "field 'tvRealCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WeiTuoChuShouJiLuAdapter.ViewHolder target = this.target;
    // A null target means this binding was already released, so a second unbind call is an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call reaches the
    // check above.
    this.target = null;

    target.tvTransactionCount = null;
    target.tvCreationTime = null;
    target.tvLastModificationTime = null;
    target.llLastModificationTime = null;
    target.ivStatus = null;
    target.tvRealCount = null;
  }
}
