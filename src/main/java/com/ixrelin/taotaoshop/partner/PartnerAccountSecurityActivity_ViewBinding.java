/*
 * Binds the account-security activity's back row to a field and routes its clicks to the
 * activity's onClick, and unbind undoes both once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class PartnerAccountSecurityActivity_ViewBinding implements Unbinder {
  private PartnerAccountSecurityActivity target;

  private View linLeftBackView;

  public PartnerAccountSecurityActivity_ViewBinding(PartnerAccountSecurityActivity target) {
    // For an activity, the whole window's decor view is searched, so the id is found anywhere in
    // the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerAccountSecurityActivity_ViewBinding(final PartnerAccountSecurityActivity target,
                                                    View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    // The back row forwards debounced clicks to the activity's shared onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerAccountSecurityActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
