/*
 * Binds a RenChouJiHuoMaActivity to its layout: the constructor fetches the back area, the
 * explanation WebView, the button and the text field from the given root into the activity's
 * fields. It also attaches debouncing click listeners to the back area and the button, and both
 * call the activity's onClick. unbind reverses this exactly once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class RenChouJiHuoMaActivity_ViewBinding implements Unbinder {
  private RenChouJiHuoMaActivity target;

  /**
   * Retained so unbind can remove the click listener separately from the activity field that it
   * nulls.
   */
  private View linLeftBackView;

  private View btnRenChouView;

  public RenChouJiHuoMaActivity_ViewBinding(RenChouJiHuoMaActivity target) {
    // Defaults the search root to the window's decor view, so every view in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RenChouJiHuoMaActivity_ViewBinding(final RenChouJiHuoMaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.webViewExplain = Utils.findRequiredViewAsType(source, R.id.webViewExplain, "field 'webViewExplain'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnRenChou, "field 'btnRenChou' and method 'onClick'");
    target.btnRenChou = Utils.castView(view, R.id.btnRenChou, "field 'btnRenChou'", Button.class);
    btnRenChouView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editTextJiHuoMa = Utils.findRequiredViewAsType(source, R.id.editTextJiHuoMa, "field 'editTextJiHuoMa'", EditText.class);
  }

  @Override
  public void unbind() {
    RenChouJiHuoMaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind throws instead of
    // touching a released activity.
    this.target = null;

    target.linLeftBack = null;
    target.webViewExplain = null;
    target.btnRenChou = null;
    target.editTextJiHuoMa = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    btnRenChouView.setOnClickListener(null);
    btnRenChouView = null;
  }
}
