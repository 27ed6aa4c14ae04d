/*
 * Binds the order evaluation screen's views into fields of OrderEvaluationActivity and sends
 * clicks on the anonymity row to its onClick, and unbind undoes both. The constructor looks up
 * each view by id under a source view, and a view that is missing or has the wrong type raises an
 * error. The anonymity row is also kept in a field here, so unbind can remove its listener after
 * the activity's fields are nulled. Unbind works once per binding, and a second call throws.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.StarBarView;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  private View llIsAnonymityView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIsAnonymity = Utils.findRequiredViewAsType(source, R.id.iv_is_anonymity, "field 'ivIsAnonymity'", ImageView.class);
    // Looked up once, then both cast into the target field and kept locally, because unbind must
    // still reach this view to clear its listener after the target fields are nulled.
    view = Utils.findRequiredView(source, R.id.ll_is_anonymity, "field 'llIsAnonymity' and method 'onClick'");
    target.llIsAnonymity = Utils.castView(view, R.id.ll_is_anonymity, "field 'llIsAnonymity'", LinearLayout.class);
    llIsAnonymityView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.evaluationGrid = Utils.findRequiredViewAsType(source, R.id.evaluation_grid, "field 'evaluationGrid'", MyGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.sbvScore = Utils.findRequiredViewAsType(source, R.id.sbv_score, "field 'sbvScore'", StarBarView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.evaluationGrid2 = Utils.findRequiredViewAsType(source, R.id.evaluation_grid2, "field 'evaluationGrid2'", MyGridView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // The target is nulled before the fields, so this check alone makes a repeated unbind throw
    // instead of nulling everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIsAnonymity = null;
    target.llIsAnonymity = null;
    target.evaluationGrid = null;
    target.etContent = null;
    target.sbvScore = null;
    target.ivPic = null;
    target.evaluationGrid2 = null;

    llIsAnonymityView.setOnClickListener(null);
    llIsAnonymityView = null;
  }
}
