/*
 * Connects VerifiedActivity to its layout. The constructor resolves eight views into the
 * activity's fields, then attaches debounced click listeners to five control views that all call
 * the activity's onClick, which tells them apart by id. Those five views are held here only so
 * unbind can detach their listeners. unbind nulls the activity's fields and the listener
 * references, and throws if called again once the target has been cleared.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as released.
   */
  private VerifiedActivity target;

  private View linLeftBackView;

  private View superBtnSubmitView;

  private View linPositiveNameView;

  private View linNegativeNameView;

  private View linRightView;

  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field, if the id is missing or the
    // view has the wrong type.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.tvPositiveName = Utils.findRequiredViewAsType(source, R.id.tvPositiveName, "field 'tvPositiveName'", TextView.class);
    // Cast to ImageView to match the declared field type; a different view type in the layout
    // fails here.
    target.tvPositiveName2 = Utils.findRequiredViewAsType(source, R.id.tvPositiveName2, "field 'tvPositiveName2'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
    target.tvNegativeName = Utils.findRequiredViewAsType(source, R.id.tvNegativeName, "field 'tvNegativeName'", TextView.class);
    target.tvNegativeName2 = Utils.findRequiredViewAsType(source, R.id.tvNegativeName2, "field 'tvNegativeName2'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editIdentityNumber = Utils.findRequiredViewAsType(source, R.id.editIdentityNumber, "field 'editIdentityNumber'", EditText.class);
    // These five views serve only click handling; none of them is stored in an activity field.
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
    // Debouncing keeps a quick double tap on submit from reaching onClick twice in a row.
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
    VerifiedActivity target = this.target;
    // A second unbind throws here instead of failing on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected along with the activity.
    target.ivPositive = null;
    target.tvPositiveName = null;
    target.tvPositiveName2 = null;
    target.ivNegative = null;
    target.tvNegativeName = null;
    target.tvNegativeName2 = null;
    target.editName = null;
    target.editIdentityNumber = null;

    // Each listener is removed before its reference is dropped, since every listener holds the
    // activity.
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
