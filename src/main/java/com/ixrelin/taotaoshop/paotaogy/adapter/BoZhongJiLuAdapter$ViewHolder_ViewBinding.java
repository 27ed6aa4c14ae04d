/*
 * Fills the four TextView fields of BoZhongJiLuAdapter.ViewHolder from a row view and sets them
 * back to null on unbind. The holder is kept in target between the two calls.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class BoZhongJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoZhongJiLuAdapter.ViewHolder target;

  public BoZhongJiLuAdapter$ViewHolder_ViewBinding(BoZhongJiLuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, and the
    // message names the field.
    target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_actionCount, "field 'tvActionCount'", TextView.class);
    target.tvLandTypeName = Utils.findRequiredViewAsType(source, R.id.tv_landTypeName, "field 'tvLandTypeName'", TextView.class);
    target.tvLandNo = Utils.findRequiredViewAsType(source, R.id.tv_landNo, "field 'tvLandNo'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creationTime, "field 'tvCreationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BoZhongJiLuAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionCount = null;
    target.tvLandTypeName = null;
    target.tvLandNo = null;
    target.tvCreationTime = null;
  }
}
