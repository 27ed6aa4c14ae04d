/*
 * Connects ShowRateActivity to its layout. It looks up the table and tip views into the activity's
 * fields and forwards clicks on the back view to the activity's onClick. unbind clears those
 * fields, detaches the listener, and throws if called a second time.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.ixrelin.taotaoshop.R;

public class ShowRateActivity_ViewBinding implements Unbinder {
  private ShowRateActivity target;

  private View linLeftBackView;

  public ShowRateActivity_ViewBinding(ShowRateActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShowRateActivity_ViewBinding(final ShowRateActivity target, View source) {
    this.target = target;

    View view;
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    // Debounced, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShowRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
    target.tvTip = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
