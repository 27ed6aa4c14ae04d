/*
 * Builds the shop's home screen from one index request: getIndexInfo posts city, industry, sort
 * type and page, and on page 1 hands each part of the reply to a config method that fills the
 * banner, category grid, flash-sale row with its countdown, group-buy list with its auto-scroll,
 * recommendation grids, news float and prize ticker. Later pages only append goods to the bottom
 * grid; a new page is requested when a finger lifts with the scroll view at its very bottom. The
 * fields pageno, sort_type, currentCity and industry_id, plus values held in MyApplication and
 * SharedPreferencesUtil, are shared with other screens and restored when the view is created.
 * Lifecycle callbacks cancel the news-float timer and dismiss the float before a new one is built,
 * so only one timer drives the float at a time.
 */
package com.ixrelin.taotaoshop.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.taobao.library.VerticalBannerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AddAddressActivity;
import com.ixrelin.taotaoshop.activity.CityListActivity;
import com.ixrelin.taotaoshop.activity.CollageDetailActivity;
import com.ixrelin.taotaoshop.activity.CollageListActivity;
import com.ixrelin.taotaoshop.activity.IntegralGoodsDetailActivity;
import com.ixrelin.taotaoshop.activity.IntegralShopListActivity;
import com.ixrelin.taotaoshop.activity.LoginActivity;
import com.ixrelin.taotaoshop.activity.LuckDrawActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.ScanActivity;
import com.ixrelin.taotaoshop.activity.SearchActivity;
import com.ixrelin.taotaoshop.activity.SecKillGoodsDetailActivity;
import com.ixrelin.taotaoshop.activity.SecKillListActivity;
import com.ixrelin.taotaoshop.activity.ShopActivity;
import com.ixrelin.taotaoshop.activity.YmOrgDetailActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.adapter.HomeGrid1Adapter;
import com.ixrelin.taotaoshop.adapter.HomeGrid2Adapter;
import com.ixrelin.taotaoshop.adapter.HomeGrid3Adapter;
import com.ixrelin.taotaoshop.adapter.HomeGridAdapter;
import com.ixrelin.taotaoshop.adapter.HomeGridCollageAdapter;
import com.ixrelin.taotaoshop.adapter.HomeGridMeiZhuangAdapter;
import com.ixrelin.taotaoshop.adapter.HomeGridSkillAdapter;
import com.ixrelin.taotaoshop.adapter.LuckMessagAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.Home;
import com.ixrelin.taotaoshop.bean.LuckMessageMode;
import com.ixrelin.taotaoshop.utils.EasyFloatAnimator;
import com.ixrelin.taotaoshop.utils.GlideImageLoader;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.TimerUtil;
import com.ixrelin.taotaoshop.view.HomeScrollView;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 首页
 */
public class HomeFragment extends Fragment {

    /**
     * Used as the tag for GlideImageLoader in configForBanner.
     */
    private static final String TAG = "HomeFragment";

    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_ll_city)
    LinearLayout homeLlCity;
    @BindView(R.id.home_iv_position)
    ImageView homeIvPosition;
    @BindView(R.id.home_tv_city)
    TextView homeTvCity;
    @BindView(R.id.home_tv_search)
    TextView homeTvSearch;
    @BindView(R.id.home_iv_msg)
    ImageView homeIvMsg;
    @BindView(R.id.home_grid1)
    MyGridView homeGrid1;
    @BindView(R.id.home_grid2)
    MyGridView homeGrid2;
    @BindView(R.id.home_list_Collage)
    ListView home_list_Collage;
    @BindView(R.id.home_grid3)
    MyGridView homeGrid3;
    @BindView(R.id.home_grid_skill)
    MyGridView homeGridSkill;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.skillHScroll)
    HorizontalScrollView skillHScroll;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.sv_home)
    HomeScrollView svHome;
    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.tv_dai_jin_quan)
    TextView tv_dai_jin_quan;
    @BindView(R.id.tv_zuixin)
    TextView tv_zuixin;
    @BindView(R.id.tv_taozi)
    TextView tv_taozi;
    @BindView(R.id.vbv_chuizhi)
    VerticalBannerView vbv_chuizhi;
    @BindView(R.id.ll_skill)
    LinearLayout ll_skill;
    @BindView(R.id.ll_pt_more)
    LinearLayout ll_pt_more;
    @BindView(R.id.ll_ms_more)
    LinearLayout ll_ms_more;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_ms_clock)
    TextView tv_ms_clock;
    @BindView(R.id.ll_collage)
    LinearLayout ll_collage;
    @BindView(R.id.ll_luck_message)
    LinearLayout ll_luck_message;
    @BindView(R.id.iv_backtop)
    ImageView ivBackTop;
    @BindView(R.id.home_grid)
    MyGridView homeGrid;
    @BindView(R.id.ll_yxh)
    LinearLayout llYxh;
    /**
     * Filled in onCreateView by casting the host; switchFragment, radioCheck, showTips and
     * setTimeUtils are called on it, so the host must be a MainActivity.
     */
    private MainActivity activity;
    private MyApplication app;
    /**
     * Created once in onCreateView and kept for all pages, so appending a page only needs setData
     * plus notifyDataSetChanged.
     */
    private HomeGrid3Adapter adapter3;
    private HomeGridCollageAdapter adapterAdv;
    //当前的定位城市
    private String currentCity = "漯河";
    /**
     * Parameter map reused by every getIndexInfo call, which clears it first so values from an
     * earlier request do not carry over.
     */
    private Map map;
    //首页的行业选择 默认为0
    private String industry_id = "0";

    /**
     * Goods shown in the bottom grid: replaced with the server list on page 1 and grown by addAll
     * on each later page.
     */
    private List<Home.InfoBean.RecommendBean> Recommend = new ArrayList<>();

    /**
     * Timer that drives the news float; configVerticalMarquee cancels the previous one before
     * replacing it.
     */
    private TimerUtil timeUtils;
    /**
     * Flash-sale countdown; startClock cancels the running one before creating a new one, and
     * onDestroyView cancels it.
     */
    private CountDownTimer timer;
    private SharedPreferencesUtil sp;
    /**
     * Last parsed index reply, kept so onStart can rebuild the news float without a new request.
     */
    private Home.InfoBean tempInfoBean;

    //定位请求码
    private static final int REQUEST_CODE_CURRENT_CITY = 0x01;
    /**
     * Request codes 1 and 2 tell the city picker result apart from the QR scanner result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0x02;

    //首页推荐有选惠下面的数据筛选
    private int pageno = 1;
    /**
     * Six goods per page; pageno starts at 1 and is rolled back by one when a later page fails.
     */
    private int pagesize = 6;
    //排序类型 默认0(综合) 1（销量优先）、2（代金券商品）、3（桃子优先）、4（最新上架）
    private int sort_type = 0;
    /**
     * Next row the group-buy list scrolls to; reset to 0 by listScrollUp and raised by one on
     * every tick of run_scroll_up.
     */
    private int itemposition = 0;
    /**
     * Height of one group-buy row in pixels, read from the dp130 dimension in configForPT.
     */
    private int PTItemHeight;
    /**
     * Flash-sale goods from the latest reply; the grid's click listener reads this field, so a
     * click always uses the newest list.
     */
    private List<Home.InfoBean.SeckillInfoBean.SeckillGoodsBean> seckill_goods;
    /**
     * Mirrors the last onHiddenChanged value; the float task and onStart check it before showing
     * the float.
     */
    private boolean isHidden = false;
    /**
     * Carries the run_scroll_up posts; handleMessage is empty because no messages are sent to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };
    // 列表滚动
    Runnable run_scroll_up = new Runnable() {

        // Each tick scrolls to itemposition, moves the index on and posts itself again after 3000
        // ms, so the loop runs until listScrollUp or onDestroyView removes it.
        @Override
        public void run() {
            home_list_Collage.smoothScrollToPosition(itemposition);
            itemposition++;
            handler.postDelayed(run_scroll_up, 3000);
        }
    };
    /**
     * Root of the inflated layout, also the target ButterKnife binds the views into.
     */
    View mView;

    /**
     * Must run before onViewCreated because the fields set here (activity, app, map, sp, adapter3)
     * are used by every request and callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, mView);
        activity = (MainActivity) getActivity();
        // MyApplication holds the cross-screen state: chosen city, industry, category and the
        // float hide time.
        app = (MyApplication) activity.getApplication();
        map = new HashMap();
        sp = new SharedPreferencesUtil(activity);
        // ImmersionBar makes the status bar immersive, which is why the top bar is pushed down by
        // the status bar height just below.
        ImmersionBar.with(this)
                .init();
        // From Lollipop on, the top bar gets a top margin of status bar height plus 10 px so it
        // does not sit under the status bar; onHiddenChanged applies the same margin again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //每个页面的布局不同时 传入不同的布局 即可
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, getStatusBarHeight(activity) + 10, 0, 0);
            rlTop.setLayoutParams(params);
        }
        //初始时标题栏透明
        llTitle.getBackground().mutate().setAlpha(0);

        //改变透明度的方法在这里
        svHome.setOnScrollistener(new HomeScrollView.OnScrollistener() {
            @Override
            public void onScroll(int lastScrollY, int h) {
                changeAphla(lastScrollY, h);
            }
        });

        // Pagination trigger for the bottom grid.
        svHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_UP:
                        // Only an exact match counts as the bottom: with a 3000 px child, a 1200
                        // px viewport and scrollY 1800, 1800 + 1200 equals 3000 and page pageno+1
                        // is loaded with the current sort.
                        if (svHome.getChildAt(0).getMeasuredHeight() == svHome.getScrollY() + svHome.getHeight()) {
                            pageno++;
                            getIndexInfo(pageno, sort_type);
                        }
                        break;
                }
                // Returning false leaves the event to the scroll view, so normal scrolling still
                // works.
                return false;
            }
        });

        // Both branches let the outer scroll view keep intercepting touches on the group-buy list,
        // and returning false still lets the list receive them.
        home_list_Collage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        svHome.requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        svHome.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        // Keeps the bottom grid from taking focus when it is filled.
        homeGrid3.setFocusable(false);
        adapter3 = new HomeGrid3Adapter(activity);

        //新用户弹窗
        if (sp.isLogin()) {
            // The dialog appears only when the stored is_prize flag is 1; any other or missing
            // value shows nothing.
            if (sp.getInt("is_prize", 0) == 1) {
                View siteView = LayoutInflater.from(activity).inflate(R.layout.dialog_luck_home, null);
                TextView tv_go_luck = (TextView) siteView.findViewById(R.id.tv_go_luck);
                // MyDialogStyle wraps the custom dialog_luck_home layout, whose button is wired
                // below.
                final AlertDialog luckDialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                        .setView(siteView).create();
                luckDialog.show();
                tv_go_luck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The draw needs an address: with have_address 1 the dialog closes and the
                        // draw screen opens; otherwise a toast explains and the address form opens
                        // with type 1 while the dialog stays up.
                        if (sp.getInt("have_address", 0) == 1) {
                            luckDialog.dismiss();
                            //跳转到抽奖界面 order_id 为 0 说明是新用户抽奖
                            Intent intent = new Intent(activity, LuckDrawActivity.class);
                            intent.putExtra("order_id", "0");
                            activity.startActivity(intent);
                        } else {
                            MyUtils.showToast(activity, "您有一次新用户抽奖机会,请先完善您的地址信息");
                            Intent intent = new Intent(activity, AddAddressActivity.class);
                            intent.putExtra("type", 1);
                            activity.startActivity(intent);
                        }
                    }
                });
            }
        }
        return mView;
    }

    //卷轴布局监听
    private int srcollhigh;

    /**
     * Called from HomeScrollView with the old and new scroll positions; fades the title bar in as
     * the banner leaves and shows the back-to-top button after more than one screen of scrolling.
     */
    private void changeAphla(int lastScrollY, int h) {


        int titleH = rlTop.getMeasuredHeight();//标题栏高度
        int bannerH = homeBanner.getMeasuredHeight();//轮播图高度

        //获得轮播图顶部坐标
        int[] location = new int[2];
        // Window coordinates are used so y goes negative once the banner top has moved above the
        // window.
        homeBanner.getLocationInWindow(location);
        int y = location[1];

        // Banner top still at or below the window top: title fully transparent, back-to-top hidden
        // and the scroll counter cleared.
        if (y >= 0) {
            //若轮播图未移除屏幕，活标题栏透明
            llTitle.getBackground().mutate().setAlpha(0);
            ivBackTop.setVisibility(View.GONE);
            srcollhigh = 0;
        }
        //当轮播图已经开始滑出屏幕，并且即将划过标题栏，
        if (y < titleH && y >= -(bannerH - titleH)) {
            //变色范围在0到轮播图消失位置逐渐渐变
            int range = bannerH - titleH;//变色范围
            int currentY = Math.abs(y);//变色范围内的y坐标
            // Example: bannerH 500 and titleH 100 give range 400; at y = -200 currentY is 200,
            // alphaDis 0.5 and alpha 127; at y = -400 alpha reaches 255.
            double alphaDis = (1.0 * currentY) / (range * 1.0);//透明度
            int alpha = (int) (alphaDis * 255);//透明度

            // Both directions set the same computed alpha; when h equals lastScrollY the alpha is
            // left as it was.
            if (h > lastScrollY) {//手指向上滑动，scroll高，标题栏颜色加深
                llTitle.getBackground().mutate().setAlpha(alpha);
            } else if (h < lastScrollY) {//手指向下滑动，scroll低，标题栏颜色变浅
                llTitle.getBackground().mutate().setAlpha(alpha);
            }

        }

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;

        // Adds this step's delta, which is negative when scrolling back up, so only net downward
        // travel counts.
        srcollhigh += h - lastScrollY;

        // With a 1920 px screen the button appears once the net scroll passes 1920 px and stays
        // until the banner returns to view.
        if (srcollhigh > screenHeight) {
            ivBackTop.setVisibility(View.VISIBLE);
        }

    }

    //获取状态栏高度
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Restores the saved industry, icon, name and scroll index into MyApplication, then loads page
     * 1 with default sort 0; the two branches differ only in where currentCity comes from.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No city chosen yet in this app session, so the located city is used; it may be null or
        // empty, in which case getIndexInfo substitutes its default city.
        if (app.getCurrentCityName() == null) {
            currentCity = app.getCurrentLocation();

            if (!TextUtils.isEmpty(sp.get("industry_id", ""))) {
                industry_id = sp.get("industry_id", "");
                app.setIndustry_id(sp.get("industry_id", ""));
            }

            if (!TextUtils.isEmpty(sp.get("industry_icon", ""))) {
                app.setIndustry_icon(sp.get("industry_icon", ""));
            }

            if (!TextUtils.isEmpty(sp.get("industry_name", ""))) {
                app.setIndustry_name(sp.get("industry_name", ""));
            }

            // A saved scroll index of 0 is treated as nothing saved, so position 0 is never copied
            // into the app.
            if (sp.getInt("scrollto", 0) != 0) {
                app.setScrollTo(sp.getInt("scrollto", 0));
            }

            pageno = 1;
            sort_type = 0;
            getIndexInfo(1, 0);
        } else {

            currentCity = app.getCurrentCityName();

            if (!TextUtils.isEmpty(sp.get("industry_id", ""))) {
                industry_id = sp.get("industry_id", "0");
                app.setIndustry_id(sp.get("industry_id", "0"));
            }

            if (!TextUtils.isEmpty(sp.get("industry_icon", ""))) {
                app.setIndustry_icon(sp.get("industry_icon", ""));
            }

            if (!TextUtils.isEmpty(sp.get("industry_name", ""))) {
                app.setIndustry_name(sp.get("industry_name", ""));
            }

            if (sp.getInt("scrollto", 0) != 0) {
                app.setScrollTo(sp.getInt("scrollto", 0));
            }

            pageno = 1;
            sort_type = 0;
            getIndexInfo(1, 0);
        }
    }

    /**
     * Reloads page 1 only when another screen set the app's needRefreshHome flag to 1; the flag is
     * cleared on every resume so one request triggers one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (app.getCurrentCityName() != null) {
            currentCity = app.getCurrentCityName();
        }


        if (app.getNeedRefreshHome() == 1) {

            if (currentCity != null) {
                // Clearing isLuckMessage stops the reply from rebuilding the prize ticker; the
                // current sort_type is kept.
                isLuckMessage = false;
                pageno = 1;
                getIndexInfo(pageno, sort_type);
            }
        }

        app.setNeedRefreshHome(0);
    }

    //显示时刷新首页数据，隐藏时停止悬浮窗
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Read by the float timer task, which runs later and must not show the float on a hidden
        // home tab.
        isHidden = hidden;
        MLog.e("hidden", hidden);
        // The top bar margin is applied again on every visibility change, matching the setup in
        // onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //每个页面的布局不同时 传入不同的布局 即可
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, getStatusBarHeight(activity) + 10, 0, 0);
            rlTop.setLayoutParams(params);
        }
        if (!hidden) {
            // Restores the 4 s float display time that was set to 0 while hidden.
            timeDelay = 4000;
            // The industry may have been changed on another tab through MyApplication; null falls
            // back to "0".
            if (app.getIndustry_id() != null) {
                industry_id = app.getIndustry_id();
            } else {
                industry_id = "0";
            }

            if (app.getCurrentCityName() != null) {
                homeTvCity.setText(app.getCurrentCityName());
            }
            // Clears any category chosen elsewhere so it does not carry into the next jump from
            // this screen.
            app.setCategory_id("");

            isLuckMessage = false;
            pageno = 1;
            //关闭定时任务
            if (timeUtils != null) {
                timeUtils.cancle();
                MLog.e("hidden", hidden, "timeUtils");
            }

            // Removes the float tagged homeFragment and also calls the untagged dismiss before the
            // reload builds a new float.
            if (EasyFloat.isShow(activity, "homeFragment")) {
                EasyFloat.dismiss(activity, "homeFragment");
                EasyFloat.dismiss();
            }

            // The page-1 reply calls configVerticalMarquee, which starts a new float timer.
            getIndexInfo(pageno, sort_type);
        } else {
            //停止定时任务
            timeDelay = 0;
            if (timeUtils != null) {
                timeUtils.cancle();
            }

            if (EasyFloat.isShow(activity, "homeFragment")) {
                EasyFloat.dismiss(activity, "homeFragment");
                EasyFloat.dismiss();
            }

            MLog.e("time", System.currentTimeMillis(), "保存");
            // Records when the tab was hidden; the float task shows the float only when more than
            // 2000 ms have passed since this time.
            app.setEasyFloatShow(System.currentTimeMillis());
        }
    }

    //加载首页数据
    private void getIndexInfo(int pageno, int sort_type) {

        // The loading dialog is dismissed in both onError and onResponse.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        // A null or empty city is replaced with a fixed default city before sending, and the field
        // keeps that value afterwards.
        if (currentCity == null || currentCity.length() == 0) {
            currentCity = "漯河市";
        }
        map.put("city", currentCity);
        map.put("industry_id", industry_id);
        // sort_type and pageno are put as boxed Integers into the raw map.
        map.put("sort_type", sort_type);
        map.put("pageno", pageno);
        map.put("pagesize", pagesize);
        // The user id is sent only when logged in, so a logged-out request carries no uid.
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=Index.GetIndexInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                // Undoes a failed load-more only when the field still equals the failed page: if
                // page 3 fails while pageno is 3, pageno becomes 2 and the next swipe asks for
                // page 3 again; if a sort tab already reset pageno to 1, nothing is changed.
                if (pageno > 1 && HomeFragment.this.pageno == pageno) {
                    HomeFragment.this.pageno = pageno - 1;
                }
                activity.showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // The reply is parsed before the code check, and tempInfoBean is stored even when
                // the code is not 1.
                final Home.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), Home.InfoBean.class);
                tempInfoBean = infoBean;
                if (data.getCode() == 1) {

                    // The peach sort tab is hidden when the server returns "0" for if_seen_peach
                    // and shown for any other value.
                    if ("0".equals(infoBean.getIf_seen_peach())) {
                        tv_taozi.setVisibility(View.GONE);
                    } else {
                        tv_taozi.setVisibility(View.VISIBLE);
                    }
                    // Page 1 rebuilds every section; any later page only extends the bottom grid.
                    if (pageno == 1) {
                        //广告banner
                        List<Home.InfoBean.BannerBean> banner = infoBean.getBanner();
                        //推荐典藏
                        List<Home.InfoBean.AdvBean> adv = infoBean.getAdv();
                        //秒杀
                        Home.InfoBean.SeckillInfoBean seckill_info = infoBean.getSeckill_info();
                        //拼团商品
                        List<Home.InfoBean.CollageBean> collage = infoBean.getCollage();
                        //首页推荐商品
                        List<Home.InfoBean.TuijianBean> tuijianBeans = infoBean.getTuijian();
                        infoBean.getIndustry();
                        //首页底部图标跳转
                        List<Home.InfoBean.IndustryCategoryBean> industry_category = infoBean.getIndustry_category();
                        //首页底部选惠
                        Recommend = infoBean.getRecommend_goods();
                        //抽奖动态列表
                        List<Home.InfoBean.LuckMessageBean> prize_list = infoBean.getPrize_list();
                        //获取的当前城市
                        String city = infoBean.getCity();
                        // The city returned by the server is shown and becomes the app's current
                        // city name; the location is set only when none is stored yet.
                        homeTvCity.setText(city);
                        if (app.getCurrentLocation() == null) {
                            app.setCurrentLocation(city);
                        }
                        app.setCurrentCityName(city);
                        // Besides filling views, configForMS starts the countdown, configForPT
                        // starts the list auto-scroll and configVerticalMarquee restarts the news
                        // float.
                        configForBanner(banner);
                        configForGridMeiZhuang(industry_category);
                        configForMS(seckill_info);
                        configForPT(collage);
                        configForTJDP(adv);
                        tempInfoBean = infoBean;
                        configVerticalMarquee(infoBean);
                        configForTJSP(tuijianBeans);
                        configForYouXuanHui(infoBean.getRecommend_goods());
                        // Only the first load from onViewCreated builds the prize ticker, because
                        // every other path that requests page 1 sets isLuckMessage to false first.
                        if (isLuckMessage) {
                            configLuckMessage(prize_list);
                        }
                    } else {
                        // Appends the new page to the kept list and rebinds the grid so its click
                        // listener indexes the grown list.
                        Recommend.addAll(infoBean.getRecommend_goods());
                        configForYouXuanHui(Recommend);
                        adapter3.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Stops the news float when the fragment stops; the countdown and list auto-scroll are stopped
     * only in onDestroyView.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timeUtils != null) {
            timeUtils.cancle();
        }

        if (EasyFloat.isShow(activity, "homeFragment")) {
            EasyFloat.dismiss(activity, "homeFragment");
        }
    }

    /**
     * Index of the next news line for the float; it is not reset when the float is rebuilt, so the
     * task wraps it when the new list is shorter.
     */
    private int indexMessage = 0;
    /**
     * Posts the delayed runnables that dismiss the float after each showing.
     */
    private Handler handlerTimer = new Handler();
    /**
     * How long the float stays before being dismissed: 4000 ms when shown, 0 when the screen is
     * hidden or the float was held back.
     */
    private long timeDelay = 4000;

    //将信息放在悬浮窗里面
    private void configVerticalMarquee(final Home.InfoBean infoBean) {

        // Each news item becomes one "user,title" line shown in the float.
        final List<String> messages = new ArrayList<>();

        List<Home.InfoBean.NewsBean> news = infoBean.getNews();

        for (int i = 0; i < news.size(); i++) {
            String nickname = news.get(i).getNews_user();
            String title = news.get(i).getNews_title();
            messages.add(nickname + "," + title);
            // A single news item is added twice so the list holds two entries.
            if (news.size() == 1) {
                messages.add(nickname + "," + title);
            }
        }
        //关闭上一次的定时任务
        if (timeUtils != null) {
            timeUtils.cancle();
        }
        if (EasyFloat.isShow(activity, "homeFragment")) {
            EasyFloat.dismiss(activity, "homeFragment");
        }
        // TimerUtil gets a task, a start delay of 0 and a period of 8000 ms; each run builds and
        // shows the float, sets the next line and schedules its dismissal.
        timeUtils = new TimerUtil(new TimerUtil.TaskListener() {

            //定时更换文字
            @Override
            public void taskCallBack() {

                //悬浮框的创建
                final EasyFloat.Builder builder = EasyFloat.with(activity);
                // The float belongs to the current activity only, cannot be dragged and starts at
                // x 0, y 300; the tag homeFragment is what every isShow and dismiss call in this
                // class refers to.
                builder.setLayout(R.layout.float_window)
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setTag("homeFragment")
                        .setDragEnable(false)
                        .setAnimator(new EasyFloatAnimator())
                        .setLocation(0, 300)
                        .registerCallbacks(new OnFloatCallbacks() {
                            @Override
                            public void createdResult(boolean isCreated, String msg, View view) {

                            }

                            @Override
                            public void show(View view) {

                            }

                            @Override
                            public void hide(View view) {

                            }

                            @Override
                            public void dismiss() {

                            }

                            @Override
                            public void touchEvent(View view, MotionEvent event) {

                            }

                            @Override
                            public void drag(View view, MotionEvent event) {

                            }

                            @Override
                            public void dragEnd(View view) {

                            }
                        });
                long currentTimeMillis = System.currentTimeMillis();
                MLog.e("time", currentTimeMillis - app.getEasyFloatShow());
                //悬浮框的显示与隐藏
                if (currentTimeMillis - app.getEasyFloatShow() > 2000 && !isHidden) {
                    timeDelay = 4000;
                    builder.show();
                } else {
                    timeDelay = 0;
                    if (EasyFloat.isShow(activity, "homeFragment")) {
                        EasyFloat.dismiss(activity, "homeFragment");
                    }
                }

                //悬浮框内容赋值
                if (EasyFloat.getFloatView(activity, "homeFragment") != null) {
                    final View floatView = EasyFloat.getFloatView(activity, "homeFragment");
                    TextView tvFloat = (TextView) floatView.findViewById(R.id.tvFloat);
                    if (indexMessage == messages.size() || indexMessage > messages.size()) {
                        indexMessage = 0;
                    }
                    // An empty list or an empty line hides the text and dismisses the float
                    // instead of showing a blank box.
                    if (!messages.isEmpty() && messages.get(indexMessage) != null && messages.get(indexMessage).length() > 0) {
                        tvFloat.setVisibility(View.VISIBLE);
                        tvFloat.setText(messages.get(indexMessage));
                    } else {
                        tvFloat.setVisibility(View.GONE);

                        if (EasyFloat.isShow(activity, "homeFragment")) {
                            EasyFloat.dismiss(activity, "homeFragment");
                        }
                    }
                }
                // The index moves on every run, even when the float was not shown.
                indexMessage++;
                //弹出后四秒后销毁float
                handlerTimer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (EasyFloat.isShow(activity, "homeFragment")) {
                            EasyFloat.dismiss(activity, "homeFragment");
                        }
                    }
                }, timeDelay);
            }
        }, 0, 8 * 1000);//立即开始,8秒一次
        // The timer is started only when the tab is visible, and the activity is given this timer
        // through setTimeUtils.
        if (!isHidden) {
            //开启一次定时任务
            timeUtils.ww();
            activity.setTimeUtils(timeUtils);
        } else {
            timeUtils.cancle();
        }
    }

    /**
     * 广告轮播图
     *
     * @param banner
     */
    private void configForBanner(List<Home.InfoBean.BannerBean> banner) {
        List<String> images = new ArrayList<>();
        for (Home.InfoBean.BannerBean b : banner) {
            // Concatenating with "" turns a null image into the text "null" rather than a null
            // entry.
            images.add(b.getAdv_image() + "");
        }
        // Autoplay and the circle indicator are set before start, which renders the images.
        homeBanner.setImages(images)
                .setImageLoader(new GlideImageLoader(TAG))
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .startAutoPlay();
        homeBanner.start();
        homeBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The code treats the click position as 1-based: position 1 maps to the first
                // banner entry.
                Home.InfoBean.BannerBean bannerBean = banner.get(position - 1);

                String type = bannerBean.getType();
                String industry_type = bannerBean.getIndustry_type();
                String adv_url = bannerBean.getAdv_url();
                String is_point = bannerBean.getIs_point();
                // Resets the category to "0" before judgeAndSkip handles the banner target.
                app.setCategory_id("0");
                judgeAndSkip(type, industry_type, adv_url, is_point);

            }
        });
    }

    /**
     * Binds the category grid, stores its entries in the app and on click switches MainActivity to
     * tab 2 with the chosen category saved in both the app and preferences.
     */
    private void configForGridMeiZhuang(final List<Home.InfoBean.IndustryCategoryBean> industry) {
        HomeGridMeiZhuangAdapter adapter = new HomeGridMeiZhuangAdapter(activity, industry);
        homeGrid.setAdapter(adapter);
        //保证第一次行业选择是第一个
        if (app.getIndustry_id() == null) {
            // On first load with no industry in the app, the first entry's industry type becomes
            // the default.
            app.setIndustry_id(industry.get(0).getIndustry_type());
        }

        app.setIndustryCategoryBeanList(industry);

        homeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                activity.switchFragment(2);
                activity.radioCheck(2);
                String industry_type = industry.get(position).getIndustry_type();

                //需要跳转和滚动到推荐分类
                app.setIndustry_id(industry_type);
                // The app values tell the tab-2 screen which category to scroll to and show.
                app.setScrollTo(position);
                app.setCategory_id(industry.get(position).getCategory_id());
                app.setIndustry_icon(industry.get(position).getCategory_pic());
                app.setIndustry_name(industry.get(position).getCategory_name());

                //再次进去显示的是上次点击的分类
                sp.put("industry_id", industry_type);
                sp.put("industry_icon", industry.get(position).getCategory_pic());
                sp.put("industry_name", "美妆个护");
                sp.putInt("scrollto", position);
            }
        });
    }

    /**
     * Same wiring as configForGridMeiZhuang but for IndustryBean entries and with category "0".
     */
    private void configForGrid(final List<Home.InfoBean.IndustryBean> industry) {

        // Swaps the fourth and fifth entries in place before binding, so the list needs at least
        // five entries and the caller's list is changed too.
        Collections.swap(industry, 3, 4);
        HomeGridAdapter adapter = new HomeGridAdapter(activity, industry);
        homeGrid.setAdapter(adapter);
        //保证第一次行业选择是第一个
        if (app.getIndustry_id() == null) {
            app.setIndustry_id(industry.get(0).getIndustry_id());
        }
        homeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                activity.switchFragment(2);
                activity.radioCheck(2);

                //需要跳转和滚动到底部分类
                app.setIndustry_id(industry.get(position).getIndustry_id());
                app.setScrollTo(position);
                app.setCategory_id("0");
                app.setIndustry_icon(industry.get(position).getIcon());
                app.setIndustry_name(industry.get(position).getIndustry_name());

                //再次进去显示的是上次点击的分类
                sp.put("industry_id", industry.get(position).getIndustry_id());
                sp.put("industry_icon", industry.get(position).getIcon());
                sp.put("industry_name", industry.get(position).getIndustry_name());
                sp.putInt("scrollto", position);
                Log.e("asd", "id=" + industry.get(position).getIndustry_id());
                Log.e("asd", "name=" + industry.get(position).getIndustry_name());
            }
        });
    }

    /**
     * Starts true so the first page-1 reply builds the prize ticker; every later refresh path sets
     * it false.
     */
    private boolean isLuckMessage = true;

    /**
     * Shows the prize ticker, hiding the row when the list is empty and starting the vertical
     * scroll otherwise.
     */
    private void configLuckMessage(List<Home.InfoBean.LuckMessageBean> prize_list) {

        if (prize_list.size() == 0) {
            ll_luck_message.setVisibility(View.GONE);
        } else {
            ll_luck_message.setVisibility(View.VISIBLE);
            ArrayList<LuckMessageMode> list = new ArrayList<>();
            // A single prize is added twice so the vertical banner has two entries to switch
            // between.
            if (prize_list.size() == 1) {
                list.add(new LuckMessageMode(prize_list.get(0).getPr_id(), prize_list.get(0).getPrize_name(), prize_list.get(0).getMember_name()));
                list.add(new LuckMessageMode(prize_list.get(0).getPr_id(), prize_list.get(0).getPrize_name(), prize_list.get(0).getMember_name()));
            } else {
                for (int i = 0; i < prize_list.size(); i++) {
                    list.add(new LuckMessageMode(prize_list.get(i).getPr_id(), prize_list.get(i).getPrize_name(), prize_list.get(i).getMember_name()));
                }
            }
            if (list.size() <= 1) {
                vbv_chuizhi.setGravity(Gravity.CENTER);
            }
            LuckMessagAdapter luckMessagAdapter = new LuckMessagAdapter(list);
            vbv_chuizhi.setAdapter(luckMessagAdapter);
            vbv_chuizhi.start();
        }
    }

    /**
     * 秒杀布局
     *
     * @param seckill_info
     */
    private void configForMS(Home.InfoBean.SeckillInfoBean seckill_info) {
        if (seckill_info.getSeckill_goods().size() == 0) {
            ll_skill.setVisibility(View.GONE);
        } else {
            ll_skill.setVisibility(View.VISIBLE);
            String clock = seckill_info.getClock();
            String seckill_duration_time = seckill_info.getSeckill_duration_time();
            MLog.e("skill", seckill_duration_time);
            // Strips zeros from a duration with a leading zero, e.g. "05" becomes "5" and "0"
            // becomes "", which the next line reads as 0 hours.
            if (seckill_duration_time.startsWith("0")) {
                seckill_duration_time = seckill_duration_time.replace("0", "");
            }
            int size = seckill_duration_time.length() == 0 ? 0 : Integer.parseInt(seckill_duration_time);
            tv_ms_clock.setText(clock + "点场");

            // clock must be a plain hour number because startClock parses it with
            // Integer.parseInt.
            startClock(clock, size);
            seckill_goods = seckill_info.getSeckill_goods();
            final int skillListSize = seckill_goods.size();
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // Screen width in pixels from the default display, used to fit two items per screen.
            int width = wm.getDefaultDisplay().getWidth();

            int margin = 15;
            int colnumSize = skillListSize;

            //一屏显示两个Item
            int itemWidth = (width - margin * 3) / 2;

            // 设置GridView列宽度 并注意不要影响GridView的内边距。
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (itemWidth * colnumSize + (colnumSize + 1) * margin),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            homeGridSkill.setLayoutParams(params);

            //设置GridView的Item大小
            homeGridSkill.setColumnWidth(itemWidth);
            homeGridSkill.setPadding(margin, 0, margin, 0);
            //设置模式 不拉伸
            homeGridSkill.setStretchMode(GridView.NO_STRETCH);
            //设置Item之间的间距 很重要
            homeGridSkill.setHorizontalSpacing(margin);
            // One column per item keeps all goods on a single row.
            homeGridSkill.setNumColumns(colnumSize);
            HomeGridSkillAdapter adapter = new HomeGridSkillAdapter(activity, seckill_info.getSeckill_goods());
            homeGridSkill.setAdapter(adapter);
        }

        // The listener is set even when the row is hidden; it reads the seckill_goods field, which
        // holds the newest list.
        homeGridSkill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, SecKillGoodsDetailActivity.class);
                intent.putExtra("sid", seckill_goods.get(position).getId());
                intent.putExtra("goods_id", seckill_goods.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 启动倒计时
     *
     * @param clock    秒杀时钟
     * @param duration 秒杀持续时间
     */
    private void startClock(String clock, int duration) {
        //获取当前毫秒值
        long myTime = (System.currentTimeMillis());
        //获取结束时间
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        // Sets today's date; the hour, minute and second are set next, so the end time is clock +
        // duration o'clock today, e.g. clock "10" and duration 2 give 12:00:00.
        c.set(year, month, day);
        int test = Integer.parseInt(clock) + duration;
        if (test > 24) {
            test = 24;
        }
        c.set(Calendar.HOUR_OF_DAY, test);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long endTime = c.getTimeInMillis();
        long countDown = endTime - myTime;

        // When the end time has passed the clock shows 00:00:00 and no timer is started.
        if (countDown <= 0) {
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
            return;
        }

        // Cancels the previous countdown so two timers never write to the same text views.
        if (timer != null) {
            timer.cancel();
        }

        //new CountDownTimer(time, gap) time为总时长，gap为执行间隔时长
        timer = new CountDownTimer(countDown, 1000) {
            //每隔gap毫秒后回调
            @Override
            public void onTick(long millisUntilFinished) {
                String second;
                String minute;
                String hour;
                long secondTemp = (millisUntilFinished / 1000) % 60;
                second = secondTemp < 10 ? "0" + secondTemp : secondTemp + "";
                long minuteTemp = ((millisUntilFinished / 1000) - secondTemp) / 60 % 60;
                minute = minuteTemp < 10 ? "0" + minuteTemp : minuteTemp + "";
                // Splits the remaining time: 3,725,400 ms is 3725 s, giving 5 seconds, (3720 / 60)
                // % 60 = 2 minutes and (62 - 2) / 60 = 1 hour, shown as 01:02:05.
                long hourTemp = (((millisUntilFinished / 1000) - secondTemp) / 60 - minuteTemp) / 60;
                hour = hourTemp < 10 ? "0" + hourTemp : hourTemp + "";
                tv_hour.setText(hour);
                tv_minute.setText(minute);
                tv_second.setText(second);
            }

            //倒计时结束的时候回调;
            @Override
            public void onFinish() {
                // When the countdown ends, page 1 is reloaded with the current sort so the next
                // flash-sale period is fetched, without rebuilding the prize ticker.
                pageno = 1;
                isLuckMessage = false;
                getIndexInfo(pageno, sort_type);
            }
        }.start();
    }

    /**
     * 拼团布局
     *
     * @param collage
     */
    private void configForPT(final List<Home.InfoBean.CollageBean> collage) {
        if (collage.size() == 0) {
            ll_collage.setVisibility(View.GONE);
        } else {
            ll_collage.setVisibility(View.VISIBLE);
            PTItemHeight = (int) activity.getResources().getDimension(R.dimen.dp130);
            if (collage.size() > 1) {
                // The list is two rows tall when there are several items and one row tall
                // otherwise; further rows come into view through run_scroll_up.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PTItemHeight * 2);
                home_list_Collage.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PTItemHeight);
                home_list_Collage.setLayoutParams(params);
            }
            adapterAdv = new HomeGridCollageAdapter(activity, collage);
            home_list_Collage.setAdapter(adapterAdv);

            // Restarts the 3 s scroll loop from row 0 for the new list.
            listScrollUp();
        }
        home_list_Collage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Maps a position past the end of collage back into range, e.g. 5 items and
                // position 7 give index 2.
                if (position >= collage.size()) {
                    position = position % collage.size();
                }

                String goods_id = collage.get(position).getGoods_id();
                String collage_goods_id = collage.get(position).getId();

                Intent intent = new Intent(activity, CollageDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("collage_goods_id", collage_goods_id);
                startActivity(intent);
            }
        });

    }

    /**
     * Removing pending posts before posting again keeps a single scroll loop running, started at
     * once from row 0.
     */
    public void listScrollUp() {
        if (this.handler != null) {
            this.handler.removeCallbacks(run_scroll_up);
            this.itemposition = 0;
            this.handler.postDelayed(run_scroll_up, 0);
        }
    }

    /**
     * 推荐典藏布局
     */
    private void configForTJDP(final List<Home.InfoBean.AdvBean> adv) {
        if (adv.size() == 0) {
            llShop.setVisibility(View.GONE);
        } else {

            llShop.setVisibility(View.GONE);
            HomeGrid1Adapter adapter = new HomeGrid1Adapter(activity, adv);
            homeGrid1.setAdapter(adapter);

            homeGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Home.InfoBean.AdvBean advBean = adv.get(position);

                    String type = advBean.getType(); //0=商品 1=类别 2=机构
                    String industry_type = advBean.getIndustry_type();
                    String adv_url = advBean.getAdv_url();

                    String is_point = advBean.getIs_point();//0=云美 1=积分

                    judgeAndSkip(type, industry_type, adv_url, is_point);
                }
            });
        }
    }

    /**
     * 推荐商品布局
     *
     * @param tuijian
     */
    private void configForTJSP(final List<Home.InfoBean.TuijianBean> tuijian) {
        if (tuijian.size() == 0) {
            llGoods.setVisibility(View.GONE);
        } else {
            llGoods.setVisibility(View.VISIBLE);
            HomeGrid2Adapter adapter = new HomeGrid2Adapter(activity, tuijian);
            homeGrid2.setAdapter(adapter);
            homeGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Home.InfoBean.TuijianBean tuijianBean = tuijian.get(position);

                    String is_point = tuijianBean.getIs_point();

                    judgeAndSkip(tuijianBean.getType()
                            , tuijianBean.getIndustry_type()
                            , tuijianBean.getAdv_url()
                            , is_point
                    );
                }
            });
        }
    }

    /**
     * 有选惠
     */
    private void configForYouXuanHui(final List<Home.InfoBean.RecommendBean> tuijian) {
        adapter3.setData(tuijian);
        homeGrid3.setAdapter(adapter3);
        homeGrid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Home.InfoBean.RecommendBean recommendBean = tuijian.get(position);
                Intent intent = new Intent();
                intent.setClass(activity, YmServiceDetailActivity.class);
                intent.putExtra("goods_id",recommendBean.getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 跳转(防止重复代码)
     */
    private void judgeAndSkip(String type
            , String industry_type
            , String adv_url
            , String is_point) {

        // An empty or null adv_url makes the click do nothing.
        if (!TextUtils.isEmpty(adv_url)) {
            if ("0".equals(is_point)) {
                if ("0".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(activity, YmServiceDetailActivity.class);
                    intent.putExtra("goods_id",adv_url);
                    startActivity(intent);
                } else if ("1".equals(type)) {
                    // The category id is left in a static field of MainActivity for the tab-2
                    // screen to read after the switch.
                    MainActivity.pendingCategoryId = adv_url;
                    activity.switchFragment(2);
                    activity.radioCheck(2);
                    app.setIndustry_id(industry_type);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, YmOrgDetailActivity.class);
                    intent.putExtra("shop_id",adv_url);
                    startActivity(intent);
                }
            } else {
                if ("0".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(activity, IntegralGoodsDetailActivity.class);
                    intent.putExtra("goods_id", adv_url);
                    startActivity(intent);
                } else if ("1".equals(type)) {
                    // Example: is_point "1" and type "1" open the points shop list with adv_url as
                    // category_id and the industry type passed along.
                    Intent intent = new Intent();
                    intent.setClass(activity, IntegralShopListActivity.class);
                    intent.putExtra("category_id", adv_url);
                    intent.putExtra("industry_type", industry_type);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, ShopActivity.class);
                    intent.putExtra("shop_id", adv_url);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }

        if (handler != null) {
            handler.removeCallbacks(run_scroll_up);
        }
    }

    @OnClick({R.id.home_ll_city, R.id.home_tv_search, R.id.home_iv_msg,
            R.id.tv_zonghe, R.id.tv_xiaoliang, R.id.tv_dai_jin_quan,
            R.id.tv_taozi, R.id.tv_zuixin, R.id.ll_pt_more,
            R.id.ll_ms_more, R.id.iv_backtop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_ll_city:
                Intent intentCity = new Intent(activity, CityListActivity.class);
                intentCity.putExtra("tag", "home");
                intentCity.putExtra("currentCity", currentCity);
                // The picker returns the chosen city in onActivityResult under
                // REQUEST_CODE_CURRENT_CITY.
                startActivityForResult(intentCity, REQUEST_CODE_CURRENT_CITY);
                break;
            case R.id.home_tv_search:
                Intent search = new Intent(activity, SearchActivity.class);
                startActivity(search);
                break;
            case R.id.home_iv_msg:
                //前提判断是否登陆
                if (sp.isLogin()) {
                    //申请相机权限成功跳转界面
                    check();
                } else {
                    MyUtils.showToast(activity, "您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.tv_zonghe:
                //综合排序
                sort_type = 0;
                pageno = 1;
                tv_zonghe.setTextColor(getResources().getColor(R.color.newcolor));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.font6));
                tv_zuixin.setTextColor(getResources().getColor(R.color.font6));
                tv_dai_jin_quan.setTextColor(getResources().getColor(R.color.font6));
                tv_taozi.setTextColor(getResources().getColor(R.color.font6));
                isLuckMessage = false;
                getIndexInfo(pageno, sort_type);
                break;
            case R.id.tv_xiaoliang:
                sort_type = 1;
                pageno = 1;
                isLuckMessage = false;
                tv_zonghe.setTextColor(getResources().getColor(R.color.font6));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.newcolor));
                tv_zuixin.setTextColor(getResources().getColor(R.color.font6));
                tv_dai_jin_quan.setTextColor(getResources().getColor(R.color.font6));
                tv_taozi.setTextColor(getResources().getColor(R.color.font6));
                getIndexInfo(pageno, sort_type);
                break;
            case R.id.tv_dai_jin_quan:
                sort_type = 2;
                pageno = 1;
                isLuckMessage = false;
                tv_zonghe.setTextColor(getResources().getColor(R.color.font6));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.font6));
                tv_dai_jin_quan.setTextColor(getResources().getColor(R.color.newcolor));
                tv_zuixin.setTextColor(getResources().getColor(R.color.font6));
                tv_taozi.setTextColor(getResources().getColor(R.color.font6));
                getIndexInfo(pageno, sort_type);
                break;
            case R.id.tv_taozi:
                sort_type = 3;
                pageno = 1;
                isLuckMessage = false;
                tv_zonghe.setTextColor(getResources().getColor(R.color.font6));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.font6));
                tv_dai_jin_quan.setTextColor(getResources().getColor(R.color.font6));
                tv_zuixin.setTextColor(getResources().getColor(R.color.font6));
                tv_taozi.setTextColor(getResources().getColor(R.color.newcolor));
                getIndexInfo(pageno, sort_type);
                break;
            case R.id.tv_zuixin:
                sort_type = 4;
                pageno = 1;
                isLuckMessage = false;
                tv_zonghe.setTextColor(getResources().getColor(R.color.font6));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.font6));
                tv_zuixin.setTextColor(getResources().getColor(R.color.newcolor));
                tv_dai_jin_quan.setTextColor(getResources().getColor(R.color.font6));
                tv_taozi.setTextColor(getResources().getColor(R.color.font6));
                getIndexInfo(pageno, sort_type);
                break;
            case R.id.ll_pt_more:
                Intent intent1 = new Intent(activity, CollageListActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_ms_more:
                Intent intent2 = new Intent(activity, SecKillListActivity.class);
                startActivity(intent2);
                break;
            case R.id.iv_backtop:
                // Scrolling back to the top brings the banner into view, which makes changeAphla
                // hide this button and clear the title alpha.
                svHome.smoothScrollTo(0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Permission request code, separate from the two activity request codes.
     */
    private static final int REQUEST_CAMERA = 3;

    //扫一扫，用于商家店铺的二维码
    private void check() {
        //检查权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请 相机权限
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE_SCAN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked; a denial does nothing and the user has to tap the icon
        // again.
        if (requestCode == REQUEST_CAMERA && permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.CAMERA)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //相机权限申请成功
            startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE_SCAN);
        }
    }

    //防止切换页面时悬浮框没有随activity移除
    @Override
    public void onStart() {
        super.onStart();
        //关闭定时任务
        if (timeUtils != null) {
            MLog.e("hidden", "onstart1");
            timeUtils.cancle();
        }

        if (EasyFloat.isShow(activity, "homeFragment")) {
            EasyFloat.dismiss(activity, "homeFragment");
            MLog.e("hidden", "onstart2");
        }

        // The float is rebuilt from the kept reply only when a reply exists, the tab is visible by
        // both the field and isHidden(), and there is at least one news item.
        if (tempInfoBean != null && !isHidden && tempInfoBean.getNews().size() > 0 && !isHidden()) {
            MLog.e("hidden", "onstart3");
            configVerticalMarquee(tempInfoBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen city replaces currentCity and reloads page 1 with the current sort.
        if (requestCode == REQUEST_CODE_CURRENT_CITY && resultCode == Activity.RESULT_OK) {
                /*
                 *返回的定位城市
                 */
            String city = data.getStringExtra("city");
            homeTvCity.setText(city);
            currentCity = city;
            isLuckMessage = false;
            pageno = 1;
            getIndexInfo(pageno, sort_type);
        } else if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The scanner reports the outcome in result_type and the decoded text in
            // result_string.
            int resultType = bundle.getInt("result_type");
            //二维码解析完成后的结果类型
            if (resultType == CodeUtils.RESULT_SUCCESS) {
                //二维码解析完成后获取的字符串
                String result = bundle.getString("result_string");
                    /*
                    判断是不是二维码
                    如果是url 跳转网页
                    否则 提示无效二维码
                     */
                if (URLUtil.isHttpUrl(result)) {
                    Intent intent = new Intent(activity, ScanActivity.class);
                    // The URL is opened with "&from=app" appended to the scanned text.
                    intent.putExtra("url", result + "&from=app");
                    startActivity(intent);
                } else {
                    MyUtils.showToast(activity, "无效的扫描结果，请扫描商家店铺二维码");
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (EasyFloat.isShow(activity, "homeFragment")) {
            EasyFloat.dismiss(activity, "homeFragment");
        }
    }
}
