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

  private View view7f080398;

  private View view7f0805f9;

  private View view7f08051e;

  public ChangeBankCardActivity_ViewBinding(ChangeBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBankCardActivity_ViewBinding(final ChangeBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.editTextBankNum = Utils.findRequiredViewAsType(source, R.id.editTextBankNum, "field 'editTextBankNum'", EditText.class);
    target.editTextBankAddress = Utils.findRequiredViewAsType(source, R.id.editTextBankAddress, "field 'editTextBankAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnAddBank, "method 'onClick'");
    view7f0805f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relBelongs, "method 'onClick'");
    view7f08051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBankName = null;
    target.editTextBankNum = null;
    target.editTextBankAddress = null;

    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f0805f9.setOnClickListener(null);
    view7f0805f9 = null;
    view7f08051e.setOnClickListener(null);
    view7f08051e = null;
  }
}
