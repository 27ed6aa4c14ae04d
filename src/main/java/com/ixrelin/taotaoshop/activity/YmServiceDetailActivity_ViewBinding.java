/*
 * Binds the service detail screen's toolbar, list, collect icon and action views onto the
 * activity, and sends four clickable views to its single onClick handler. The constructor performs
 * the lookups and attaches debouncing listeners, and unbind clears the fields and detaches those
 * listeners. The target field marks whether the binding is still live, and unbind may be called
 * only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;

public class YmServiceDetailActivity_ViewBinding implements Unbinder {
  private YmServiceDetailActivity target;

  private View ymServiceDetailLlView;

  private View tvAddCarView;

  private View ymServiceDetailTvBuyView;

  /**
   * Saved only so its listener can be removed; the activity has no field for this view.
   */
  private View toolbarRightView;

  public YmServiceDetailActivity_ViewBinding(YmServiceDetailActivity target) {
    // The activity's layout must be set before this call so the decor view contains the required
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or, for typed lookups, if the view's class
   * does not match.
   */
  public YmServiceDetailActivity_ViewBinding(final YmServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ymServiceDetailLv = Utils.findRequiredViewAsType(source, R.id.ym_service_detail_lv, "field 'ymServiceDetailLv'", PullToRefreshListView.class);
    target.ymServiceDetailIvCollect = Utils.findRequiredViewAsType(source, R.id.ym_service_detail_iv_collect, "field 'ymServiceDetailIvCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ym_service_detail_ll, "field 'ymServiceDetailLl' and method 'onClick'");
    target.ymServiceDetailLl = Utils.castView(view, R.id.ym_service_detail_ll, "field 'ymServiceDetailLl'", LinearLayout.class);
    ymServiceDetailLlView = view;
    // All four listeners forward to the same onClick, so the handler must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ym_service_detail_tv_buy, "field 'ymServiceDetailTvBuy' and method 'onClick'");
    target.ymServiceDetailTvBuy = Utils.castView(view, R.id.ym_service_detail_tv_buy, "field 'ymServiceDetailTvBuy'", TextView.class);
    ymServiceDetailTvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound for clicks only: the description names just the method, and no activity field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YmServiceDetailActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six assigned fields are reset; the toolbar_right view was never stored on the
    // activity.
    target.toolbar = null;
    target.ymServiceDetailLv = null;
    target.ymServiceDetailIvCollect = null;
    target.ymServiceDetailLl = null;
    target.tvAddCar = null;
    target.ymServiceDetailTvBuy = null;

    // The saved view references are used here because the activity fields were set to null above,
    // and the toolbar_right listener can only be reached this way.
    ymServiceDetailLlView.setOnClickListener(null);
    ymServiceDetailLlView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    ymServiceDetailTvBuyView.setOnClickListener(null);
    ymServiceDetailTvBuyView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
