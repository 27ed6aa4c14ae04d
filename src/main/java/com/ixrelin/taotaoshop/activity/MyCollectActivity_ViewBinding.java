/*
 * Connects MyCollectActivity's fields to the views in its layout. It routes taps on the goods tab,
 * the shops tab and the Delete button to onViewClicked, which tells them apart by view id. The
 * constructor must run before the activity touches any bound field, and unbind undoes all of it.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View rlGoodsView;

  private View rlMerchantView;

  private View tvDeleteView;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.vGoods = Utils.findRequiredView(source, R.id.v_goods, "field 'vGoods'");
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    // The three clickable views are kept in fields so that unbind can detach their listeners after
    // the target's fields are cleared.
    rlGoodsView = view;
    // All three listeners forward to the same handler, so adding a clickable view here also needs
    // a matching case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.vMerchant = Utils.findRequiredView(source, R.id.v_merchant, "field 'vMerchant'");
    view = Utils.findRequiredView(source, R.id.rl_merchant, "field 'rlMerchant' and method 'onViewClicked'");
    target.rlMerchant = Utils.castView(view, R.id.rl_merchant, "field 'rlMerchant'", RelativeLayout.class);
    rlMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvMyCollectGoods = Utils.findRequiredViewAsType(source, R.id.lv_my_collect_goods, "field 'lvMyCollectGoods'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Can run only once: target is nulled first, so a second call throws. Clearing the fields and
   * removing the listeners, which capture the activity, stops the views and the activity from
   * referencing each other.
   */
  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvGoods = null;
    target.vGoods = null;
    target.rlGoods = null;
    target.tvMerchant = null;
    target.vMerchant = null;
    target.rlMerchant = null;
    target.lvMyCollectGoods = null;
    target.tvDelete = null;

    rlGoodsView.setOnClickListener(null);
    rlGoodsView = null;
    rlMerchantView.setOnClickListener(null);
    rlMerchantView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
