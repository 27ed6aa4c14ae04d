/*
 * Connects BankCardAddListActivity to its layout by looking up the list and the add button and
 * storing them in the activity's fields. Clicks on the add button and the back area are routed to
 * the activity's onClick. unbind undoes all of this and may run only once per binding.
 */
package com.ixrelin.taotaoshop.authentication;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class BankCardAddListActivity_ViewBinding implements Unbinder {
  private BankCardAddListActivity target;

  private View tvAddBankView;

  private View linLeftBackView;

  @UiThread
  public BankCardAddListActivity_ViewBinding(BankCardAddListActivity target) {
    // With no source view given, views are searched from the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddListActivity_ViewBinding(final BankCardAddListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewAddBankCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddBankCard, "field 'recyclerViewAddBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddBank, "field 'tvAddBank' and method 'onClick'");
    target.tvAddBank = Utils.castView(view, R.id.tvAddBank, "field 'tvAddBank'", TextView.class);
    // Kept so unbind can remove this view's click listener later.
    tvAddBankView = view;
    // The debouncing listener drops very rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddListActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAddBankCard = null;
    target.tvAddBank = null;

    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
