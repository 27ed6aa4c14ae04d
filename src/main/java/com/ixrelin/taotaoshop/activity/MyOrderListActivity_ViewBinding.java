/*
 * Looks up the order list screen's toolbar, two tab layouts and two list views in a view tree and
 * assigns them to the activity; unbind clears them again. No view here gets a click listener, so
 * nothing beyond the target is kept and unbind has nothing to detach.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixrelin.taotaoshop.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabMyOrder = Utils.findRequiredViewAsType(source, R.id.tab_my_order, "field 'tabMyOrder'", TabLayout.class);
    target.tabMyCollageOrder = Utils.findRequiredViewAsType(source, R.id.tab_my_collage_order, "field 'tabMyCollageOrder'", TabLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'lvOrderList'", ListView.class);
    target.lvCollageOrderList = Utils.findRequiredViewAsType(source, R.id.lv_collage_order_list, "field 'lvCollageOrderList'", ListView.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabMyOrder = null;
    target.tabMyCollageOrder = null;
    target.lvOrderList = null;
    target.lvCollageOrderList = null;
  }
}
