/*
 * Connects ChangeBankCardActivity to its layout. The constructor looks up each required view by
 * id, stores the four text views in the activity's fields, and attaches debounced click listeners
 * to the back row, the add button and the bank row; all three forward to the activity's onClick.
 * The clickable views are kept so unbind can detach their listeners. unbind may run only once,
 * because a second call finds the target cleared and throws.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ChangeBankCardActivity_ViewBinding implements Unbinder {
  private ChangeBankCardActivity target;

  private View linLeftBackView;

  private View superBtnAddBankView;

  private View relBelongsView;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window.
   */
  public ChangeBankCardActivity_ViewBinding(ChangeBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBankCardActivity_ViewBinding(final ChangeBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing or the view has another
    // type, so a layout change shows up at bind time instead of as a later null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.editTextBankNum = Utils.findRequiredViewAsType(source, R.id.editTextBankNum, "field 'editTextBankNum'", EditText.class);
    target.editTextBankAddress = Utils.findRequiredViewAsType(source, R.id.editTextBankAddress, "field 'editTextBankAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnAddBank, "method 'onClick'");
    superBtnAddBankView = view;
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
    ChangeBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above instead of touching
    // views again.
    this.target = null;

    target.tvName = null;
    target.tvBankName = null;
    target.editTextBankNum = null;
    target.editTextBankAddress = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    superBtnAddBankView.setOnClickListener(null);
    superBtnAddBankView = null;
    relBelongsView.setOnClickListener(null);
    relBelongsView = null;
  }
}
