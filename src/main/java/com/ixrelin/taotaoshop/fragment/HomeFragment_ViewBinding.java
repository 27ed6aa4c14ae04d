/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view in source by id, casts it to the type of the matching HomeFragment field and
 * assigns it. For eleven of those views it also installs a click listener that forwards to
 * target.onClick. unbind reverses this: it nulls every view field on the fragment and detaches the
 * eleven listeners. The target reference is the shared state that marks whether bindings are live,
 * so unbind may succeed only once per binding.
 */
package com.ixrelin.taotaoshop.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taobao.library.VerticalBannerView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.HomeScrollView;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set in the constructor and cleared by unbind, so a null
   * value means the bindings were already released.
   */
  private HomeFragment target;

  /**
   * Each clickable view is also kept in a field of this class, apart from the fragment's own
   * fields, so unbind can still reach it to remove its listener after the fragment fields are
   * nulled.
   */
  private View homeLlCityView;

  private View homeTvSearchView;

  private View homeIvMsgView;

  private View llMsMoreView;

  private View llPtMoreView;

  private View tvZongheView;

  private View tvXiaoliangView;

  private View tvDaiJinQuanView;

  private View tvZuixinView;

  private View tvTaoziView;

  /**
   * Holds the view found under iv_backtop, which the fragment sees as ivBackTop; only the id
   * decides which view is found.
   */
  private View ivBacktopView;

  /**
   * source must be the root holding every id listed here. A missing id or a wrong view type makes
   * the required lookup throw, with the quoted description naming the field. Binding then stops at
   * that line, leaving earlier fields assigned.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused holder for the views that need both a field and a listener, so each is looked up once
    // and the same instance is cast, stored and given a listener.
    View view;
    target.homeTvCity = Utils.findRequiredViewAsType(source, R.id.home_tv_city, "field 'homeTvCity'", TextView.class);
    target.homeIvPosition = Utils.findRequiredViewAsType(source, R.id.home_iv_position, "field 'homeIvPosition'", ImageView.class);
    // Looked up as a plain View first; castView then checks it is a LinearLayout before it reaches
    // the fragment field.
    view = Utils.findRequiredView(source, R.id.home_ll_city, "field 'homeLlCity' and method 'onClick'");
    target.homeLlCity = Utils.castView(view, R.id.home_ll_city, "field 'homeLlCity'", LinearLayout.class);
    homeLlCityView = view;
    // The debouncing listener collapses rapid repeat taps into one doClick. Every clickable view
    // here forwards to the same target.onClick and passes the clicked view, so one handler serves
    // all eleven.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tv_search, "field 'homeTvSearch' and method 'onClick'");
    target.homeTvSearch = Utils.castView(view, R.id.home_tv_search, "field 'homeTvSearch'", TextView.class);
    homeTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_iv_msg, "field 'homeIvMsg' and method 'onClick'");
    target.homeIvMsg = Utils.castView(view, R.id.home_iv_msg, "field 'homeIvMsg'", ImageView.class);
    homeIvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views bound from here through ll_skill get no listener. The custom types (Banner,
    // MyGridView, HomeScrollView) are checked by the typed lookup just like platform widgets.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.llYxh = Utils.findRequiredViewAsType(source, R.id.ll_yxh, "field 'llYxh'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.homeGrid = Utils.findRequiredViewAsType(source, R.id.home_grid, "field 'homeGrid'", MyGridView.class);
    target.homeGridSkill = Utils.findRequiredViewAsType(source, R.id.home_grid_skill, "field 'homeGridSkill'", MyGridView.class);
    target.home_list_Collage = Utils.findRequiredViewAsType(source, R.id.home_list_Collage, "field 'home_list_Collage'", ListView.class);
    target.homeGrid1 = Utils.findRequiredViewAsType(source, R.id.home_grid1, "field 'homeGrid1'", MyGridView.class);
    target.homeGrid2 = Utils.findRequiredViewAsType(source, R.id.home_grid2, "field 'homeGrid2'", MyGridView.class);
    target.homeGrid3 = Utils.findRequiredViewAsType(source, R.id.home_grid3, "field 'homeGrid3'", MyGridView.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", HomeScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ll_skill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'll_skill'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ms_more, "field 'll_ms_more' and method 'onClick'");
    target.ll_ms_more = Utils.castView(view, R.id.ll_ms_more, "field 'll_ms_more'", LinearLayout.class);
    llMsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The clock, hour, minute and second text views are only bound here; nothing in this class
    // sets their text.
    target.tv_ms_clock = Utils.findRequiredViewAsType(source, R.id.tv_ms_clock, "field 'tv_ms_clock'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.ll_collage = Utils.findRequiredViewAsType(source, R.id.ll_collage, "field 'll_collage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pt_more, "field 'll_pt_more' and method 'onClick'");
    target.ll_pt_more = Utils.castView(view, R.id.ll_pt_more, "field 'll_pt_more'", LinearLayout.class);
    llPtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tv_zonghe' and method 'onClick'");
    target.tv_zonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    tvZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang' and method 'onClick'");
    target.tv_xiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    tvXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dai_jin_quan, "field 'tv_dai_jin_quan' and method 'onClick'");
    target.tv_dai_jin_quan = Utils.castView(view, R.id.tv_dai_jin_quan, "field 'tv_dai_jin_quan'", TextView.class);
    tvDaiJinQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "field 'tv_zuixin' and method 'onClick'");
    target.tv_zuixin = Utils.castView(view, R.id.tv_zuixin, "field 'tv_zuixin'", TextView.class);
    tvZuixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taozi, "field 'tv_taozi' and method 'onClick'");
    target.tv_taozi = Utils.castView(view, R.id.tv_taozi, "field 'tv_taozi'", TextView.class);
    tvTaoziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backtop, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_backtop, "field 'ivBackTop'", ImageView.class);
    ivBacktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last three lookups attach no listener. A failure here still leaves all earlier fields
    // and listeners in place, because nothing is rolled back.
    target.vbv_chuizhi = Utils.findRequiredViewAsType(source, R.id.vbv_chuizhi, "field 'vbv_chuizhi'", VerticalBannerView.class);
    target.ll_luck_message = Utils.findRequiredViewAsType(source, R.id.ll_luck_message, "field 'll_luck_message'", LinearLayout.class);
    target.skillHScroll = Utils.findRequiredViewAsType(source, R.id.skillHScroll, "field 'skillHScroll'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below can still reach
    // the fragment.
    HomeFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the fragment, so the fragment no longer holds the old view
    // tree after its view is gone.
    target.homeTvCity = null;
    target.homeIvPosition = null;
    target.homeLlCity = null;
    target.homeTvSearch = null;
    target.homeIvMsg = null;
    target.homeBanner = null;
    target.llShop = null;
    target.llGoods = null;
    target.llYxh = null;
    target.rlTop = null;
    target.homeGrid = null;
    target.homeGridSkill = null;
    target.home_list_Collage = null;
    target.homeGrid1 = null;
    target.homeGrid2 = null;
    target.homeGrid3 = null;
    target.svHome = null;
    target.llTitle = null;
    target.ll_skill = null;
    target.ll_ms_more = null;
    target.tv_ms_clock = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.ll_collage = null;
    target.ll_pt_more = null;
    target.tv_zonghe = null;
    target.tv_xiaoliang = null;
    target.tv_dai_jin_quan = null;
    target.tv_zuixin = null;
    target.tv_taozi = null;
    target.ivBackTop = null;
    target.vbv_chuizhi = null;
    target.ll_luck_message = null;
    target.skillHScroll = null;

    // Listeners are removed through the views stored in this class, because the fragment fields
    // were just nulled above. Detaching them stops late clicks from calling onClick on a fragment
    // whose views are released.
    homeLlCityView.setOnClickListener(null);
    homeLlCityView = null;
    homeTvSearchView.setOnClickListener(null);
    homeTvSearchView = null;
    homeIvMsgView.setOnClickListener(null);
    homeIvMsgView = null;
    llMsMoreView.setOnClickListener(null);
    llMsMoreView = null;
    llPtMoreView.setOnClickListener(null);
    llPtMoreView = null;
    tvZongheView.setOnClickListener(null);
    tvZongheView = null;
    tvXiaoliangView.setOnClickListener(null);
    tvXiaoliangView = null;
    tvDaiJinQuanView.setOnClickListener(null);
    tvDaiJinQuanView = null;
    tvZuixinView.setOnClickListener(null);
    tvZuixinView = null;
    tvTaoziView.setOnClickListener(null);
    tvTaoziView = null;
    ivBacktopView.setOnClickListener(null);
    ivBacktopView = null;
  }
}
