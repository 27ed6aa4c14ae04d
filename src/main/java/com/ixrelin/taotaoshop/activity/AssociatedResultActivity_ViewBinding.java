/*
 * Assigns the result screen's toolbar and replace-account text view from the layout and nulls both
 * on unbind. No listeners are attached, so clearing the fields is all unbind has to do.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class AssociatedResultActivity_ViewBinding implements Unbinder {
  private AssociatedResultActivity target;

  @UiThread
  public AssociatedResultActivity_ViewBinding(AssociatedResultActivity target) {
    // Uses the decor view as the search root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociatedResultActivity_ViewBinding(AssociatedResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_replaceaccount = Utils.findRequiredViewAsType(source, R.id.tv_replaceaccount, "field 'tv_replaceaccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedResultActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_replaceaccount = null;
  }
}
