/*
 * Connects RenewRechargeActivity to its layout. The constructor looks up its views by id, stores
 * four of them in the activity's fields, and attaches click listeners to four views that all
 * forward to the activity's single onClick handler. The views that carry listeners are also kept
 * here so that unbind can detach them again. Bind after the activity's content view is set, and
 * call unbind at most once, because a second call throws.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class RenewRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as released.
   */
  private RenewRechargeActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same view is also stored in an activity
   * field.
   */
  private View tvRechargeTimeRenewRechargeView;

  private View linLeftBackRenewRechargeView;

  private View superBtnRechargeRenewRechargeView;

  private View ivRateOfReturnView;

  public RenewRechargeActivity_ViewBinding(RenewRechargeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public RenewRechargeActivity_ViewBinding(final RenewRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails here with the quoted description instead of leaving a
    // null field behind.
    view = Utils.findRequiredView(source, R.id.tvRechargeTimeRenewRecharge, "field 'tvRechargeTimeRenewRecharge' and method 'onClick'");
    target.tvRechargeTimeRenewRecharge = Utils.castView(view, R.id.tvRechargeTimeRenewRecharge, "field 'tvRechargeTimeRenewRecharge'", TextView.class);
    tvRechargeTimeRenewRechargeView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three are plain field bindings with no listener, so nothing for them is kept for
    // unbind.
    target.tvRateOfReturnRenewRecharge = Utils.findRequiredViewAsType(source, R.id.tvRateOfReturnRenewRecharge, "field 'tvRateOfReturnRenewRecharge'", TextView.class);
    target.tvExpectedEarningsRenewRecharge = Utils.findRequiredViewAsType(source, R.id.tvExpectedEarningsRenewRecharge, "field 'tvExpectedEarningsRenewRecharge'", TextView.class);
    target.editTextJeRenewRecharge = Utils.findRequiredViewAsType(source, R.id.editTextJeRenewRecharge, "field 'editTextJeRenewRecharge'", EditText.class);
    // Bound only for its click; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.linLeftBackRenewRecharge, "method 'onClick'");
    linLeftBackRenewRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnRechargeRenewRecharge, "method 'onClick'");
    superBtnRechargeRenewRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRateOfReturn, "method 'onClick'");
    ivRateOfReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RenewRechargeActivity target = this.target;
    // Guards against a second unbind, which would otherwise call into the already cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets these views be released together with the activity.
    target.tvRechargeTimeRenewRecharge = null;
    target.tvRateOfReturnRenewRecharge = null;
    target.tvExpectedEarningsRenewRecharge = null;
    target.editTextJeRenewRecharge = null;

    // Each listener is detached before its reference is dropped, because the listener captures the
    // activity.
    tvRechargeTimeRenewRechargeView.setOnClickListener(null);
    tvRechargeTimeRenewRechargeView = null;
    linLeftBackRenewRechargeView.setOnClickListener(null);
    linLeftBackRenewRechargeView = null;
    superBtnRechargeRenewRechargeView.setOnClickListener(null);
    superBtnRechargeRenewRechargeView = null;
    ivRateOfReturnView.setOnClickListener(null);
    ivRateOfReturnView = null;
  }
}
