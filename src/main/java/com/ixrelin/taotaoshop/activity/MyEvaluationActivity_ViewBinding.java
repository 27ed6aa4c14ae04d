/*
 * Finds the evaluation screen's toolbar, the two tab labels, their underline views, the two tab
 * containers and the pull-to-refresh list in a view tree, and stores them in the activity. Taps on
 * both tab containers go to the activity's onClick. unbind clears those fields and both listeners,
 * and may run only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;

public class MyEvaluationActivity_ViewBinding implements Unbinder {
  private MyEvaluationActivity target;

  /**
   * The two clickable containers are kept here so that unbind can still remove their listeners
   * after the activity's fields are nulled.
   */
  private View viewEvaluationed;

  private View viewWaitEvaluation;

  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluationActivity_ViewBinding(final MyEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWaitEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluation, "field 'tvWaitEvaluation'", TextView.class);
    // The underline views are bound as plain View with no cast, since the activity only changes
    // their visibility.
    target.vWaitEvaluation = Utils.findRequiredView(source, R.id.v_wait_evaluation, "field 'vWaitEvaluation'");
    view = Utils.findRequiredView(source, R.id.rl_wait_evaluation, "field 'rlWaitEvaluation' and method 'onClick'");
    target.rlWaitEvaluation = Utils.castView(view, R.id.rl_wait_evaluation, "field 'rlWaitEvaluation'", RelativeLayout.class);
    viewWaitEvaluation = view;
    // Both containers share onClick, which switches on the tapped view's id; the debouncing
    // wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEvaluationed = Utils.findRequiredViewAsType(source, R.id.tv_evaluationed, "field 'tvEvaluationed'", TextView.class);
    target.vEvaluationed = Utils.findRequiredView(source, R.id.v_evaluationed, "field 'vEvaluationed'");
    view = Utils.findRequiredView(source, R.id.rl_evaluationed, "field 'rlEvaluationed' and method 'onClick'");
    target.rlEvaluationed = Utils.castView(view, R.id.rl_evaluationed, "field 'rlEvaluationed'", RelativeLayout.class);
    viewEvaluationed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvMyEvaluation = Utils.findRequiredViewAsType(source, R.id.lv_my_evaluation, "field 'lvMyEvaluation'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    MyEvaluationActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWaitEvaluation = null;
    target.vWaitEvaluation = null;
    target.rlWaitEvaluation = null;
    target.tvEvaluationed = null;
    target.vEvaluationed = null;
    target.rlEvaluationed = null;
    target.lvMyEvaluation = null;

    // Removing the listeners releases the activity they capture.
    viewWaitEvaluation.setOnClickListener(null);
    viewWaitEvaluation = null;
    viewEvaluationed.setOnClickListener(null);
    viewEvaluationed = null;
  }
}
