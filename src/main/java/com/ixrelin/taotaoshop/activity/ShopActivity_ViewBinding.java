/*
 * Binds every view that ShopActivity needs from its layout and routes clicks on the clickable ones
 * to the activity's single onClick method, using ButterKnife's Utils helpers. The constructor
 * looks up each view by resource id, casts it to the field's type, and stores it straight into the
 * activity's fields. For each clickable view it also keeps its own reference, so that unbind can
 * later detach the listener it installed. The binding must be built after the activity's layout is
 * set, because any missing id fails at once. unbind is the matching teardown and may run only once
 * per binding.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.MyScrollView;
import com.ixrelin.taotaoshop.view.PullUpToLoadMore;
import com.ixrelin.taotaoshop.view.StarBarView;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as a plain Unbinder and
 * call unbind when its views go away.
 */
public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private ShopActivity target;

  /**
   * Fields ending in View hold only the views that got a click listener, so unbind can reach them
   * again. shopLlCollectView and shopLlCallView are the only way back to their views, since the
   * activity has no fields for them.
   */
  private View shopIvBackView;

  private View shopTvSearchView;

  private View shopRl2View;

  private View shopIvImgView;

  private View shopIvToTopView;

  private View tabShopRl1View;

  private View tabShopRl2View;

  private View tabShopRl3View;

  private View tabShopRl4View;

  private View tab2ShopRl1View;

  private View tab2ShopRl2View;

  private View tab2ShopRl3View;

  private View tab2ShopRl4View;

  private View shopLlCollectView;

  private View shopIvImg2View;

  private View shopLlCallView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content. getWindow requires an attached activity, and the content view must already be set or
   * every lookup fails.
   */
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it. Each listener holds the
   * activity until unbind clears it. The order of the lookups does not matter for correctness, but
   * the first missing id stops construction and leaves later fields unset.
   */
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string names the field and method in that message. For example, a layout without
    // shop_iv_back fails here and mentions 'shopIvBack'. castView then checks the type and fails
    // with the same field name if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.shop_iv_back, "field 'shopIvBack' and method 'onClick'");
    target.shopIvBack = Utils.castView(view, R.id.shop_iv_back, "field 'shopIvBack'", ImageView.class);
    shopIvBackView = view;
    // DebouncingOnClickListener forwards to doClick, but it suppresses a second click that arrives
    // before the main thread runs the re-enable step it posts after the first. That flag is shared
    // across these listeners, so two of these views tapped together yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same onClick, so that method must tell them apart, for
        // example by clicked.getId().
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv_search, "field 'shopTvSearch' and method 'onClick'");
    target.shopTvSearch = Utils.castView(view, R.id.shop_tv_search, "field 'shopTvSearch'", TextView.class);
    shopTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one call, so no local View reference is kept for them.
    target.shopRl = Utils.findRequiredViewAsType(source, R.id.shop_rl, "field 'shopRl'", RelativeLayout.class);
    target.shopIvLogo = Utils.findRequiredViewAsType(source, R.id.shop_iv_logo, "field 'shopIvLogo'", ImageView.class);
    target.shopTvName = Utils.findRequiredViewAsType(source, R.id.shop_tv_name, "field 'shopTvName'", TextView.class);
    // The lookup and cast are the same as for the stock widgets. A layout whose shop_rb is not a
    // StarBarView, or a subclass of it, fails the cast here.
    target.shopRb = Utils.findRequiredViewAsType(source, R.id.shop_rb, "field 'shopRb'", StarBarView.class);
    view = Utils.findRequiredView(source, R.id.shop_rl2, "field 'shopRl2' and method 'onClick'");
    target.shopRl2 = Utils.castView(view, R.id.shop_rl2, "field 'shopRl2'", RelativeLayout.class);
    shopRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shopBanner'", Banner.class);
    // The declared class must match what the layout inflates. shop_grid and shop_grid2 are cast to
    // MyGridView, while shop_grid3 is cast to a plain GridView, so changing a grid's tag in the
    // XML means changing the class here and the activity field together.
    target.shopGrid = Utils.findRequiredViewAsType(source, R.id.shop_grid, "field 'shopGrid'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.shop_iv_img, "field 'shopIvImg' and method 'onClick'");
    target.shopIvImg = Utils.castView(view, R.id.shop_iv_img, "field 'shopIvImg'", ImageView.class);
    shopIvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopGrid2 = Utils.findRequiredViewAsType(source, R.id.shop_grid2, "field 'shopGrid2'", MyGridView.class);
    target.shopScroll = Utils.findRequiredViewAsType(source, R.id.shop_scroll, "field 'shopScroll'", ScrollView.class);
    target.shopLl = Utils.findRequiredViewAsType(source, R.id.shop_ll, "field 'shopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_iv_to_top, "field 'shopIvToTop' and method 'onClick'");
    target.shopIvToTop = Utils.castView(view, R.id.shop_iv_to_top, "field 'shopIvToTop'", ImageView.class);
    shopIvToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Here the cast is to GridView, so any GridView subclass in the layout is accepted as well.
    target.shopGrid3 = Utils.findRequiredViewAsType(source, R.id.shop_grid3, "field 'shopGrid3'", GridView.class);
    target.shopScroll2 = Utils.findRequiredViewAsType(source, R.id.shop_scroll2, "field 'shopScroll2'", MyScrollView.class);
    target.shopPtlm = Utils.findRequiredViewAsType(source, R.id.shop_ptlm, "field 'shopPtlm'", PullUpToLoadMore.class);
    target.mTabShopIvLogo1 = Utils.findRequiredViewAsType(source, R.id.tab_shop_iv_logo1, "field 'mTabShopIvLogo1'", ImageView.class);
    target.mTabShopTvType1 = Utils.findRequiredViewAsType(source, R.id.tab_shop_tv_type1, "field 'mTabShopTvType1'", TextView.class);
    // With no class argument, the view comes back untyped. The activity field for it must
    // therefore be declared as View or a supertype.
    target.mTabShopView1 = Utils.findRequiredView(source, R.id.tab_shop_view1, "field 'mTabShopView1'");
    // The four tab_shop_rl containers form one tab row and all share target.onClick. The activity
    // must tell them apart by the clicked view's id, since no other data reaches it.
    view = Utils.findRequiredView(source, R.id.tab_shop_rl1, "field 'mTabShopRl1' and method 'onClick'");
    target.mTabShopRl1 = Utils.castView(view, R.id.tab_shop_rl1, "field 'mTabShopRl1'", RelativeLayout.class);
    tabShopRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Tabs 2 to 4 bind a count TextView, while tab 1 binds a logo ImageView instead. The layout
    // must keep this asymmetry, or the lookups fail.
    target.mTabShopTvCount2 = Utils.findRequiredViewAsType(source, R.id.tab_shop_tv_count2, "field 'mTabShopTvCount2'", TextView.class);
    target.mTabShopTvType2 = Utils.findRequiredViewAsType(source, R.id.tab_shop_tv_type2, "field 'mTabShopTvType2'", TextView.class);
    target.mTabShopView2 = Utils.findRequiredView(source, R.id.tab_shop_view2, "field 'mTabShopView2'");
    view = Utils.findRequiredView(source, R.id.tab_shop_rl2, "field 'mTabShopRl2' and method 'onClick'");
    target.mTabShopRl2 = Utils.castView(view, R.id.tab_shop_rl2, "field 'mTabShopRl2'", RelativeLayout.class);
    tabShopRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTabShopTvCount3 = Utils.findRequiredViewAsType(source, R.id.tab_shop_tv_count3, "field 'mTabShopTvCount3'", TextView.class);
    target.mTabShopTvType3 = Utils.findRequiredViewAsType(source, R.id.tab_shop_tv_type3, "field 'mTabShopTvType3'", TextView.class);
    target.mTabShopView3 = Utils.findRequiredView(source, R.id.tab_shop_view3, "field 'mTabShopView3'");
    view = Utils.findRequiredView(source, R.id.tab_shop_rl3, "field 'mTabShopRl3' and method 'onClick'");
    target.mTabShopRl3 = Utils.castView(view, R.id.tab_shop_rl3, "field 'mTabShopRl3'", RelativeLayout.class);
    tabShopRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTabShopTvCount4 = Utils.findRequiredViewAsType(source, R.id.tab_shop_tv_count4, "field 'mTabShopTvCount4'", TextView.class);
    target.mTabShopTvType4 = Utils.findRequiredViewAsType(source, R.id.tab_shop_tv_type4, "field 'mTabShopTvType4'", TextView.class);
    target.mTabShopView4 = Utils.findRequiredView(source, R.id.tab_shop_view4, "field 'mTabShopView4'");
    view = Utils.findRequiredView(source, R.id.tab_shop_rl4, "field 'mTabShopRl4' and method 'onClick'");
    target.mTabShopRl4 = Utils.castView(view, R.id.tab_shop_rl4, "field 'mTabShopRl4'", RelativeLayout.class);
    tabShopRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The tab2_ ids form a second row of four tabs with only type text and a view per tab. Both
    // rows must exist in the layout even if one is hidden, because every lookup is required.
    target.mTab2ShopTvType1 = Utils.findRequiredViewAsType(source, R.id.tab2_shop_tv_type1, "field 'mTab2ShopTvType1'", TextView.class);
    target.mTab2ShopView1 = Utils.findRequiredView(source, R.id.tab2_shop_view1, "field 'mTab2ShopView1'");
    view = Utils.findRequiredView(source, R.id.tab2_shop_rl1, "field 'mTab2ShopRl1' and method 'onClick'");
    target.mTab2ShopRl1 = Utils.castView(view, R.id.tab2_shop_rl1, "field 'mTab2ShopRl1'", RelativeLayout.class);
    tab2ShopRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTab2ShopTvType2 = Utils.findRequiredViewAsType(source, R.id.tab2_shop_tv_type2, "field 'mTab2ShopTvType2'", TextView.class);
    target.mTab2ShopView2 = Utils.findRequiredView(source, R.id.tab2_shop_view2, "field 'mTab2ShopView2'");
    view = Utils.findRequiredView(source, R.id.tab2_shop_rl2, "field 'mTab2ShopRl2' and method 'onClick'");
    target.mTab2ShopRl2 = Utils.castView(view, R.id.tab2_shop_rl2, "field 'mTab2ShopRl2'", RelativeLayout.class);
    tab2ShopRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTab2ShopTvType3 = Utils.findRequiredViewAsType(source, R.id.tab2_shop_tv_type3, "field 'mTab2ShopTvType3'", TextView.class);
    target.mTab2ShopView3 = Utils.findRequiredView(source, R.id.tab2_shop_view3, "field 'mTab2ShopView3'");
    view = Utils.findRequiredView(source, R.id.tab2_shop_rl3, "field 'mTab2ShopRl3' and method 'onClick'");
    target.mTab2ShopRl3 = Utils.castView(view, R.id.tab2_shop_rl3, "field 'mTab2ShopRl3'", RelativeLayout.class);
    tab2ShopRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTab2ShopTvType4 = Utils.findRequiredViewAsType(source, R.id.tab2_shop_tv_type4, "field 'mTab2ShopTvType4'", TextView.class);
    target.mTab2ShopView4 = Utils.findRequiredView(source, R.id.tab2_shop_view4, "field 'mTab2ShopView4'");
    view = Utils.findRequiredView(source, R.id.tab2_shop_rl4, "field 'mTab2ShopRl4' and method 'onClick'");
    target.mTab2ShopRl4 = Utils.castView(view, R.id.tab2_shop_rl4, "field 'mTab2ShopRl4'", RelativeLayout.class);
    tab2ShopRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These fields are only looked up and cast, so the activity changes their content itself. For
    // example, mShopIvCollect is a separate ImageView from the shop_ll_collect container that
    // receives the click.
    target.mShopIvTopBg = Utils.findRequiredViewAsType(source, R.id.shop_iv_top_bg, "field 'mShopIvTopBg'", ImageView.class);
    target.mShopTvRating = Utils.findRequiredViewAsType(source, R.id.shop_tv_rating, "field 'mShopTvRating'", TextView.class);
    target.mShopIvBg2 = Utils.findRequiredViewAsType(source, R.id.shop_iv_bg2, "field 'mShopIvBg2'", ImageView.class);
    target.mShopIvCollect = Utils.findRequiredViewAsType(source, R.id.shop_iv_collect, "field 'mShopIvCollect'", ImageView.class);
    // This field drops the shop prefix its id would suggest, but the description string still
    // names the real field, mShopIvImg2, so error messages match the activity.
    view = Utils.findRequiredView(source, R.id.shop_iv_img2, "field 'mShopIvImg2' and method 'onClick'");
    target.mShopIvImg2 = Utils.castView(view, R.id.shop_iv_img2, "field 'mShopIvImg2'", ImageView.class);
    shopIvImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound only for its click, so the description names just the method and no activity field is
    // set. The view survives only in shopLlCollectView.
    view = Utils.findRequiredView(source, R.id.shop_ll_collect, "method 'onClick'");
    shopLlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same click-only binding as shop_ll_collect. Removing either id from the layout makes
    // construction fail even though the activity never touches the view directly.
    view = Utils.findRequiredView(source, R.id.shop_ll_call, "method 'onClick'");
    shopLlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases every reference this binding created in both directions. It clears the activity's
   * view fields, then detaches each installed click listener, so neither the activity nor the
   * binding keeps the old view tree alive.
   */
  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing. Callers must
    // call unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity usable for the clearing below, while the field is nulled
    // first. That way a failure partway through still leaves the binding marked as used.
    this.target = null;

    // After this block the activity's view fields are null, so any code still running in the
    // activity, such as a delayed callback, must check for null before using them.
    target.shopIvBack = null;
    target.shopTvSearch = null;
    target.shopRl = null;
    target.shopIvLogo = null;
    target.shopTvName = null;
    target.shopRb = null;
    target.shopRl2 = null;
    target.shopBanner = null;
    target.shopGrid = null;
    target.shopIvImg = null;
    target.shopGrid2 = null;
    target.shopScroll = null;
    target.shopLl = null;
    target.shopIvToTop = null;
    target.shopGrid3 = null;
    target.shopScroll2 = null;
    target.shopPtlm = null;
    target.mTabShopIvLogo1 = null;
    target.mTabShopTvType1 = null;
    target.mTabShopView1 = null;
    target.mTabShopRl1 = null;
    target.mTabShopTvCount2 = null;
    target.mTabShopTvType2 = null;
    target.mTabShopView2 = null;
    target.mTabShopRl2 = null;
    target.mTabShopTvCount3 = null;
    target.mTabShopTvType3 = null;
    target.mTabShopView3 = null;
    target.mTabShopRl3 = null;
    target.mTabShopTvCount4 = null;
    target.mTabShopTvType4 = null;
    target.mTabShopView4 = null;
    target.mTabShopRl4 = null;
    target.mTab2ShopTvType1 = null;
    target.mTab2ShopView1 = null;
    target.mTab2ShopRl1 = null;
    target.mTab2ShopTvType2 = null;
    target.mTab2ShopView2 = null;
    target.mTab2ShopRl2 = null;
    target.mTab2ShopTvType3 = null;
    target.mTab2ShopView3 = null;
    target.mTab2ShopRl3 = null;
    target.mTab2ShopTvType4 = null;
    target.mTab2ShopView4 = null;
    target.mTab2ShopRl4 = null;
    target.mShopIvTopBg = null;
    target.mShopTvRating = null;
    target.mShopIvBg2 = null;
    target.mShopIvCollect = null;
    target.mShopIvImg2 = null;

    // Each listener captured the activity, so removing it breaks the view-to-listener-to-activity
    // chain. Every View field must be non-null here, which holds because the constructor either
    // set all of them or threw before returning.
    shopIvBackView.setOnClickListener(null);
    shopIvBackView = null;
    shopTvSearchView.setOnClickListener(null);
    shopTvSearchView = null;
    shopRl2View.setOnClickListener(null);
    shopRl2View = null;
    shopIvImgView.setOnClickListener(null);
    shopIvImgView = null;
    shopIvToTopView.setOnClickListener(null);
    shopIvToTopView = null;
    tabShopRl1View.setOnClickListener(null);
    tabShopRl1View = null;
    tabShopRl2View.setOnClickListener(null);
    tabShopRl2View = null;
    tabShopRl3View.setOnClickListener(null);
    tabShopRl3View = null;
    tabShopRl4View.setOnClickListener(null);
    tabShopRl4View = null;
    tab2ShopRl1View.setOnClickListener(null);
    tab2ShopRl1View = null;
    tab2ShopRl2View.setOnClickListener(null);
    tab2ShopRl2View = null;
    tab2ShopRl3View.setOnClickListener(null);
    tab2ShopRl3View = null;
    tab2ShopRl4View.setOnClickListener(null);
    tab2ShopRl4View = null;
    shopIvImg2View.setOnClickListener(null);
    shopIvImg2View = null;
    // These two views have no activity field, so this is the only place their listeners are
    // removed. A new click-only binding needs the same pair of lines, or its listener keeps the
    // activity reachable.
    shopLlCollectView.setOnClickListener(null);
    shopLlCollectView = null;
    shopLlCallView.setOnClickListener(null);
    shopLlCallView = null;
  }
}
