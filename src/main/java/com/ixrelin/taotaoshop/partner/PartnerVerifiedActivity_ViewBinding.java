/*
 * Wires PartnerVerifiedActivity's annotated fields and its click handler to views. The
 * two-argument constructor first looks up and casts the eight field views from the source. It then
 * finds the five clickable ids and gives each a listener that forwards to target.onClick. unbind
 * nulls the fields and detaches every listener, and may run only once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class PartnerVerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private PartnerVerifiedActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; none of these has a field on
   * the target.
   */
  private View linLeftBackView;
  private View superBtnSubmitView;
  private View linPositiveNameView;
  private View linNegativeNameView;
  private View linRightView;

  public PartnerVerifiedActivity_ViewBinding(PartnerVerifiedActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerVerifiedActivity_ViewBinding(final PartnerVerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description when the id is missing or the view does not match the
    // class given. This is why the two "Name2" fields must be image views in the layout.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.tvPositiveName = Utils.findRequiredViewAsType(source, R.id.tvPositiveName, "field 'tvPositiveName'", TextView.class);
    target.tvPositiveName2 = Utils.findRequiredViewAsType(source, R.id.tvPositiveName2, "field 'tvPositiveName2'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
    target.tvNegativeName = Utils.findRequiredViewAsType(source, R.id.tvNegativeName, "field 'tvNegativeName'", TextView.class);
    target.tvNegativeName2 = Utils.findRequiredViewAsType(source, R.id.tvNegativeName2, "field 'tvNegativeName2'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editIdentityNumber = Utils.findRequiredViewAsType(source, R.id.editIdentityNumber, "field 'editIdentityNumber'", EditText.class);
    // Click-only views take no target field; the description names just the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap on submit does not run onClick twice.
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
    // linRight gets a forwarding listener like the others, even though onClick takes no action for
    // it.
    view = Utils.findRequiredView(source, R.id.linRight, "method 'onClick'");
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerVerifiedActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still alive.
    target.ivPositive = null;
    target.tvPositiveName = null;
    target.tvPositiveName2 = null;
    target.ivNegative = null;
    target.tvNegativeName = null;
    target.tvNegativeName2 = null;
    target.editName = null;
    target.editIdentityNumber = null;

    // Removing each listener drops the view's reference to the activity through target.onClick.
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    superBtnSubmitView.setOnClickListener(null);
    superBtnSubmitView = null;
    linPositiveNameView.setOnClickListener(null);
    linPositiveNameView = null;
    linNegativeNameView.setOnClickListener(null);
    linNegativeNameView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
  }
}
