/*
 * Binds the views of one evaluation list row to the fields of MyEvaluationAdapter.ViewHolder, then
 * nulls them on unbind. The lookups and the clears cover the same seven fields, and a call to
 * unbind after the first one throws.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class MyEvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyEvaluationAdapter.ViewHolder target;

  public MyEvaluationAdapter$ViewHolder_ViewBinding(MyEvaluationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw IllegalStateException, and the quoted field
    // name is used in the message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopNameAndAttr = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_and_attr, "field 'tvShopNameAndAttr'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvEvaluationed = Utils.findRequiredViewAsType(source, R.id.tv_evaluationed, "field 'tvEvaluationed'", TextView.class);
    target.llWaitEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_wait_evaluation, "field 'llWaitEvaluation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyEvaluationAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields are nulled, so the binding can only be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvShopNameAndAttr = null;
    target.tvCategoryName = null;
    target.tvEvaluationed = null;
    target.llWaitEvaluation = null;
  }
}
