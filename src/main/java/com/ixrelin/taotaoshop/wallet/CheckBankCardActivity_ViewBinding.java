/*
 * Connects CheckBankCardActivity to its layout. The constructor finds the recycler view and the
 * add label by id and stores them in the activity. It gives the add label, the back row and the
 * right header debounced listeners that forward to the activity's onClick. unbind clears those
 * fields, detaches the listeners, and throws if called a second time.
 */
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

  private View tvAddBankView;

  private View linLeftBackView;

  private View linRightView;

  public CheckBankCardActivity_ViewBinding(CheckBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckBankCardActivity_ViewBinding(final CheckBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewAddBankCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddBankCard, "field 'recyclerViewAddBankCard'", RecyclerView.class);
    // The add label is both a field and a click target, so it is looked up once as a plain view
    // and then cast for the field. The description names both uses in any lookup failure.
    view = Utils.findRequiredView(source, R.id.tvAddBank, "field 'tvAddBank' and method 'onClick'");
    target.tvAddBank = Utils.castView(view, R.id.tvAddBank, "field 'tvAddBank'", TextView.class);
    tvAddBankView = view;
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
    view = Utils.findRequiredView(source, R.id.linRight, "method 'onClick'");
    linRightView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a quick double
    // tap on the header opens card management once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are detached; the saved view references below still
    // allow the detaching.
    target.recyclerViewAddBankCard = null;
    target.tvAddBank = null;

    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
  }
}
