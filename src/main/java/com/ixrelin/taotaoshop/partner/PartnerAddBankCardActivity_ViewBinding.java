/*
 * Binds the add-bank-card activity's text views, inputs and add button to its fields, and routes
 * clicks on the add button, back row and bank chooser row to the activity's onClick. The add
 * button is both stored and listened to, while the back and chooser rows only get listeners.
 * unbind clears the fields and all three listeners, and it can run once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixrelin.taotaoshop.R;

public class PartnerAddBankCardActivity_ViewBinding implements Unbinder {
  private PartnerAddBankCardActivity target;

  private View superBtnAddBankView;

  private View linLeftBackView;

  private View relBelongsView;

  public PartnerAddBankCardActivity_ViewBinding(PartnerAddBankCardActivity target) {
    // The activity form searches the window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerAddBankCardActivity_ViewBinding(final PartnerAddBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The add button is stored as a SuperButton field and also gets a click listener, so its view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.superBtnAddBank, "field 'superBtnAddBank' and method 'onClick'");
    target.superBtnAddBank = Utils.castView(view, R.id.superBtnAddBank, "field 'superBtnAddBank'", SuperButton.class);
    superBtnAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editTextBankNum = Utils.findRequiredViewAsType(source, R.id.editTextBankNum, "field 'editTextBankNum'", EditText.class);
    target.editTextBankAddress = Utils.findRequiredViewAsType(source, R.id.editTextBankAddress, "field 'editTextBankAddress'", EditText.class);
    // The back and chooser rows have no field on the activity; the lookup exists only to attach
    // the listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relBelongs, "method 'onClick'");
    relBelongsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerAddBankCardActivity target = this.target;
    // A repeated unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvName = null;
    target.superBtnAddBank = null;
    target.editTextBankNum = null;
    target.editTextBankAddress = null;

    // Listeners are detached from all three clickable views, including the two that have no field
    // on the activity.
    superBtnAddBankView.setOnClickListener(null);
    superBtnAddBankView = null;
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    relBelongsView.setOnClickListener(null);
    relBelongsView = null;
  }
}
