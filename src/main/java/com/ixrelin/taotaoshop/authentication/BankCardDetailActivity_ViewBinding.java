/*
 * Binds BankCardDetailActivity's two text views and two edit texts from its layout. Clicks on the
 * back area go to the activity's onClick through a listener that drops very rapid repeat taps.
 * unbind clears those fields and the listener and can be called only once.
 */
package com.ixrelin.taotaoshop.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  private View linLeftBackView;

  @UiThread
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the layout lacks that id or the view
    // there has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.editTextBankNum = Utils.findRequiredViewAsType(source, R.id.editTextBankNum, "field 'editTextBankNum'", EditText.class);
    target.editTextBankAddress = Utils.findRequiredViewAsType(source, R.id.editTextBankAddress, "field 'editTextBankAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    // The back view is stored only so unbind can detach its listener.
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
    BankCardDetailActivity target = this.target;
    // Throws once target has been cleared, so a second unbind fails instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBankName = null;
    target.editTextBankNum = null;
    target.editTextBankAddress = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
