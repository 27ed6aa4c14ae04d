/*
 * Connects the conversion-row holder's five text fields (the count before and after, the percent,
 * the fee and the creation time) to their widgets by resource id, and clears them on unbind. Each
 * lookup is required, so a row layout missing any of these ids fails when the holder is built.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ZhongZiZhuanPanTaoJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhongZiZhuanPanTaoJiLuAdapter.ViewHolder target;

  public ZhongZiZhuanPanTaoJiLuAdapter$ViewHolder_ViewBinding(ZhongZiZhuanPanTaoJiLuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBeforeConvertCount = Utils.findRequiredViewAsType(source, R.id.tv_before_ConvertCount, "field 'tvBeforeConvertCount'", TextView.class);
    target.tvEndConvertCount = Utils.findRequiredViewAsType(source, R.id.tv_end_ConvertCount, "field 'tvEndConvertCount'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvInt = Utils.findRequiredViewAsType(source, R.id.tv_int, "field 'tvInt'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creationTime, "field 'tvCreationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhongZiZhuanPanTaoJiLuAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeforeConvertCount = null;
    target.tvEndConvertCount = null;
    target.tvPercent = null;
    target.tvInt = null;
    target.tvCreationTime = null;
  }
}
