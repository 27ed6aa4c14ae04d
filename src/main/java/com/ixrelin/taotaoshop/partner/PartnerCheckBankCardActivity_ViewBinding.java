/*
 * ButterKnife view binding for PartnerCheckBankCardActivity: the constructor looks up the
 * RecyclerView and the back button inside the given root and routes back-button clicks to the
 * activity's onClick, and unbind reverses both.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class PartnerCheckBankCardActivity_ViewBinding implements Unbinder {
  private PartnerCheckBankCardActivity target;

  private View linLeftBackView;

  public PartnerCheckBankCardActivity_ViewBinding(PartnerCheckBankCardActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerCheckBankCardActivity_ViewBinding(final PartnerCheckBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewAddBankCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddBankCard, "field 'recyclerViewAddBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerCheckBankCardActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAddBankCard = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
