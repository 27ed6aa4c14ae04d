/*
 * Finds the four TextViews of a KaiKenJiLuAdapter.ViewHolder row by id and assigns them to the
 * holder, and sets them back to null on unbind. Lookups happen once, when the row is created.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class KaiKenJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KaiKenJiLuAdapter.ViewHolder target;

  public KaiKenJiLuAdapter$ViewHolder_ViewBinding(KaiKenJiLuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the field name appears in the error
    // message.
    target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_actionCount, "field 'tvActionCount'", TextView.class);
    target.tvLandTypeName = Utils.findRequiredViewAsType(source, R.id.tv_landTypeName, "field 'tvLandTypeName'", TextView.class);
    target.tvLandNo = Utils.findRequiredViewAsType(source, R.id.tv_landNo, "field 'tvLandNo'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creationTime, "field 'tvCreationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    KaiKenJiLuAdapter.ViewHolder target = this.target;
    // Unbind may run once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionCount = null;
    target.tvLandTypeName = null;
    target.tvLandNo = null;
    target.tvCreationTime = null;
  }
}
