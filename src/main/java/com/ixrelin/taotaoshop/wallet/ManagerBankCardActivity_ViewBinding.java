/*
 * Connects ManagerBankCardActivity to its views. The constructor looks up the RecyclerView and the
 * back button in the given root, failing if either is missing, and forwards debounced back-button
 * clicks to the activity's onClick. unbind releases those references and may be called only once.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ManagerBankCardActivity_ViewBinding implements Unbinder {
  private ManagerBankCardActivity target;

  private View linLeftBackView;

  @UiThread
  public ManagerBankCardActivity_ViewBinding(ManagerBankCardActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerBankCardActivity_ViewBinding(final ManagerBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewManagerBankCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewManagerBankCard, "field 'recyclerViewManagerBankCard'", RecyclerView.class);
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
    ManagerBankCardActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewManagerBankCard = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
