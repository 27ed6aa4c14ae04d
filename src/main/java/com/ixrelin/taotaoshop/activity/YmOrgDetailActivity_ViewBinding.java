/*
 * Looks up the organisation detail screen's views inside a root view and stores each one in a
 * field of the activity. It also hooks the collect and dial rows to the activity's onViewClicked
 * handler. The constructor does all the lookups and listener wiring at once, and unbind reverses
 * both. The target field is the shared state: it holds the activity until unbind sets it to null,
 * so unbind can run only once per binding.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyListView;
import com.ixrelin.taotaoshop.view.StarBarView;
import com.youth.banner.Banner;

public class YmOrgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings have already been
   * cleared.
   */
  private YmOrgDetailActivity target;

  /**
   * Keeps the collect row so unbind can remove its click listener, because the activity's own
   * field for that row is set to null first.
   */
  private View ymOrgLlCollectView;

  /**
   * Keeps the dial row for the same reason, so its listener can still be detached after the
   * activity's fields are cleared.
   */
  private View ymOrgLlDialView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout. The content layout must already be set, or the required lookups below throw.
   */
  public YmOrgDetailActivity_ViewBinding(YmOrgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every Utils.findRequiredView lookup throws an IllegalStateException carrying its description
   * string if the id is missing from source. Each castView or findRequiredViewAsType call also
   * fails if the view has the wrong type, so a layout mismatch shows up here rather than later as
   * a null field.
   */
  public YmOrgDetailActivity_ViewBinding(final YmOrgDetailActivity target, View source) {
    this.target = target;

    // Temporary holder reused for the views that need both a field assignment and a click
    // listener.
    View view;
    target.ymOrgDetailLv = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_lv, "field 'ymOrgDetailLv'", MyListView.class);
    // The description names both the field and the handler method, so a missing id points to both
    // uses.
    view = Utils.findRequiredView(source, R.id.ym_org_ll_collect, "field 'ymOrgLlCollect' and method 'onViewClicked'");
    target.ymOrgLlCollect = Utils.castView(view, R.id.ym_org_ll_collect, "field 'ymOrgLlCollect'", LinearLayout.class);
    ymOrgLlCollectView = view;
    // The debouncing listener drops a rapid repeat click before passing the click on, which keeps
    // a double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both rows call the same handler with the clicked view, so onViewClicked must tell them
        // apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ym_org_ll_dial, "field 'ymOrgLlDial' and method 'onViewClicked'");
    target.ymOrgLlDial = Utils.castView(view, R.id.ym_org_ll_dial, "field 'ymOrgLlDial'", LinearLayout.class);
    ymOrgLlDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ymOrgDetailBanner = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_banner, "field 'ymOrgDetailBanner'", Banner.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ymOrgDetailTvOrgName = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv_org_name, "field 'ymOrgDetailTvOrgName'", TextView.class);
    // Untyped lookup: these divider-style fields are plain View and need no cast.
    target.ymOrgDetailView = Utils.findRequiredView(source, R.id.ym_org_detail_view, "field 'ymOrgDetailView'");
    target.ymOrgDetailView2 = Utils.findRequiredView(source, R.id.ym_org_detail_view2, "field 'ymOrgDetailView2'");
    target.ymOrgDetailTv = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv, "field 'ymOrgDetailTv'", TextView.class);
    target.ymOrgDetailTvDesc = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv_desc, "field 'ymOrgDetailTvDesc'", TextView.class);
    target.ymOrgDetailIvMore = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_iv_more, "field 'ymOrgDetailIvMore'", ImageView.class);
    target.ymOrgDetailRl = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_rl, "field 'ymOrgDetailRl'", RelativeLayout.class);
    target.ymOrgDetailView3 = Utils.findRequiredView(source, R.id.ym_org_detail_view3, "field 'ymOrgDetailView3'");
    target.ymOrgDetailView4 = Utils.findRequiredView(source, R.id.ym_org_detail_view4, "field 'ymOrgDetailView4'");
    target.ymOrgDetailTvName = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv_name, "field 'ymOrgDetailTvName'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", StarBarView.class);
    target.ymOrgDetailTvRating = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv_rating, "field 'ymOrgDetailTvRating'", TextView.class);
    target.ymOrgDetailRl4 = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_rl4, "field 'ymOrgDetailRl4'", RelativeLayout.class);
    target.ymOrgDetailIv = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_iv, "field 'ymOrgDetailIv'", ImageView.class);
    target.ymOrgDetailTvAddress = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv_address, "field 'ymOrgDetailTvAddress'", TextView.class);
    target.ymOrgDetailRl2 = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_rl2, "field 'ymOrgDetailRl2'", RelativeLayout.class);
    target.ymOrgDetailView5 = Utils.findRequiredView(source, R.id.ym_org_detail_view5, "field 'ymOrgDetailView5'");
    target.ymOrgDetailIv2 = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_iv2, "field 'ymOrgDetailIv2'", ImageView.class);
    target.ymOrgDetailTv2 = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv2, "field 'ymOrgDetailTv2'", TextView.class);
    target.ymOrgDetailTvTime = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv_time, "field 'ymOrgDetailTvTime'", TextView.class);
    target.ymOrgDetailRl3 = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_rl3, "field 'ymOrgDetailRl3'", RelativeLayout.class);
    target.ymOrgDetailView6 = Utils.findRequiredView(source, R.id.ym_org_detail_view6, "field 'ymOrgDetailView6'");
    target.ymOrgDetailTvServiceCount = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tv_service_count, "field 'ymOrgDetailTvServiceCount'", TextView.class);
    target.ymOrgDetailTab = Utils.findRequiredViewAsType(source, R.id.ym_org_detail_tab, "field 'ymOrgDetailTab'", TabLayout.class);
    target.pullRefreshScrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'", PullToRefreshScrollView.class);
    // Last lookup. The constructor sets no other state, so the activity can use every field as
    // soon as the binding is built.
    target.ymOrgLl = Utils.findRequiredViewAsType(source, R.id.ym_org_ll, "field 'ymOrgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    YmOrgDetailActivity target = this.target;
    // A second unbind call fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null releases the activity's references to the views, so they
    // are not kept alive after the screen is torn down.
    target.ymOrgDetailLv = null;
    target.ymOrgLlCollect = null;
    target.ymOrgLlDial = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.ymOrgDetailBanner = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ymOrgDetailTvOrgName = null;
    target.ymOrgDetailView = null;
    target.ymOrgDetailView2 = null;
    target.ymOrgDetailTv = null;
    target.ymOrgDetailTvDesc = null;
    target.ymOrgDetailIvMore = null;
    target.ymOrgDetailRl = null;
    target.ymOrgDetailView3 = null;
    target.ymOrgDetailView4 = null;
    target.ymOrgDetailTvName = null;
    target.rbScore = null;
    target.ymOrgDetailTvRating = null;
    target.ymOrgDetailRl4 = null;
    target.ymOrgDetailIv = null;
    target.ymOrgDetailTvAddress = null;
    target.ymOrgDetailRl2 = null;
    target.ymOrgDetailView5 = null;
    target.ymOrgDetailIv2 = null;
    target.ymOrgDetailTv2 = null;
    target.ymOrgDetailTvTime = null;
    target.ymOrgDetailRl3 = null;
    target.ymOrgDetailView6 = null;
    target.ymOrgDetailTvServiceCount = null;
    target.ymOrgDetailTab = null;
    target.pullRefreshScrollview = null;
    target.ymOrgLl = null;

    // Listeners are removed through the saved views, because the matching activity fields are
    // already null at this point.
    ymOrgLlCollectView.setOnClickListener(null);
    ymOrgLlCollectView = null;
    ymOrgLlDialView.setOnClickListener(null);
    ymOrgLlDialView = null;
  }
}
