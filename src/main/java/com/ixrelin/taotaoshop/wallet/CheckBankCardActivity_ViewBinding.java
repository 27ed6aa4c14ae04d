package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class CheckBankCardActivity_ViewBinding implements Unbinder {
  private CheckBankCardActivity target;

  private View view7f080687;

  private View view7f080398;

  private View view7f0803a9;

  public CheckBankCardActivity_ViewBinding(CheckBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckBankCardActivity_ViewBinding(final CheckBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewAddBankCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddBankCard, "field 'recyclerViewAddBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddBank, "field 'tvAddBank' and method 'onClick'");
    target.tvAddBank = Utils.castView(view, R.id.tvAddBank, "field 'tvAddBank'", TextView.class);
    view7f080687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRight, "method 'onClick'");
    view7f0803a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAddBankCard = null;
    target.tvAddBank = null;

    view7f080687.setOnClickListener(null);
    view7f080687 = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
  }
}
