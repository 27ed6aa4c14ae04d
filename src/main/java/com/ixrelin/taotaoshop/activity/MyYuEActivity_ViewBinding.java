/*
 * Attaches MyYuEActivity's llFundDetails to the list view with that id, searching the window's
 * decor view unless a root is given. unbind clears both that field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;

public class MyYuEActivity_ViewBinding implements Unbinder {
  private MyYuEActivity target;

  public MyYuEActivity_ViewBinding(MyYuEActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyYuEActivity_ViewBinding(MyYuEActivity target, View source) {
    this.target = target;

    target.llFundDetails = Utils.findRequiredViewAsType(source, R.id.ll_fund_details, "field 'llFundDetails'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    MyYuEActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFundDetails = null;
  }
}
