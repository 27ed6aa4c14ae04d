/*
 * Binds IntegralGoodsDetailActivity's annotated fields to views in its layout, including a
 * pull-to-refresh list. It attaches click listeners to five of them, and each listener forwards to
 * the activity's onClick. The constructor finds each view by id, casts it to the field's type and
 * assigns it. unbind nulls every field and detaches every listener, and throws if called a second
 * time.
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

public class IntegralGoodsDetailActivity_ViewBinding implements Unbinder {
  private IntegralGoodsDetailActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the target's
   * fields are cleared.
   */
  private View integralGoodsDetailTvHomeView;

  private View integralGoodsDetailTvBuyView;

  private View integralGoodsDetailIvToTopView;

  private View integralGoodsDetailLlCarView;

  private View integralGoodsDetailLlCollectView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public IntegralGoodsDetailActivity_ViewBinding(IntegralGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralGoodsDetailActivity_ViewBinding(final IntegralGoodsDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list is cast to the library's pull-to-refresh type, so the layout must declare that view
    // class under this id.
    target.mIntegralGoodsDetailLv = Utils.findRequiredViewAsType(source, R.id.integral_goods_detail_lv, "field 'mIntegralGoodsDetailLv'", PullToRefreshListView.class);
    View view;
    // A required lookup throws when the id is missing; the quoted text names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.integral_goods_detail_tv_home, "field 'mIntegralGoodsDetailTvHome' and method 'onClick'");
    target.mIntegralGoodsDetailTvHome = Utils.castView(view, R.id.integral_goods_detail_tv_home, "field 'mIntegralGoodsDetailTvHome'", TextView.class);
    integralGoodsDetailTvHomeView = view;
    // Debouncing drops clicks that arrive before the current one is handled, so a fast double tap
    // on home or buy reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_goods_detail_tv_buy, "field 'mIntegralGoodsDetailTvBuy' and method 'onClick'");
    target.mIntegralGoodsDetailTvBuy = Utils.castView(view, R.id.integral_goods_detail_tv_buy, "field 'mIntegralGoodsDetailTvBuy'", TextView.class);
    integralGoodsDetailTvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This container is bound with no listener, so taps on it reach no handler here.
    target.mIntegralGoodsDetailLl2 = Utils.findRequiredViewAsType(source, R.id.integral_goods_detail_ll2, "field 'mIntegralGoodsDetailLl2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.integral_goods_detail_iv_to_top, "field 'mIntegralGoodsDetailIvToTop' and method 'onClick'");
    target.mIntegralGoodsDetailIvToTop = Utils.castView(view, R.id.integral_goods_detail_iv_to_top, "field 'mIntegralGoodsDetailIvToTop'", ImageView.class);
    integralGoodsDetailIvToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_goods_detail_ll_car, "field 'mIntegralGoodsDetailLlCar' and method 'onClick'");
    target.mIntegralGoodsDetailLlCar = Utils.castView(view, R.id.integral_goods_detail_ll_car, "field 'mIntegralGoodsDetailLlCar'", LinearLayout.class);
    integralGoodsDetailLlCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The collect icon gets no listener of its own; taps are handled by its container below, which
    // does.
    target.mIntegralGoodsDetailIvCollect = Utils.findRequiredViewAsType(source, R.id.integral_goods_detail_iv_collect, "field 'mIntegralGoodsDetailIvCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.integral_goods_detail_ll_collect, "field 'mIntegralGoodsDetailLlCollect' and method 'onClick'");
    target.mIntegralGoodsDetailLlCollect = Utils.castView(view, R.id.integral_goods_detail_ll_collect, "field 'mIntegralGoodsDetailLlCollect'", LinearLayout.class);
    integralGoodsDetailLlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralGoodsDetailActivity target = this.target;
    // Clearing target right after this check makes any repeated unbind fail here instead of
    // touching nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mIntegralGoodsDetailLv = null;
    target.mIntegralGoodsDetailTvHome = null;
    target.mIntegralGoodsDetailTvBuy = null;
    target.mIntegralGoodsDetailLl2 = null;
    target.mIntegralGoodsDetailIvToTop = null;
    target.mIntegralGoodsDetailLlCar = null;
    target.mIntegralGoodsDetailIvCollect = null;
    target.mIntegralGoodsDetailLlCollect = null;

    // Detaching each listener drops the references that keep the target reachable from its views.
    integralGoodsDetailTvHomeView.setOnClickListener(null);
    integralGoodsDetailTvHomeView = null;
    integralGoodsDetailTvBuyView.setOnClickListener(null);
    integralGoodsDetailTvBuyView = null;
    integralGoodsDetailIvToTopView.setOnClickListener(null);
    integralGoodsDetailIvToTopView = null;
    integralGoodsDetailLlCarView.setOnClickListener(null);
    integralGoodsDetailLlCarView = null;
    integralGoodsDetailLlCollectView.setOnClickListener(null);
    integralGoodsDetailLlCollectView = null;
  }
}
