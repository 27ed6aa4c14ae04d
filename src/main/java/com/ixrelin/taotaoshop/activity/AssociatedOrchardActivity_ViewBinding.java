/*
 * Binds the orchard-account screen's toolbar, its two inputs and its associate button to the
 * activity's fields. Button clicks are forwarded to onViewClicked, which checks the id itself.
 * tvAssociatedView keeps the button so unbind can detach its listener after the activity fields
 * are cleared, and a second unbind throws IllegalStateException.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class AssociatedOrchardActivity_ViewBinding implements Unbinder {
  private AssociatedOrchardActivity target;

  private View tvAssociatedView;

  @UiThread
  public AssociatedOrchardActivity_ViewBinding(AssociatedOrchardActivity target) {
    // Searches the whole window from its decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociatedOrchardActivity_ViewBinding(final AssociatedOrchardActivity target, View source
      ) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_orchardname = Utils.findRequiredViewAsType(source, R.id.et_orchardname, "field 'et_orchardname'", EditText.class);
    target.et_orchardpassword = Utils.findRequiredViewAsType(source, R.id.et_orchardpassword, "field 'et_orchardpassword'", EditText.class);
    View view;
    // Found as a plain View first so it can both be cast into the field and kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_associated, "field 'tv_associated' and method 'onViewClicked'");
    target.tv_associated = Utils.castView(view, R.id.tv_associated, "field 'tv_associated'", TextView.class);
    tvAssociatedView = view;
    // Debounced, so a burst of taps triggers one validation pass per handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedOrchardActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_orchardname = null;
    target.et_orchardpassword = null;
    target.tv_associated = null;

    // Uses the saved view because the activity's tv_associated was nulled above.
    tvAssociatedView.setOnClickListener(null);
    tvAssociatedView = null;
  }
}
