/*
 * Connects RegisteredSubordinateActivity's four bound fields to views in its layout. Clicks on the
 * back and add buttons are routed to the activity's single onClick, which tells them apart by view
 * id. Each required lookup throws if the id is missing or the view has the wrong class. unbind
 * drops the field references, detaches both listeners and can run only once.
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

public class RegisteredSubordinateActivity_ViewBinding implements Unbinder {
  private RegisteredSubordinateActivity target;

  private View linLeftBackView;

  private View btnAddSubView;

  public RegisteredSubordinateActivity_ViewBinding(RegisteredSubordinateActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredSubordinateActivity_ViewBinding(final RegisteredSubordinateActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing-view error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddSub, "field 'btnAddSub' and method 'onClick'");
    target.btnAddSub = Utils.castView(view, R.id.btnAddSub, "field 'btnAddSub'", Button.class);
    // The view is kept separately so unbind can remove its listener after the activity field is
    // nulled.
    btnAddSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editTextSubId = Utils.findRequiredViewAsType(source, R.id.editTextSubId, "field 'editTextSubId'", EditText.class);
    target.webViewExplain = Utils.findRequiredViewAsType(source, R.id.webViewExplain, "field 'webViewExplain'", WebView.class);
  }

  @Override
  public void unbind() {
    RegisteredSubordinateActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind throw instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.btnAddSub = null;
    target.editTextSubId = null;
    target.webViewExplain = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    btnAddSubView.setOnClickListener(null);
    btnAddSubView = null;
  }
}
