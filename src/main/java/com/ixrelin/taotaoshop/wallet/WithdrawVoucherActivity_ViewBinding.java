/*
 * Binds WithdrawVoucherActivity's linIvs container and sends clicks on the back view to its
 * onClick(View). unbind() clears that field and the listener, and it throws if called a second
 * time.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class WithdrawVoucherActivity_ViewBinding implements Unbinder {
  private WithdrawVoucherActivity target;

  private View linLeftBackView;

  public WithdrawVoucherActivity_ViewBinding(WithdrawVoucherActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawVoucherActivity_ViewBinding(final WithdrawVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.linIvs = Utils.findRequiredViewAsType(source, R.id.linIvs, "field 'linIvs'", LinearLayout.class);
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
  public void unbind() {
    WithdrawVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linIvs = null;

    // The listener is detached because it holds a reference to the activity.
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
