/*
 * Binds MerchantEntryPayActivity's toolbar, the two payment-option rows and their check icons, the
 * pay button, and the order number and amount text views from a view tree into the activity's
 * fields. The three clickable views each get a debouncing click listener that forwards to the
 * activity's onClick. Each of these views is also kept in a private field so unbind can detach its
 * listener. The constructor must run before the activity reads any bound field, and unbind clears
 * everything and may run only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.ImageViewState;

public class MerchantEntryPayActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private MerchantEntryPayActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners it set on them.
   */
  private View constPayWetChatView;
  private View constPayAliPayView;
  private View tvOrderPayView;

  @UiThread
  public MerchantEntryPayActivity_ViewBinding(MerchantEntryPayActivity target) {
    // Uses the window's decor view as the search root, so a bound id anywhere in the activity's
    // layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantEntryPayActivity_ViewBinding(final MerchantEntryPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup throws if the id is absent, and castView throws if the view has another type; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.constPayWetChat, "field 'constPayWetChat' and method 'onClick'");
    target.constPayWetChat = Utils.castView(view, R.id.constPayWetChat, "field 'constPayWetChat'", ConstraintLayout.class);
    constPayWetChatView = view;
    // All three listeners call the same target.onClick, so the activity has to tell the sources
    // apart by the clicked view; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivWeChatCheck = Utils.findRequiredViewAsType(source, R.id.ivWeChatCheck, "field 'ivWeChatCheck'", ImageViewState.class);
    view = Utils.findRequiredView(source, R.id.constPayAliPay, "field 'constPayAliPay' and method 'onClick'");
    target.constPayAliPay = Utils.castView(view, R.id.constPayAliPay, "field 'constPayAliPay'", ConstraintLayout.class);
    constPayAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAliPayCheck = Utils.findRequiredViewAsType(source, R.id.ivAliPayCheck, "field 'ivAliPayCheck'", ImageViewState.class);
    view = Utils.findRequiredView(source, R.id.tvOrderPay, "field 'tvOrderPay' and method 'onClick'");
    target.tvOrderPay = Utils.castView(view, R.id.tvOrderPay, "field 'tvOrderPay'", TextView.class);
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEntryPayActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.constPayWetChat = null;
    target.ivWeChatCheck = null;
    target.constPayAliPay = null;
    target.ivAliPayCheck = null;
    target.tvOrderPay = null;
    target.tvOrderNo = null;
    target.tvPayMoney = null;

    // Detaching the anonymous listeners, which capture target, stops later clicks from reaching
    // the activity after unbind.
    constPayWetChatView.setOnClickListener(null);
    constPayWetChatView = null;
    constPayAliPayView.setOnClickListener(null);
    constPayAliPayView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
  }
}
