package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class RenewRechargeActivity_ViewBinding implements Unbinder {
  private RenewRechargeActivity target;

  private View view7f0806f0;

  private View view7f080399;

  private View view7f0805fe;

  private View view7f0802ef;

  public RenewRechargeActivity_ViewBinding(RenewRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewRechargeActivity_ViewBinding(final RenewRechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRechargeTimeRenewRecharge, "field 'tvRechargeTimeRenewRecharge' and method 'onClick'");
    target.tvRechargeTimeRenewRecharge = Utils.castView(view, R.id.tvRechargeTimeRenewRecharge, "field 'tvRechargeTimeRenewRecharge'", TextView.class);
    view7f0806f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRateOfReturnRenewRecharge = Utils.findRequiredViewAsType(source, R.id.tvRateOfReturnRenewRecharge, "field 'tvRateOfReturnRenewRecharge'", TextView.class);
    target.tvExpectedEarningsRenewRecharge = Utils.findRequiredViewAsType(source, R.id.tvExpectedEarningsRenewRecharge, "field 'tvExpectedEarningsRenewRecharge'", TextView.class);
    target.editTextJeRenewRecharge = Utils.findRequiredViewAsType(source, R.id.editTextJeRenewRecharge, "field 'editTextJeRenewRecharge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linLeftBackRenewRecharge, "method 'onClick'");
    view7f080399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnRechargeRenewRecharge, "method 'onClick'");
    view7f0805fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRateOfReturn, "method 'onClick'");
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenewRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeTimeRenewRecharge = null;
    target.tvRateOfReturnRenewRecharge = null;
    target.tvExpectedEarningsRenewRecharge = null;
    target.editTextJeRenewRecharge = null;

    view7f0806f0.setOnClickListener(null);
    view7f0806f0 = null;
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
    view7f0805fe.setOnClickListener(null);
    view7f0805fe = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
  }
}
