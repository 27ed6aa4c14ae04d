/*
 * Connects ExtensionActivity's annotated view fields to views in its layout and sends clicks on
 * four views to its onClick. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any root that holds the required ids. Each lookup fails at once if
 * an id is missing or has the wrong type. unbind clears the activity's view fields, detaches every
 * click listener and may be called only once.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyRecyclerView;

public class ExtensionActivity_ViewBinding implements Unbinder {
  private ExtensionActivity target;

  /**
   * The four click views are kept only so unbind can detach their listeners.
   */
  private View linRightView;

  private View tvWithdrawalView;

  private View linLeftBackView;

  private View linTotalExtensionView;

  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionActivity_ViewBinding(final ExtensionActivity target, View source) {
    this.target = target;

    View view;
    target.tvExtensionContent = Utils.findRequiredViewAsType(source, R.id.tvExtensionContent, "field 'tvExtensionContent'", TextView.class);
    // tvWithdrawal is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tvWithdrawal, "field 'tvWithdrawal' and method 'onClick'");
    target.tvWithdrawal = Utils.castView(view, R.id.tvWithdrawal, "field 'tvWithdrawal'", TextView.class);
    tvWithdrawalView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTotalCommissionContent = Utils.findRequiredViewAsType(source, R.id.tvTotalCommissionContent, "field 'tvTotalCommissionContent'", TextView.class);
    target.tvYesterdayCommissionContent = Utils.findRequiredViewAsType(source, R.id.tvYesterdayCommissionContent, "field 'tvYesterdayCommissionContent'", TextView.class);
    target.tvTodayExtensionContent = Utils.findRequiredViewAsType(source, R.id.tvTodayExtensionContent, "field 'tvTodayExtensionContent'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.extensionLv = Utils.findRequiredViewAsType(source, R.id.extensionLv, "field 'extensionLv'", MyRecyclerView.class);
    target.linBottomList = Utils.findRequiredViewAsType(source, R.id.linBottomList, "field 'linBottomList'", LinearLayout.class);
    target.extensionRefreshScrollview = Utils.findRequiredViewAsType(source, R.id.extensionRefreshScrollview, "field 'extensionRefreshScrollview'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRight, "method 'onClick'");
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linTotalExtension, "method 'onClick'");
    linTotalExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExtensionActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvExtensionContent = null;
    target.tvWithdrawal = null;
    target.tvTotalCommissionContent = null;
    target.tvYesterdayCommissionContent = null;
    target.tvTodayExtensionContent = null;
    target.tvTip = null;
    target.extensionLv = null;
    target.linBottomList = null;
    target.extensionRefreshScrollview = null;

    // Listeners are removed so the views stop calling back into the activity.
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
    linTotalExtensionView.setOnClickListener(null);
    linTotalExtensionView = null;
  }
}
