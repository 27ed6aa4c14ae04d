/*
 * Looks up WithdrawActivity's views inside a given root view, stores them in the activity's fields
 * and sends clicks on six of them to the activity's single onClick(View) handler. The constructor
 * does all the lookups and listener wiring. unbind() later clears the activity's fields, detaches
 * the listeners and drops this object's own references, and it may be called only once. Lookups go
 * through ButterKnife's Utils, which throws when a required id is missing from the layout or the
 * view has an unexpected type.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private WithdrawActivity target;

  /**
   * These View fields exist only so unbind() can remove the click listeners it attached; the back
   * view and the withdraw button have no activity field at all.
   */
  private View tvAllWithDrawView;

  private View tvContinueWithDrawView;

  private View linAddCardView;

  private View linCardView;

  private View linLeftBackView;

  private View superBtnWithDrawView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.tvBankNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBankNameTitle, "field 'tvBankNameTitle'", TextView.class);
    // The view is looked up once and used both for the typed field and as the click target; the
    // description string shows up in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvAllWithDraw, "field 'tvAllWithDraw' and method 'onClick'");
    target.tvAllWithDraw = Utils.castView(view, R.id.tvAllWithDraw, "field 'tvAllWithDraw'", TextView.class);
    tvAllWithDrawView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a quick
    // double tap reaches onClick once; the handler gets the clicked view and must branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinueWithDraw, "field 'tvContinueWithDraw' and method 'onClick'");
    target.tvContinueWithDraw = Utils.castView(view, R.id.tvContinueWithDraw, "field 'tvContinueWithDraw'", TextView.class);
    tvContinueWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvContinueTipWithDraw = Utils.findRequiredViewAsType(source, R.id.tvContinueTipWithDraw, "field 'tvContinueTipWithDraw'", TextView.class);
    target.tvAbleWithDraw = Utils.findRequiredViewAsType(source, R.id.tvAbleWithDraw, "field 'tvAbleWithDraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linAddCard, "field 'linAddCard' and method 'onClick'");
    target.linAddCard = Utils.castView(view, R.id.linAddCard, "field 'linAddCard'", LinearLayout.class);
    linAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCard, "field 'linCard' and method 'onClick'");
    target.linCard = Utils.castView(view, R.id.linCard, "field 'linCard'", RelativeLayout.class);
    linCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editTextWithDraw = Utils.findRequiredViewAsType(source, R.id.editTextWithDraw, "field 'editTextWithDraw'", EditText.class);
    // The back view and the withdraw button are only click targets: they get a listener but are
    // not stored on the activity.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnWithDraw, "method 'onClick'");
    superBtnWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Guards against a second unbind(); the target is cleared right after, so any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBank = null;
    target.tvBankNameTitle = null;
    target.tvAllWithDraw = null;
    target.tvContinueWithDraw = null;
    target.tvContinueTipWithDraw = null;
    target.tvAbleWithDraw = null;
    target.linAddCard = null;
    target.linCard = null;
    target.editTextWithDraw = null;

    // Listeners are removed because each anonymous listener holds a reference to the activity.
    tvAllWithDrawView.setOnClickListener(null);
    tvAllWithDrawView = null;
    tvContinueWithDrawView.setOnClickListener(null);
    tvContinueWithDrawView = null;
    linAddCardView.setOnClickListener(null);
    linAddCardView = null;
    linCardView.setOnClickListener(null);
    linCardView = null;
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    superBtnWithDrawView.setOnClickListener(null);
    superBtnWithDrawView = null;
  }
}
