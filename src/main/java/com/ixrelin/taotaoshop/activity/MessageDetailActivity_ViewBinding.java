/*
 * Binds MessageDetailActivity's toolbar and pull-to-refresh swipe list from a view tree into its
 * fields. unbind clears both fields and may run only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;
import com.ixrelin.taotaoshop.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Throws if the id is missing or the view is not a PullToRefreshSwipeMenuListView, so the
    // layout must declare a view of that type.
    target.smlvSystemMessage = Utils.findRequiredViewAsType(source, R.id.smlv_system_message, "field 'smlvSystemMessage'", PullToRefreshSwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.smlvSystemMessage = null;
  }
}
