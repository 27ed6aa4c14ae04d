/*
 * Binds the activity's views to its fields and wires five clickable views to the activity's single
 * onClick handler; unbind undoes all of it. The one-argument constructor uses the window's decor
 * view as the root, so the activity's layout must already be set when binding happens. Every
 * lookup is required, so a missing id fails at bind time with the quoted field or method
 * description. Click listeners are DebouncingOnClickListener instances, which drop a second click
 * that arrives in quick succession before forwarding to onClick.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class VerifiedIdCardWalletActivity_ViewBinding implements Unbinder {
  private VerifiedIdCardWalletActivity target;

  /**
   * These references are kept only so unbind can remove their listeners. Apart from linRight,
   * these views have no field on the activity.
   */
  private View linRightView;
  private View linLeftBackView;
  private View superBtnSubmitView;
  private View linPositiveNameView;
  private View linNegativeNameView;

  public VerifiedIdCardWalletActivity_ViewBinding(VerifiedIdCardWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedIdCardWalletActivity_ViewBinding(final VerifiedIdCardWalletActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.tvPositiveName = Utils.findRequiredViewAsType(source, R.id.tvPositiveName, "field 'tvPositiveName'", TextView.class);
    target.tvPositiveName2 = Utils.findRequiredViewAsType(source, R.id.tvPositiveName2, "field 'tvPositiveName2'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
    target.tvNegativeName = Utils.findRequiredViewAsType(source, R.id.tvNegativeName, "field 'tvNegativeName'", TextView.class);
    target.tvNegativeName2 = Utils.findRequiredViewAsType(source, R.id.tvNegativeName2, "field 'tvNegativeName2'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editIdentityNumber = Utils.findRequiredViewAsType(source, R.id.editIdentityNumber, "field 'editIdentityNumber'", EditText.class);
    // linRight is both a bound field and a click target, so the view is looked up once, cast into
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.linRight, "field 'linRight' and method 'onClick'");
    target.linRight = Utils.castView(view, R.id.linRight, "field 'linRight'", LinearLayout.class);
    linRightView = view;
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
    view = Utils.findRequiredView(source, R.id.superBtnSubmit, "method 'onClick'");
    superBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPositiveName, "method 'onClick'");
    linPositiveNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linNegativeName, "method 'onClick'");
    linNegativeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedIdCardWalletActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivPositive = null;
    target.tvPositiveName = null;
    target.tvPositiveName2 = null;
    target.ivNegative = null;
    target.tvNegativeName = null;
    target.tvNegativeName2 = null;
    target.editName = null;
    target.editIdentityNumber = null;
    target.linRight = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    linRightView.setOnClickListener(null);
    linRightView = null;
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    superBtnSubmitView.setOnClickListener(null);
    superBtnSubmitView = null;
    linPositiveNameView.setOnClickListener(null);
    linPositiveNameView = null;
    linNegativeNameView.setOnClickListener(null);
    linNegativeNameView = null;
  }
}
