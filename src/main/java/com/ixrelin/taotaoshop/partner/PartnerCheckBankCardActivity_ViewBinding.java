package com.ixrelin.taotaoshop.partner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class PartnerCheckBankCardActivity_ViewBinding implements Unbinder {
  private PartnerCheckBankCardActivity target;

  private View view7f080398;

  public PartnerCheckBankCardActivity_ViewBinding(PartnerCheckBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerCheckBankCardActivity_ViewBinding(final PartnerCheckBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewAddBankCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddBankCard, "field 'recyclerViewAddBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerCheckBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAddBankCard = null;

    view7f080398.setOnClickListener(null);
    view7f080398 = null;
  }
}
