/*
 * Wires a RenChouActivity's views and click handling: the constructor looks up four required views
 * in the given root, stores them in the activity's fields, and routes clicks on the back area and
 * the button to the activity's onClick through debouncing listeners. unbind later clears those
 * fields and listeners, and it can run only once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class RenChouActivity_ViewBinding implements Unbinder {
  private RenChouActivity target;

  /**
   * Kept alongside the activity field so unbind can still detach the click listener after that
   * field is cleared.
   */
  private View linLeftBackView;

  private View btnRenChouView;

  public RenChouActivity_ViewBinding(RenChouActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RenChouActivity_ViewBinding(final RenChouActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this field and method if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRenChou, "field 'btnRenChou' and method 'onClick'");
    target.btnRenChou = Utils.castView(view, R.id.btnRenChou, "field 'btnRenChou'", Button.class);
    btnRenChouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.checkboxAgree = Utils.findRequiredViewAsType(source, R.id.checkboxAgree, "field 'checkboxAgree'", CheckBox.class);
    target.webViewProtocol = Utils.findRequiredViewAsType(source, R.id.webViewProtocol, "field 'webViewProtocol'", WebView.class);
  }

  @Override
  public void unbind() {
    RenChouActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.btnRenChou = null;
    target.checkboxAgree = null;
    target.webViewProtocol = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    btnRenChouView.setOnClickListener(null);
    btnRenChouView = null;
  }
}
