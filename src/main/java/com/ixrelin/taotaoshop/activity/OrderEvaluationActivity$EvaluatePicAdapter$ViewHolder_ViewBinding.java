/*
 * Connects a photo grid cell's holder to its picture and delete icons, and later releases them.
 * The constructor looks up both required views by id in the cell layout and casts them to
 * ImageView; unbind clears them.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class OrderEvaluationActivity$EvaluatePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderEvaluationActivity.EvaluatePicAdapter.ViewHolder target;

  public OrderEvaluationActivity$EvaluatePicAdapter$ViewHolder_ViewBinding(
      OrderEvaluationActivity.EvaluatePicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemGvSuggestIvPic = Utils.findRequiredViewAsType(source, R.id.item_gv_suggest_iv_pic, "field 'itemGvSuggestIvPic'", ImageView.class);
    target.itemGvSuggestIvDel = Utils.findRequiredViewAsType(source, R.id.item_gv_suggest_iv_delete, "field 'itemGvSuggestIvDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluationActivity.EvaluatePicAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind find null and throw, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGvSuggestIvPic = null;
    target.itemGvSuggestIvDel = null;
  }
}
