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

/**
 * Binds the service detail views and sends clicks from four views to the activity's single
 * onClick, which receives the clicked view.
 */
public class YmServiceDetailActivity_ViewBinding implements Unbinder {
  private YmServiceDetailActivity target;

  private View view7f0808e0;

  private View view7f080735;

  private View view7f0808e7;

  private View view7f080659;

  public YmServiceDetailActivity_ViewBinding(YmServiceDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public YmServiceDetailActivity_ViewBinding(final YmServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ymServiceDetailLv = Utils.findRequiredViewAsType(source, R.id.ym_service_detail_lv, "field 'ymServiceDetailLv'", PullToRefreshListView.class);
    target.ymServiceDetailIvCollect = Utils.findRequiredViewAsType(source, R.id.ym_service_detail_iv_collect, "field 'ymServiceDetailIvCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ym_service_detail_ll, "field 'ymServiceDetailLl' and method 'onClick'");
    target.ymServiceDetailLl = Utils.castView(view, R.id.ym_service_detail_ll, "field 'ymServiceDetailLl'", LinearLayout.class);
    view7f0808e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    view7f080735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ym_service_detail_tv_buy, "field 'ymServiceDetailTvBuy' and method 'onClick'");
    target.ymServiceDetailTvBuy = Utils.castView(view, R.id.ym_service_detail_tv_buy, "field 'ymServiceDetailTvBuy'", TextView.class);
    view7f0808e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is wired for this id, and the activity gets no field for it. This private
    // reference is all that unbind has to remove it.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    view7f080659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YmServiceDetailActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ymServiceDetailLv = null;
    target.ymServiceDetailIvCollect = null;
    target.ymServiceDetailLl = null;
    target.tvAddCar = null;
    target.ymServiceDetailTvBuy = null;

    // Each listener holds the activity, so clearing them drops the views' references to it.
    view7f0808e0.setOnClickListener(null);
    view7f0808e0 = null;
    view7f080735.setOnClickListener(null);
    view7f080735 = null;
    view7f0808e7.setOnClickListener(null);
    view7f0808e7 = null;
    view7f080659.setOnClickListener(null);
    view7f080659 = null;
  }
}
