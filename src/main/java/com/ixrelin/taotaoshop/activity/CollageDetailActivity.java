/*
 * Shows one group-buy product page. It loads product, shop, open-group and marquee data from the
 * server, fills a square image/video banner, price and freight labels, an HTML description and a
 * tabbed comment list, and turns taps into purchase, favourite, contact and share flows. Most
 * requests clear and refill the shared map field, post it through OKHttp3Util, and act only when
 * the response code is 1. initDetail caches goods fields that the spec dialog and the two buy
 * requests read later, and buyType selects single purchase (0), starting a group (1) or joining a
 * listed group (2, which also needs collage_id). A one-second self-reposting Handler drives the
 * wait-list countdowns, and onDestroy releases the player, recycles description bitmaps, cancels
 * the marquee timer and dismisses its floating window.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cdc.mlog.MLog;
import com.cdc.videoimagebanner.Banner;
import com.cdc.videoimagebanner.BannerVideoImage;
import com.cdc.videoimagebanner.listener.BannerVideo;
import com.cdc.videoimagebanner.listener.OnBannerListener;
import com.cdc.videoimagebanner.view.CustomUiVideo;
import com.google.android.material.tabs.TabLayout;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.CollageGoodsPhotoDetailAdapter;
import com.ixrelin.taotaoshop.adapter.DialogCollageLvAdapter;
import com.ixrelin.taotaoshop.adapter.YmServiceDetailCommentPicAdapter;
import com.ixrelin.taotaoshop.bean.ChartInfoData;
import com.ixrelin.taotaoshop.bean.CollageListDetailBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.bean.IsCollectData;
import com.ixrelin.taotaoshop.bean.PostBuyNow;
import com.ixrelin.taotaoshop.bean.PostBuyNowCollage;
import com.ixrelin.taotaoshop.bean.ServiceEvaluate;
import com.ixrelin.taotaoshop.utils.BannerImageVideoDetailLoad;
import com.ixrelin.taotaoshop.utils.BannerImageVideoLoad;
import com.ixrelin.taotaoshop.utils.BannerVideoCallBack;
import com.ixrelin.taotaoshop.utils.EasyFloatAnimator;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.HtmlDrawable;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.ShareDialog;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.TimerUtil;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.MyListView;
import com.ixrelin.taotaoshop.view.StarBarView;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拼团详情
 */
public class CollageDetailActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "CollageDetailActivity--";

    private Toolbar toolbar;
    private Button btnRuZhu;
    private TextView tvYongJin;
    private TextView tv_limit_buy;
    private ScrollView lv_collage_detail;
    private ImageView iv_collage_collect;
    private ImageView iv_gd;
    private LinearLayout ll_collage_collect;
    private TextView tv_one_buy_price;
    private LinearLayout ll_one_buy;
    private TextView tv_collage_buy_price;
    private LinearLayout ll_collage_buy;
    /**
     * Shared request parameters for every server call here; each request method clears it first,
     * so keys from an earlier call are never sent along with the next one.
     */
    private HashMap map;
    /**
     * Row view cache for CollageDetailWaitAdapter, keyed by list position; a position's row is
     * inflated once and reused on every one-second refresh.
     */
    private HashMap map2;
    /**
     * Stock as a string, first from the goods info and then from the chosen SKU;
     * judgeStockAndBuyNow parses it as an int, so it must stay an integer string.
     */
    private String stock = "0";
    private SharedPreferencesUtil sp;
    /**
     * The activity itself, kept so inner listeners and adapters can use it as a Context and reach
     * its fields.
     */
    private CollageDetailActivity activity;
    private String goods_id;
    private String collage_goods_id;
    private String shop_id;
    private String goods_picture;
    private String goods_name;
    private String collage_price;
    private String single_price;
    private List<CollageListDetailBean.InfoBean.GoodsNatureBean> goods_nature;
    /**
     * Purchase mode read by the dialog and the buy requests: 0 buys alone, 1 starts a new group, 2
     * joins the group whose id is in collage_id.
     */
    int buyType = 0;
    /**
     * SKU chosen in the spec dialog; when it is null the buy button only goes ahead if dataSize is
     * 0.
     */
    private GoodsAttrInfo.InfoBean goodsAttrInfo;
    /**
     * Number of attribute groups reported by DialogCollageLvAdapter with the last selection; 0
     * means nothing needs choosing before buying.
     */
    private int dataSize;
    private String goods_code;
    /**
     * Index of the selected comment tab (0 to 3), sent to the server as the comment filter type.
     */
    private int type = 0;
    /**
     * Quantity label of the open spec dialog, kept as a field so the buy callbacks can reset it to
     * 1 when the server rejects a purchase limit.
     */
    private TextView tvNum;
    /**
     * SKU pictures from the detail response; their URLs are copied into attrImages for the
     * large-picture banner.
     */
    private List<CollageListDetailBean.InfoBean.SkuPic> listsSkuPic = new ArrayList<>();
    /**
     * SKU id set by the spec dialog and sent with both buy requests; it stays unset until the user
     * picks a SKU.
     */
    private String sku_id;
    private TextView tv_collage_peoper_number;
    private TextView tv_have_collage;
    private TextView ym_market_price_tv;
    private TextView tv_freight;
    private TextView tv_collage_wait_number;
    private TextView tv_collage_wait_all;
    private MyListView lv_collage_wait_list;
    private LinearLayout ll_have_collage;
    /**
     * Screen width in pixels, used by the comment picture viewer to scale each image to full
     * width.
     */
    private int width;
    private Banner ym_service_detail_banner;
    private ImageView ym_service_detail_iv_logo;
    private TextView ym_service_detail_tv_name;
    private TextView ym_service_detail_tv_address;
    private TextView ym_service_detail_tv_hospital;
    private TextView ym_service_detail_tv_contact;
    private TextView ym_service_detail_tv_buy_count;
    private TextView ym_service_detail_tv_description;
    private TextView ym_service_detail_tv_price;
    private TextView tv_tao_zi_dai_jin;
    private View ym_service_detail_view1;
    private View ym_service_detail_view2;
    private TextView ym_service_detail_tv_detail;
    private TextView ym_service_detail_tv_comment;
    private TabLayout ym_service_detail_tab;
    private LinearLayout ll_detail;
    private LinearLayout ll_comment;
    private MyListView lv_collage_goods_comment;
    private MyListView ym_service_detail_lv_attr;
    private String sharephoto;
    private CollageDetailWaitAdapter collageDetailWaitAdapter;
    private CollageListDetailBean.InfoBean infoBeanTemp;
    /**
     * Marquee timer; it is cancelled before a new one is built and again in onDestroy.
     */
    private TimerUtil timeUtils;
    private MyApplication app;
    /**
     * Banner URLs; index 0 is also the source the banner video reloads from, and index 1 (when
     * present) is the video cover image.
     */
    private ArrayList<String> imgs;
    /**
     * Bitmaps decoded for the HTML description; they are recycled in onDestroy.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Comment pictures reordered so the tapped one is first; refilled on every tap.
     */
    private List<String> bigphotoimgs = new ArrayList<>();
    /**
     * Last play position reported by the banner video, in milliseconds; reset to 0 when playback
     * completes.
     */
    long dur;
    /**
     * Play position read from preferences under banner_play_position_pt when the banner video is
     * set up or the page restarts.
     */
    int bannerPosition;
    /**
     * One-second ticker for the group countdowns: each message redraws the wait list and then
     * posts the next message, so it keeps running until removeCallbacksAndMessages(null) is
     * called.
     */
    private Handler handler_timeCurrent = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            collageDetailWaitAdapter.notifyDataSetChanged();
            // Reposting from inside the handler is what keeps the countdown ticking; onPause, and
            // startClock for an expired single group, stop it.
            handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
        }
    };//刷新时间
    private TextView tvDesc2;
    /**
     * Used only to hide the marquee float four seconds after each message is shown.
     */
    private Handler handler = new Handler();
    /**
     * Position of the next marquee message; it wraps to 0 once it reaches the list size.
     */
    private int indexMessage = 0;
    /**
     * SKU picture URLs in server order, searched when the dialog picture is tapped to open the
     * large-picture banner on the matching image.
     */
    private List<String> attrImages = new ArrayList<>();
    private String goods_share_url;
    private String goods_share_title;
    private String goods_share_desc;
    /**
     * Id of the group the user chose to join, set by the wait-list row button and sent only when
     * buyType is 2.
     */
    private String collage_id;
    /**
     * Banner video view handed over by the banner's bannerVideo callback; the lifecycle methods
     * pause, resume and detach it only once it is set.
     */
    private CustomUiVideo player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_detail);
        map = new HashMap();
        map2 = new HashMap();
        sp = new SharedPreferencesUtil(CollageDetailActivity.this);
        app = (MyApplication) getApplication();
        activity = CollageDetailActivity.this;
        WindowManager wm = this.getWindowManager();
        // Stored for the comment picture viewer; initView reads the width again into a local for
        // the banner height.
        width = wm.getDefaultDisplay().getWidth();
        goods_id = getIntent().getStringExtra("goods_id");
        collage_goods_id = getIntent().getStringExtra("collage_goods_id");
        // initView binds every view and sends the first detail request, so it must run before
        // anything else touches the view fields.
        initView();
        toolbar(toolbar, "商品详情", R.mipmap.left, R.mipmap.shopcar, R.drawable.fx_ios);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen can set the application's refresh flag to 1; the page then reloads its
        // detail once and clears the flag so the next resume does not reload again.
        if (app.getNeedRefresh() == 1) {
            getCollageDetail();
            app.setNeedRefresh(0);
        }
        // onPause removed all ticker messages, so resuming redraws the countdowns at once and
        // restarts the one-second loop, but only after the list has been bound.
        if (collageDetailWaitAdapter != null) {
            collageDetailWaitAdapter.notifyDataSetChanged();
            handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
        }

        // The player exists only once the banner has created its video view.
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            // Detaching the callbacks before leaving stops completion handlers from calling back
            // into this finishing page.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the saved play position, then resets the banner video to its idle state: start
        // button shown, volume icon hidden, thumbnail visible, and the video image view shown at
        // position 0.
        bannerPosition = sp.getInt("banner_play_position_pt", 0);
        if (ym_service_detail_banner != null) {
            CustomUiVideo videoView = ym_service_detail_banner.getVideoView();
            // The show type is set to the same value configForGoods uses before the banner video
            // is reset.
            GSYVideoType.setShowType(-4);
            videoView.getImageViewStart().setVisibility(View.VISIBLE);
            videoView.setImageStart();
            videoView.getImageViewVolume().setVisibility(View.GONE);
            View thumbRel = videoView.getThumbRel();
            thumbRel.setVisibility(View.VISIBLE);
            ym_service_detail_banner.showVideoImageView(videoView, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown loop while the page is hidden; onResume starts it again.
        handler_timeCurrent.removeCallbacksAndMessages(null);

        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the saved banner position so the next product page starts from 0.
        sp.putInt("banner_play_position_pt", 0);
        // Replaces the player option list with a seek-at-start value of 0, overriding the position
        // bannerVideoDuration may have stored there, before releasing every video.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "seek-at-start", 0);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        GSYVideoManager.releaseAllVideos();

        // Frees the description bitmaps; the list is then set to null, so no image callback may
        // add to it afterwards.
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.get(i).recycle();
        }
        bitmaps = null;
        // The timer exists only if a detail response with news arrived.
        if (timeUtils != null) {
            timeUtils.cancle();
        }
        // The marquee float is tagged "collage"; dismissing it here keeps it from outliving the
        // page.
        if (EasyFloat.isShow(activity, "collage")) {
            EasyFloat.dismiss(activity, "collage");
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    public void ToolBarRightLeftIvListener() {
        super.ToolBarRightLeftIvListener();
        // The icon between the title and the cart icon opens the share sheet.
        share();
    }

    @Override
    public void ToolBarRightListener() {
        // The cart icon requires a logged-in user; otherwise it shows a tip and opens the login
        // page instead.
        if (!sp.isLogin()) {
            showTips("您还未登录！");
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives the flag YmServiceDetail, the same tag the single-buy order uses.
        intent.putExtra("flag", "YmServiceDetail");
        startActivity(intent);
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnRuZhu = (Button) findViewById(R.id.btnRuZhu);
        tvYongJin = (TextView) findViewById(R.id.tvYongJin);
        tv_limit_buy = (TextView) findViewById(R.id.tv_limit_buy);
        // merchantEntry attaches the click listener to btnRuZhu, so it must run after that button
        // is bound.
        merchantEntry();
        lv_collage_detail = (ScrollView) findViewById(R.id.lv_collage_detail);
        iv_collage_collect = (ImageView) findViewById(R.id.iv_collage_collect);
        ll_collage_collect = (LinearLayout) findViewById(R.id.ll_collage_collect);
        tv_one_buy_price = (TextView) findViewById(R.id.tv_one_buy_price);
        ll_one_buy = (LinearLayout) findViewById(R.id.ll_one_buy);
        tv_collage_buy_price = (TextView) findViewById(R.id.tv_collage_buy_price);
        ll_collage_buy = (LinearLayout) findViewById(R.id.ll_collage_buy);
        ym_service_detail_tv_buy_count = (TextView) findViewById(R.id.ym_service_detail_tv_buy_count);
        ym_service_detail_banner = (Banner) findViewById(R.id.ym_service_detail_banner);
        // Sets the banner height to the screen width, so the banner is always square.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = ym_service_detail_banner.getLayoutParams();
        layoutParams.height = width;
        ym_service_detail_banner.setLayoutParams(layoutParams);
        ym_service_detail_tv_description = (TextView) findViewById(R.id.ym_service_detail_tv_description);
        ym_service_detail_tv_price = (TextView) findViewById(R.id.ym_service_detail_tv_price);
        tv_tao_zi_dai_jin = (TextView) findViewById(R.id.tv_tao_zi_dai_jin);
        tv_collage_peoper_number = (TextView) findViewById(R.id.tv_collage_peoper_number);
        tv_have_collage = (TextView) findViewById(R.id.tv_have_collage);
        ym_market_price_tv = (TextView) findViewById(R.id.ym_market_price_tv);
        // Strike-through on the market price so it reads as the crossed-out original price; the
        // anti-alias flag is kept because setFlags replaces all paint flags.
        ym_market_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_freight = (TextView) findViewById(R.id.tv_freight);
        tv_collage_wait_number = (TextView) findViewById(R.id.tv_collage_wait_number);
        tv_collage_wait_all = (TextView) findViewById(R.id.tv_collage_wait_all);
        lv_collage_wait_list = (MyListView) findViewById(R.id.lv_collage_wait_list);
        ll_have_collage = (LinearLayout) findViewById(R.id.ll_have_collage);
        ym_service_detail_iv_logo = (ImageView) findViewById(R.id.ym_service_detail_iv_logo);
        ym_service_detail_tv_name = (TextView) findViewById(R.id.ym_service_detail_tv_name);
        ym_service_detail_tv_address = (TextView) findViewById(R.id.ym_service_detail_tv_address);
        ym_service_detail_tv_hospital = (TextView) findViewById(R.id.ym_service_detail_tv_hospital);
        ym_service_detail_tv_contact = (TextView) findViewById(R.id.ym_service_detail_tv_contact);
        ym_service_detail_tv_detail = (TextView) findViewById(R.id.ym_service_detail_tv_detail);
        ym_service_detail_view1 = findViewById(R.id.ym_service_detail_view1);
        ym_service_detail_tv_comment = (TextView) findViewById(R.id.ym_service_detail_tv_comment);
        ym_service_detail_view2 = findViewById(R.id.ym_service_detail_view2);
        ym_service_detail_lv_attr = (MyListView) findViewById(R.id.ym_service_detail_lv_attr);
        ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        ym_service_detail_tab = (TabLayout) findViewById(R.id.ym_service_detail_tab);
        lv_collage_goods_comment = (MyListView) findViewById(R.id.lv_collage_goods_comment);
        // Builds the four comment filter tabs with custom views; configForComment later writes a
        // count into each tab's item_tab_tv_count, in the same order.
        ym_service_detail_tab.removeAllTabs();
        String[] strings = {"全部评价", "好评", "中评", "差评"};
        for (int i = 0; i < 4; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_tab_integral_goods_detail, null);
            TextView item_tab_tv_type = (TextView) inflate.findViewById(R.id.item_tab_tv_type);
            item_tab_tv_type.setText(strings[i]);
            TabLayout.Tab tab = ym_service_detail_tab.newTab().setCustomView(inflate);
            ym_service_detail_tab.addTab(tab);
        }
        ym_service_detail_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position becomes the server filter type, so reordering the tab labels
                // changes what each tab fetches.
                type = tab.getPosition();
                getCommentList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Second description view that shows the HTML description and receives the images
        // MyImageGetter loads.
        tvDesc2 = (TextView) findViewById(R.id.ym_service_detail_tv_description2);
        ll_collage_collect.setOnClickListener(this);
        ll_one_buy.setOnClickListener(this);
        ll_collage_buy.setOnClickListener(this);
        tv_collage_wait_all.setOnClickListener(this);
        ym_service_detail_tv_hospital.setOnClickListener(this);
        ym_service_detail_tv_contact.setOnClickListener(this);
        ym_service_detail_tv_detail.setOnClickListener(this);
        ym_service_detail_tv_comment.setOnClickListener(this);
        // The first detail load starts here; onResume only reloads when the application refresh
        // flag is set.
        getCollageDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs the floating news marquee: it builds "user,title" strings from the news list, stops any
     * previous timer and float, then shows one message in a float window on each timer callback.
     */
    private void configVerticalMarquee(CollageListDetailBean.InfoBean data) {
        List<String> messages = new ArrayList<>();
        List<CollageListDetailBean.InfoBean.NewsBean> newsList = data.getNews();
        // With a single news item the same message is added twice, so one item yields a list of
        // two identical entries and the rotation still alternates between them.
        for (int i = 0; i < newsList.size(); i++) {
            messages.add(newsList.get(i).getNews_user() + "," + newsList.get(i).getNews_title());
            if (newsList.size() == 1) {
                messages.add(newsList.get(i).getNews_user() + "," + newsList.get(i).getNews_title());
            }
        }
        // The previous timer and float must be cleared first, because a refreshed detail response
        // calls this method again.
        if (timeUtils != null) {
            timeUtils.cancle();
        }
        if (EasyFloat.isShow(activity, "collage")) {
            EasyFloat.dismiss(activity, "collage");
        }
        // With no news the method returns after clearing, so no timer or float is created.
        if (messages.isEmpty()) {
            return;
        }

        // The callback is handed to TimerUtil together with 0 and 8 * 1000; each callback run
        // shows the float and schedules its own hide four seconds later.
        timeUtils = new TimerUtil(new TimerUtil.TaskListener() {
            @Override
            public void taskCallBack() {
                // The float is shown again on every callback run under the tag "collage", which
                // the hide, isShow and dismiss calls all rely on.
                EasyFloat.with(CollageDetailActivity.this)
                        .setLayout(R.layout.float_window)
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setTag("collage")
                        .setDragEnable(false)
                        .setAnimator(new EasyFloatAnimator())
                        .setLocation(0, 300)
                        .show();
                TextView tvFloat = (TextView) EasyFloat.getFloatView(CollageDetailActivity.this, "collage").findViewById(R.id.tvFloat);
                // Wraps the index: with 3 messages, the call after showing index 2 finds
                // indexMessage at 3 and starts again at 0.
                if (indexMessage == messages.size() || indexMessage > messages.size()) {
                    indexMessage = 0;
                }
                // A null or empty message hides the text and closes the float instead of showing a
                // blank window.
                if (messages.get(indexMessage) != null && messages.get(indexMessage).length() > 0) {
                    tvFloat.setVisibility(View.VISIBLE);
                    tvFloat.setText(messages.get(indexMessage));
                } else {
                    tvFloat.setVisibility(View.GONE);
                    if (EasyFloat.isShow(activity, "collage")) {
                        EasyFloat.dismiss(activity, "collage");
                    }
                }
                indexMessage++;
                // Hides the float four seconds after it appears, leaving a gap before the next
                // callback run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (EasyFloat.isShow(CollageDetailActivity.this, "collage")) {
                            EasyFloat.dismiss(CollageDetailActivity.this, "collage");
                        }
                    }
                }, 4 * 1000);
            }
        }, 0, 8 * 1000);
        timeUtils.ww();
    }

    /**
     * Loads the comments for the current tab filter and hands them to configForComment; a response
     * code other than 1 leaves the list unchanged.
     */
    private void getCommentList() {
        String url = "https://api.mall.example/ymapi/Public/yimei/?service=Beauty.CollageGoodsEvaluate";
        map.clear();
        map.put("goods_id", goods_id);
        map.put("collage_goods_id", collage_goods_id);
        // The tab index is sent as a string, for example the third tab sends "2".
        map.put("type", type + "");
        // The user id is added only when logged in, so guests still get the comment list.
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        // The loading dialog is closed in both callbacks, so a failed request does not leave it on
        // screen.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog.dismiss();
                if (response.getCode() == 1) {
                    ServiceEvaluate.InfoBean evaluateData = GsonUtil.GsonToBean(response.getInfoData(), ServiceEvaluate.InfoBean.class);
                    configForComment(evaluateData);
                }
            }
        });
    }

    /**
     * Writes the four counts (all, good, middle, bad, in tab order) into the tab views and
     * replaces the comment list adapter with the new list.
     */
    private void configForComment(ServiceEvaluate.InfoBean data) {
        String[] strings = new String[4];
        strings[0] = data.getEvaluate_num();
        strings[1] = data.getHao_num();
        strings[2] = data.getZhong_num();
        strings[3] = data.getCha_num();
        // Assumes exactly four tabs, matching the four-element array; more tabs would index past
        // its end.
        for (int i = 0; i < ym_service_detail_tab.getTabCount(); i++) {
            View inflate = ym_service_detail_tab.getTabAt(i).getCustomView();
            TextView item_tab_tv_count = (TextView) inflate.findViewById(R.id.item_tab_tv_count);
            item_tab_tv_count.setText(strings[i]);
        }
        // A new adapter is built on every load, so switching tabs fully replaces the shown
        // comments.
        lv_collage_goods_comment.setAdapter(new CollageDetailCommentAdapter(data.getList()));
    }

    //拼团详情
    private void getCollageDetail() {
        // Fetches the whole detail payload; it is sent logged in or not, with the user id added
        // only for logged-in users.
        String url = "https://api.mall.example/ymapi/Public/yimei/?service=Beauty.CollageGoodsInfo";
        map.clear();
        map.put("goods_id", goods_id);
        map.put("collage_goods_id", collage_goods_id);
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog.dismiss();
                if (response.getCode() == 1) {
                    // initDetail must run before configVerticalMarquee so the page fields are
                    // filled before the marquee starts; the parsed bean is also kept in
                    // infoBeanTemp.
                    CollageListDetailBean.InfoBean detailData = GsonUtil.GsonToBean(response.getInfoData(), CollageListDetailBean.InfoBean.class);
                    initDetail(detailData);
                    infoBeanTemp = detailData;
                    configVerticalMarquee(detailData);
                }
            }
        });
    }

    /**
     * Copies the values that later dialogs and requests read into fields, updates the favourite
     * icon and buy buttons, then fills goods, wait-list and shop sections in that order.
     */
    private void initDetail(CollageListDetailBean.InfoBean data) {
        goods_code = data.getGoods_info().getGoods_code();
        shop_id = data.getShop_info().getShop_id();
        goods_picture = data.getGoods_picture();
        goods_name = data.getGoods_info().getGoods_name();
        collage_price = data.getGoods_info().getCollage_price();
        single_price = data.getGoods_info().getSingle_price();
        stock = data.getGoods_info().getStock();
        goods_nature = data.getGoods_nature();
        listsSkuPic = data.getSku_pic();
        // attrImages is rebuilt from scratch on every load so a refresh cannot leave duplicated
        // SKU pictures.
        attrImages.clear();
        for (int i = 0; i < listsSkuPic.size(); i++) {
            attrImages.add(listsSkuPic.get(i).getPicture());
        }

        goods_share_url = data.getGoods_share_url();
        goods_share_title = data.getGoods_share_title();
        goods_share_desc = data.getGoods_share_desc();

        // is_collect "0" shows the not-favourited icon; any other value, including null, shows the
        // favourited one.
        String is_collect = data.getIs_collect();
        if ("0".equals(is_collect)) {
            iv_collage_collect.setImageResource(R.mipmap.scang);
        } else {
            iv_collage_collect.setImageResource(R.mipmap.ysc);
        }
        // if_single "0" hides the buy-alone button entirely; otherwise it shows with the single
        // price prefixed by the yuan sign.
        String if_single = data.getGoods_info().getIf_single();
        if ("0".equals(if_single)) {
            ll_one_buy.setVisibility(View.GONE);
        } else {
            ll_one_buy.setVisibility(View.VISIBLE);
            tv_one_buy_price.setText(String.format("%s%s", "¥", data.getGoods_info().getSingle_price()));
        }
        tv_collage_buy_price.setText(String.format("%s%s", "¥", data.getGoods_info().getCollage_price()));
        // Goods must be configured before the wait list, because configForGoods sets up the banner
        // and labels the other sections sit under.
        configForGoods(data.getGoods_info());
        List<CollageListDetailBean.InfoBean.CollageBean> collage = data.getCollage();
        configForCollageList(collage);
        CollageListDetailBean.InfoBean.ShopInfoBean shop_info = data.getShop_info();
        configForShop(shop_info);
    }

    private void configForShop(CollageListDetailBean.InfoBean.ShopInfoBean data) {
        ym_service_detail_tv_address.setText(data.getShop_address());
        ym_service_detail_tv_name.setText(data.getShop_name());
        Glide.with(this).load("" + data.getShop_logo()).into(ym_service_detail_iv_logo);
    }

    /**
     * Binds the open-group list and starts the one-second ticker; each call creates a fresh
     * adapter over the new list.
     */
    private void configForCollageList(List<CollageListDetailBean.InfoBean.CollageBean> data) {
        collageDetailWaitAdapter = new CollageDetailWaitAdapter(activity, data);
        lv_collage_wait_list.setAdapter(collageDetailWaitAdapter);
        handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Supplies images for the HTML description: it returns an empty HtmlDrawable at once and fills
     * it when Glide delivers the bitmap.
     */
    class MyImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // The same drawable instance is returned to Html.fromHtml and later filled in, which
            // is how the loaded image ends up in the already built text.
            final HtmlDrawable drawable = new HtmlDrawable();
            Glide.with(activity).asBitmap().load(source).placeholder(R.drawable.zwt).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                    int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
                    // Scales the bitmap to the screen width; the screen height is passed too but
                    // the scale comes from the width alone.
                    resource = zoom(resource, screenWidth, screenHeight);
                    drawable.bitmap = resource;
                    // Every scaled bitmap is recorded so onDestroy can recycle it.
                    bitmaps.add(resource);
                    drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    // Setting the text to itself makes the TextView measure again with the
                    // drawable's new bounds; without it the image would stay at zero size.
                    tvDesc2.invalidate();
                    tvDesc2.setText(tvDesc2.getText());
                }
            });
            return drawable;
        }
    }

    /**
     * Fills the banner (images plus a video on the first item), wires all banner and video click
     * and playback callbacks, then sets the price, voucher, limit, commission, freight, group and
     * sales labels and the detail images and HTML description.
     */
    private void configForGoods(CollageListDetailBean.InfoBean.GoodsInfoBean data) {
        List<String> headList = data.getGoods_img_list();
        List<String> bottomList = data.getGoods_detail_img_list();

        /*head*/
        imgs = new ArrayList<>();
        // The empty-string prefix turns each entry into a String even if the server sent null,
        // which becomes the text "null".
        for (int i = 0; i < headList.size(); i++) {
            imgs.add("" + headList.get(i));
        }

        /*bottom*/
        List<String> data2 = new ArrayList<>();
        for (int i = 0; i < bottomList.size(); i++) {
            data2.add("" + bottomList.get(i));
        }

        // Images and loader must be set before start() is called further down.
        ym_service_detail_banner.setImages(imgs);
        ym_service_detail_banner.setImageLoader(new BannerImageVideoLoad());
        // The video show type is forced to this value before the banner creates its video view.
        if (GSYVideoType.getShowType() != -4) {
            GSYVideoType.setShowType(-4);
        }
        // Banner video hooks: bannerVideo receives the created player, bannerVideoDuration reports
        // a play position and a state, and displayImageView loads the cover for the video slot.
        ym_service_detail_banner.setBannerVideo(new BannerVideo() {
            @Override
            public void bannerVideo(CustomUiVideo bannerVideo) {
                // Keeps the player so the lifecycle methods can pause, resume and detach it.
                player = bannerVideo;
                GSYVideoType.setShowType(-4);
                MLog.e(TAG, new Object[]{"bannerVideo---->"});
                bannerPosition = sp.getInt("banner_play_position_pt", 0);

                // Tapping the video area opens the full-screen carousel at item 0 with the current
                // play position, then pauses the banner video.
                player.setRootClick(new CustomUiVideo.RootClick() {
                    @Override
                    public void onRootClickListener() {
                        MLog.e(TAG, new Object[]{"onRootClickListener"});
                        goToDetailTopCarousel(player, imgs, 0);
                        player.onVideoPause();
                    }
                });
                player.setThumbImageClick(new CustomUiVideo.ThumbImageClick() {
                    @Override
                    public void onThumbImageClickListener() {
                        MLog.e(TAG, new Object[]{"setThumbImageClick"});
                        goToDetailTopCarousel(player, imgs, 0);
                    }
                });
                // When the video finishes, the position is reset to 0 and the start image shown so
                // the next play starts over.
                player.setVideoAllCallBack(new BannerVideoCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        dur = 0;
                        player.imageStart();
                        MLog.e(TAG, new Object[]{"setVideoAllCallBack"});
                    }
                });
            }

            @Override
            public void bannerVideoDuration(CustomUiVideo bannerVideo, int cur_position, int dialog_state) {
                // The reported position is kept in dur, which setSeekOnStart below then uses.
                dur = cur_position;
                // State 1 with a positive position reloads the first banner URL and seeks there;
                // state 1 at position 0 just shows the idle video image; any other state pauses
                // the video.
                if (dialog_state == 1) {
                    if (cur_position > 0) {
                        bannerVideo.setUp(imgs.get(0), true, "");
                        ym_service_detail_banner.showVideoImageView(bannerVideo, cur_position);

                        // The seek-at-start option carries the same position into the player
                        // manager; onDestroy resets it to 0.
                        VideoOptionModel videoOptionModel =
                                new VideoOptionModel(4, "seek-at-start", cur_position);
                        List<VideoOptionModel> list = new ArrayList<>();
                        list.add(videoOptionModel);
                        GSYVideoManager.instance().setOptionModelList(list);

                        bannerVideo.setSeekOnStart(dur);

                        bannerVideo.startPlayLogic();
                    } else {
                        ym_service_detail_banner.showVideoImageView(bannerVideo, 0);
                    }
                } else {
                    bannerVideo.onVideoPause();
                }
            }

            @Override
            public void displayImageView(boolean isVideo, ImageView imageView) {
                // For the video slot the cover is the second banner image when there are at least
                // two, else the first; image slots are left to the image loader.
                if (isVideo) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (imgs.size() > 1) {
                        Glide.with(activity).load(imgs.get(1)).placeholder(R.mipmap.lbtzw)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView);
                    } else {
                        Glide.with(activity).load(imgs.get(0)).placeholder(R.mipmap.lbtzw)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView);
                    }
                }
            }
        });
        // Tapping any image opens the carousel at that position without a play position, because
        // no video view is passed.
        ym_service_detail_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                goToDetailTopCarousel(null, imgs, position);
            }
        });

        // The video view only exists after start(), so the listeners below must be attached after
        // this call.
        ym_service_detail_banner.start();
        // These listeners repeat the ones set in bannerVideo, but on the view the banner returns
        // after start().
        ym_service_detail_banner.getVideoView().setThumbImageClick(new CustomUiVideo.ThumbImageClick() {
            @Override
            public void onThumbImageClickListener() {
                goToDetailTopCarousel(ym_service_detail_banner.getVideoView(), imgs, 0);
            }
        });

        ym_service_detail_banner.getVideoView().setRootClick(new CustomUiVideo.RootClick() {
            @Override
            public void onRootClickListener() {
                goToDetailTopCarousel(ym_service_detail_banner.getVideoView(), imgs, 0);
                ym_service_detail_banner.getVideoView().onVideoPause();
            }
        });
        ym_service_detail_banner.getVideoView().setVideoAllCallBack(new BannerVideoCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                dur = 0;
                // On completion the banner shows the video image at position 0 and the start image
                // again.
                ym_service_detail_banner.showVideoImageView(ym_service_detail_banner.getVideoView(),(int)dur);
                ym_service_detail_banner.getVideoView().imageStart();
            }
        });

        ym_service_detail_tv_description.setText(data.getGoods_name());
        // The main price label shows the group price with no currency sign.
        ym_service_detail_tv_price.setText(data.getCollage_price());
        double user_peach_num = data.getUser_peach_num();
        String is_coupon = data.getIs_coupon();
        String is_coupon_val = data.getIs_coupon_val();
        // Voucher label: with 0 peaches it is hidden unless is_coupon is "1", which shows the
        // coupon value; a positive peach amount shows that amount instead; a negative value leaves
        // the label untouched.
        if (user_peach_num == 0) {
            tv_tao_zi_dai_jin.setVisibility(View.GONE);
            if (is_coupon.equals("1")) {
                tv_tao_zi_dai_jin.setVisibility(View.VISIBLE);
                tv_tao_zi_dai_jin.setText(String.format("代金券抵%s%s", "¥", is_coupon_val));
            }
        } else if (user_peach_num > 0) {
            tv_tao_zi_dai_jin.setVisibility(View.VISIBLE);
            tv_tao_zi_dai_jin.setText(String.format("桃子抵%s%s", "¥", user_peach_num));
        }

        // With is_limit "1" the per-user limit is shown, for example limit value 2 shows a limit
        // of 2 pieces; otherwise the label becomes invisible but keeps its space.
        if (data.getIs_limit().equals("1")) {
            tv_limit_buy.setVisibility(View.VISIBLE);
            tv_limit_buy.setText(String.format("限购%s件", data.getIs_limit_val()));
        } else {
            tv_limit_buy.setVisibility(View.INVISIBLE);
        }

        if (data.getIs_commission().equals("1")) {
            tvYongJin.setVisibility(View.VISIBLE);
            // Commission is formatted to two decimals, for example "12.5" becomes "12.50"; a
            // non-numeric amount throws NumberFormatException.
            double commission_amount = Double.parseDouble(data.getCommission_amount());
            String money = String.format("%.2f", commission_amount);
            tvYongJin.setVisibility(View.VISIBLE);
            tvYongJin.setText(String.format("赚%s%s", "¥", money));
        } else {
            tvYongJin.setVisibility(View.GONE);
        }
        // Shows the group size needed, for example 3 shows that 3 people form a group.
        tv_collage_peoper_number.setText(data.getGroup_num() + "人成团");
        // A sales value of "0" hides the sold count; any other value is shown as is.
        if ("0".equals(data.getSales())) {
            tv_have_collage.setVisibility(View.GONE);
        } else {
            tv_have_collage.setVisibility(View.VISIBLE);
            tv_have_collage.setText(String.format("·已拼%s件", data.getSales()));
        }
        ym_market_price_tv.setText(String.format("%s%s", "¥", data.getPrice()));
        String delivery_money = data.getDelivery_money();
        // An empty freight string is treated as "0" so Double.parseDouble does not throw on it.
        if (delivery_money.length() == 0) {
            delivery_money = "0";
        }
        double parseDouble = Double.parseDouble(delivery_money);
        // Any value that parses to zero, such as "0.00", shows the fixed free-freight text;
        // otherwise the raw server string is shown.
        if (parseDouble == 0.00) {
            tv_freight.setText(String.format("运费：%s", "0.00元(偏远地区除外)"));
        } else {
            tv_freight.setText(String.format("运费：%s元", data.getDelivery_money()));
        }

        // The open-groups section is hidden when the member count is "0".
        if ("0".equals(data.getCollage_member_num())) {
            ll_have_collage.setVisibility(View.GONE);
        } else {
            ll_have_collage.setVisibility(View.VISIBLE);
            tv_collage_wait_number.setText(String.format("%s人正在拼团", data.getCollage_member_num()));
        }

        String sales = data.getSales();
        ym_service_detail_tv_buy_count.setText(String.format("%s人购买", sales));

        // Detail content starts visible and comments hidden, matching the detail tab being
        // selected.
        ll_detail.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.GONE);

        // The bottom detail images are shown as a list under the detail tab.
        ym_service_detail_lv_attr.setAdapter(new CollageGoodsPhotoDetailAdapter(activity, bottomList));

        // An empty description hides the view; otherwise the HTML is parsed with MyImageGetter so
        // embedded images load asynchronously.
        if (TextUtils.isEmpty(data.getDescription())) {
            tvDesc2.setVisibility(View.GONE);
        } else {
            MyImageGetter imageGetter = new MyImageGetter();
            Spanned spanned = Html.fromHtml(data.getDescription(), imageGetter, null);
            tvDesc2.setText(spanned);
        }

    }

    /**
     * Opens DetailTopCarouselActivity with the banner URLs and start index, adding the current
     * play position only when a video view is passed.
     */
    private void goToDetailTopCarousel(CustomUiVideo video, ArrayList<String> bannerImages, int bannerPosition) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("bannerImages", bannerImages);
        intent.putExtra("bannerId", bannerPosition);
        intent.setClass(CollageDetailActivity.this, DetailTopCarouselActivity.class);
        if (video != null) {
            intent.putExtra("playPosition", video.getCurrentPositionWhenPlaying());
        }
        startActivity(intent);
    }

    /**
     * Scales a bitmap evenly by the ratio of the target width to its width, keeping the aspect
     * ratio; for example 540x300 to width 1080 uses 2.0 and returns 1080x600.
     */
    private Bitmap zoom(Bitmap bitmap, int zoomWidth, int zoomHeight) {
        // 获取Bitmap资源的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) zoomWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // createBitmap with a matrix returns a new scaled bitmap, and that new one is what the
        // description keeps.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newBitmap;
    }

    @Override
    public void onClick(View v) {
        // Click dispatch for the page buttons; buy, favourite and contact first require login and
        // open the login page instead when logged out.
        switch (v.getId()) {
            case R.id.ll_collage_buy://发起拼单
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // Starting a new group uses mode 1, which shows the group price in the dialog and
                // posts the group-buy request.
                buyType = 1;
                showSelectStyleDialog(buyType);
                break;
            case R.id.ll_collage_collect:
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                postMyFavorite();
                break;
            case R.id.ll_one_buy:
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // Buying alone uses mode 0, which shows the single price and posts the normal
                // buy-now request.
                buyType = 0;//单独购买
                showSelectStyleDialog(buyType);
                break;
            case R.id.tv_collage_wait_all://更多
                // Opens the full list of open groups for this product.
                Intent intent = new Intent(activity, CollageWaitAllActivity.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("collage_goods_id", collage_goods_id);
                startActivity(intent);
                break;
            case R.id.ym_service_detail_tv_hospital://机构
                Intent intent1 = new Intent(activity, YmOrgDetailActivity.class);
                intent1.putExtra("shop_id", shop_id);
                startActivity(intent1);
                break;
            case R.id.ym_service_detail_tv_contact://联系商户
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                getChartInfo();
                break;
            case R.id.ym_service_detail_tv_detail://详情
                // Switching to the detail tab highlights its label and underline and hides the
                // comments section.
                ym_service_detail_tv_detail.setTextColor(getResources().getColor(R.color.newcolor));
                ym_service_detail_view1.setVisibility(View.VISIBLE);
                ll_detail.setVisibility(View.VISIBLE);
                ym_service_detail_tv_comment.setTextColor(Color.parseColor("#555555"));
                ym_service_detail_view2.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
                break;
            case R.id.ym_service_detail_tv_comment://评价
                ym_service_detail_tv_detail.setTextColor(Color.parseColor("#555555"));
                ym_service_detail_view1.setVisibility(View.GONE);
                ll_detail.setVisibility(View.GONE);
                ym_service_detail_tv_comment.setTextColor(getResources().getColor(R.color.newcolor));
                ym_service_detail_view2.setVisibility(View.VISIBLE);
                ll_comment.setVisibility(View.VISIBLE);
                // Opening the comment tab reloads the comments with the currently selected filter
                // type.
                getCommentList();
                break;
        }
    }

    //添加收藏/取消收藏
    private void postMyFavorite() {
        // Toggles the favourite state of this goods id with type "0"; the server reply carries the
        // new state and the icon follows it.
        String url = "https://api.mall.example/ymapi/Public/yimei/?service=Member.PostMyFavorite";
        map.clear();
        // Reads the user id without checking login, so callers must gate on sp.isLogin() first, as
        // onClick does.
        map.put("uid", sp.getUser().getUid());
        map.put("type", "0");
        map.put("fav_id", goods_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(CollageDetailActivity.this, "正在加载...");
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog.dismiss();
                // On success the message is shown and the icon set from the returned is_collect;
                // any other code only shows the server message.
                if (response.getCode() == 1) {
                    showTips(response.getMsg());
                    IsCollectData.InfoBean collectData = GsonUtil.GsonToBean(response.getInfoData(), IsCollectData.InfoBean.class);
                    String is_collect = collectData.getIs_collect();
                    if (is_collect.equals("0")) {
                        iv_collage_collect.setImageResource(R.mipmap.scang);
                    } else {
                        iv_collage_collect.setImageResource(R.mipmap.ysc);
                    }
                } else {
                    MyUtils.showToast(activity, response.getMsg());
                }
            }
        });
    }

    /**
     * Builds the bottom sheet for choosing a SKU and quantity; the parameter decides which price
     * is shown and, through judgeStockAndBuyNow, which request is sent.
     */
    private void showSelectStyleDialog(final int buyType) {
        final Dialog dialog = new Dialog(this, R.style.My_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_detail_layout1, null);
        Button dialog_btn_ok = (Button) view.findViewById(R.id.dialog_btn_ok);
        // Only one action button is shown, relabelled as confirm.
        dialog_btn_ok.setVisibility(View.GONE);
        Button dialog_btn_buy = (Button) view.findViewById(R.id.dialog_btn_buy);
        dialog_btn_buy.setText("确定");
        TextView dialog_tv_dismiss = (TextView) view.findViewById(R.id.dialog_tv_dismiss);
        final ImageView dialog_iv_img = (ImageView) view.findViewById(R.id.dialog_iv_img);
        TextView dialog_tv_title = (TextView) view.findViewById(R.id.dialog_tv_title);
        final TextView dialog_tv_price = (TextView) view.findViewById(R.id.dialog_tv_price);
        final TextView dialog_tv_goods_num = (TextView) view.findViewById(R.id.dialog_tv_goods_num);
        MyListView dialog_lv = (MyListView) view.findViewById(R.id.dialog_lv);
        TextView tv_minus = (TextView) view.findViewById(R.id.tv_minus);
        // The quantity view goes into a field so the buy callbacks can reset it after a rejected
        // limit.
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_plus = (TextView) view.findViewById(R.id.tv_plus);

        dialog_tv_title.setText(goods_name);
        // Mode 0 shows the single price and modes 1 and 2 the group price; any other value leaves
        // the price empty.
        if (buyType == 0) {
            dialog_tv_price.setText(single_price);
        } else if (buyType == 1 || buyType == 2) {
            dialog_tv_price.setText(collage_price);
        }
        // The goods code is shown when present, otherwise the goods id is shown as the number.
        if (TextUtils.isEmpty(goods_code)) {
            dialog_tv_goods_num.setText("商品编号：" + goods_id);
        } else {
            dialog_tv_goods_num.setText("商品编号：" + goods_code);
        }
        Glide.with(this).load("" + goods_picture).placeholder(R.drawable.zwt).into(dialog_iv_img);

        // The attribute list adapter receives the attribute groups and SKU pictures and reports
        // each selection through the listener below.
        final DialogCollageLvAdapter dialogLvAdapter = new DialogCollageLvAdapter(activity, goods_nature, goods_id, collage_goods_id, buyType, listsSkuPic);
        dialog_lv.setAdapter(dialogLvAdapter);
        dialogLvAdapter.setOnGoodsAttrInfoListener(new DialogCollageLvAdapter.GoodsAttrInfoListener() {
            @Override
            public void getGoodsAttrInfo(GoodsAttrInfo.InfoBean infoBean, int dataSize, int attrPosition) {
                // Selection state is stored on the activity so the buy button can check it.
                activity.goodsAttrInfo = infoBean;
                activity.dataSize = dataSize;
                // A non-null SKU replaces the picture, SKU id, stock and shown price with that
                // SKU's values.
                if (infoBean != null) {
                    goods_picture = infoBean.getPicture();
                    sku_id = infoBean.getSku_id();
                    String sku_name = infoBean.getSku_name();
                    stock = infoBean.getStock();
                    String price = infoBean.getPrice();
                    if (TextUtils.isEmpty(goods_code)) {
                        dialog_tv_goods_num.setText("商品编号：" + goods_id);
                    } else {
                        dialog_tv_goods_num.setText("商品编号：" + goods_code);
                    }
                    dialog_tv_price.setText(price);
                    Glide.with(activity).load("" + goods_picture).placeholder(R.drawable.zwt).into(dialog_iv_img);
                }
            }
        });
        //减
        tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decreases the quantity but never below 1: at 1 it disables the minus button and
                // keeps 1, for example 3 becomes 2.
                String num = tvNum.getText().toString();
                if (TextUtils.isEmpty(num) || num == null) {
                    return;
                }
                int value = Integer.parseInt(num);
                if (value == 1) {
                    tv_minus.setClickable(false);
                } else {
                    tv_minus.setClickable(true);
                    value--;
                }
                tvNum.setText(String.valueOf(value));
            }
        });
        //加
        tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any increase re-enables the minus button disabled at 1.
                tv_minus.setClickable(true);
                String num = tvNum.getText().toString();
                if (TextUtils.isEmpty(num) || num == null) {
                    return;
                }
                int value = Integer.parseInt(num);
                value++;
                tvNum.setText(String.valueOf(value));
            }
        });

        dialog_btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num1 = tvNum.getText().toString();
                // Buying goes ahead when a SKU is chosen or when there are no attributes to choose
                // (dataSize 0); otherwise the user is asked to pick a spec.
                if (goodsAttrInfo != null) {
                    judgeStockAndBuyNow(num1, dialog, buyType);
                } else {
                    if (dataSize == 0) {
                        judgeStockAndBuyNow(num1, dialog, buyType);
                    } else {
                        showTips("请选择规格");
                        return;
                    }
                }
            }
        });

        dialog_iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dialog picture opens a full-screen viewer, a banner over the SKU
                // pictures when there are any, or else a single image.
                final Dialog dialog = new Dialog(CollageDetailActivity.this, R.style.My_dialog2);
                int indexBanner = 0;
                // Finds the current picture among the SKU pictures and uses its index plus one as
                // the start item, for example a match at index 0 starts at item 1; with no match
                // it stays 0.
                for (int p = 0; p < attrImages.size(); p++) {
                    if (attrImages.get(p).equals(goods_picture)) {
                        indexBanner = p + 1;
                        break;
                    }
                }
                if (attrImages.size() > 0) {
                    View dialogView = LayoutInflater.from(CollageDetailActivity.this).inflate(R.layout.dialog_big_pic_banner, null);
                    BannerVideoImage iv_big_pic_banner = (BannerVideoImage) dialogView.findViewById(R.id.iv_big_pic_banner);
                    // The start item is set before the images and loader, then the banner is
                    // started.
                    iv_big_pic_banner.setCurrentItem(indexBanner);
                    iv_big_pic_banner.setImages(attrImages);
                    iv_big_pic_banner.setImageLoader(new BannerImageVideoDetailLoad());
                    iv_big_pic_banner.start();

                    dialog.setContentView(dialogView);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);

                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(layoutParams);
                    // Tapping outside or on a slide closes the viewer.
                    dialog.setCanceledOnTouchOutside(true);
                    iv_big_pic_banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_big_pic, null);
                    ImageView iv_big_pic = (ImageView) dialogView.findViewById(R.id.iv_big_pic);
                    Glide.with(CollageDetailActivity.this).load("" + goods_picture).placeholder(R.drawable.zwt).into(iv_big_pic);

                    dialog.setContentView(dialogView);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);

                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(layoutParams);

                    // The single picture is limited to the screen width in both directions and
                    // keeps its content height.
                    int widthPixels = dm.widthPixels;
                    ViewGroup.LayoutParams params = iv_big_pic.getLayoutParams();
                    params.width = widthPixels;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    iv_big_pic.setLayoutParams(params);
                    iv_big_pic.setMaxWidth(widthPixels);
                    iv_big_pic.setMaxHeight(widthPixels);
                    dialog.setCanceledOnTouchOutside(true);
                    iv_big_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
            }
        });
        dialog_tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the dismiss label also clears the selection in the attribute
                // adapter.
                dialogLvAdapter.clearSelect();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // The sheet is pinned to the bottom at full screen width and 70% of screen height, for
        // example 1520 pixels on a 2172-pixel-high screen.
        p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Checks quantity against stock and routes the purchase: an empty quantity does nothing, more
     * than stock shows a tip, mode 0 posts buy-now and modes 1 and 2 post the group buy.
     */
    private void judgeStockAndBuyNow(String num1, Dialog dialog, int buyType) {
        if (TextUtils.isEmpty(num1) || num1 == null) {
            return;
        }
        int num = Integer.parseInt(num1);
        // Both strings must hold integers; a non-numeric value throws NumberFormatException.
        int stockInt = Integer.parseInt(stock);
        // Equal quantity and stock is allowed, for example 5 of 5 goes ahead while 6 of 5 is
        // refused.
        if (num > stockInt) {
            showTips("库存不足！");
        } else {
            if (buyType == 0) {
                postBuyNow(num, dialog);
            } else if (buyType == 1 || buyType == 2) {
                postBuyNowCollage(num, dialog);
            }
        }
    }

    /**
     * Requests a group-buy order and, on success, opens order confirmation with the returned data
     * and the same identifiers.
     */
    private void postBuyNowCollage(final int num, final Dialog dialog) {
        String url = "https://api.mall.example/ymapi/Public/yimei/?service=Beauty.CollageBuyNow";
        map.clear();
        // This reads the buyType field, not a parameter; the group id is added only for mode 2,
        // joining an existing group.
        if (buyType == 2) {
            map.put("collage_id", collage_id);
        }
        map.put("collage_goods_id", collage_goods_id);
        map.put("goods_id", goods_id);
        map.put("user_id", sp.getUser().getUid());
        map.put("shop_id", shop_id);
        map.put("goods_id", goods_id);
        map.put("goods_num", num);
        map.put("sku_id", sku_id);
        final Dialog dialog2 = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog2.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog2.dismiss();
                if (response.getCode() == 1) {
                    MLog.e("pintuan", new Object[]{response.getInfoData()});
                    PostBuyNowCollage.InfoBean data = GsonUtil.GsonToBean(response.getInfoData(), PostBuyNowCollage.InfoBean.class);
                    Intent intent = new Intent(activity, AffirmOrderActivity.class);
                    // Order confirmation receives the group id when joining and an empty string
                    // when starting a new group.
                    if (buyType == 2) {
                        intent.putExtra("collage_id", collage_id);
                    } else {
                        intent.putExtra("collage_id", "");
                    }
                    intent.putExtra("collage_goods_id", collage_goods_id);
                    intent.putExtra("tag", "CollageDetail");
                    intent.putExtra("PostBuyNow", data);
                    intent.putExtra("user_id", sp.getUser().getUid());
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("goods_num", num);
                    intent.putExtra("sku_id", sku_id);
                    startActivity(intent);
                    // The selection dialog closes only on success, so after an error the user can
                    // adjust and try again.
                    dialog.dismiss();
                } else if (response.getCode() == 0 && response.getMsg().contains("限购")) {
                    // A code 0 whose message contains the purchase-limit word also resets the
                    // quantity to 1.
                    showTips(response.getMsg());
                    if (tvNum != null) {
                        tvNum.setText("1");
                    }
                } else {
                    showTips(response.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as the group buy, but for a single purchase through a different service, tagging
     * the confirmation page YmServiceDetail.
     */
    private void postBuyNow(int num1, final Dialog dialog) {
        String url = "https://api.mall.example/ymapi/Public/yimei/?service=Integral.PostBuyNow";
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        map.put("shop_id", shop_id);
        map.put("goods_id", goods_id);
        map.put("goods_num", num1);
        map.put("sku_id", sku_id);
        final Dialog dialog2 = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog2.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog2.dismiss();
                if (response.getCode() == 1) {
                    PostBuyNow.InfoBean data = GsonUtil.GsonToBean(response.getInfoData(), PostBuyNow.InfoBean.class);
                    Intent intent = new Intent(activity, AffirmOrderActivity.class);
                    intent.putExtra("tag", "YmServiceDetail");
                    intent.putExtra("PostBuyNow", data);
                    intent.putExtra("user_id", sp.getUser().getUid());
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("goods_num", num1);
                    intent.putExtra("sku_id", sku_id);
                    startActivity(intent);
                    dialog.dismiss();
                } else if (response.getCode() == 0 && response.getMsg().contains("限购")) {
                    showTips(response.getMsg());
                    if (tvNum != null) {
                        tvNum.setText("1");
                    }
                } else {
                    showTips(response.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server how to contact the shop; contact type "0" opens the dialer with the returned
     * number and any other value opens ContactUsActivity with the returned url.
     */
    private void getChartInfo() {
        String url = "https://api.mall.example/ymapi/Public/yimei/?service=Chart.ChartInfo";
        map.clear();
        map.put("shop_id", shop_id);
        map.put("uid", sp.getUser().getUid());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog.dismiss();
                if (response.getCode() == 1) {
                    ChartInfoData.InfoBean infoBean = GsonUtil.GsonToBean(response.getInfoData(), ChartInfoData.InfoBean.class);
                    //0 拨打电话
                    String contact_type = infoBean.getContact_type();
                    if ("0".equals(contact_type)) {
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + infoBean.getMobile());
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, ContactUsActivity.class);
                        intent.putExtra("url", infoBean.getUrl());
                        startActivity(intent);
                    }
                } else {
                    MyUtils.showToast(activity, response.getMsg());
                }
            }
        });
    }

    /**
     * Shows the bottom share sheet; each platform view maps to a code passed to sharePlatform, and
     * every tap, cancel included, closes the sheet.
     */
    public void share() {
        final Dialog shareDialog = new Dialog(this, R.style.common_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.customshare_layout, null);
        shareDialog.setContentView(view);
        shareDialog.show();

        // Cancel has no case in the switch, so it only reaches the dismiss call.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_qq:
                        sharePlatform(3);
                        break;
                    case R.id.view_share_weixinfriend:
                        sharePlatform(2);
                        break;
                    case R.id.share_qqzone:
                        sharePlatform(4);
                        break;
                    case R.id.view_share_weixin:
                        sharePlatform(1);
                        break;
                }
                shareDialog.dismiss();
            }
        };

        ViewGroup view_share_weixin = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        ViewGroup view_share_weixinfriend = (ViewGroup) view.findViewById(R.id.view_share_weixinfriend);
        ViewGroup view_share_qq = (ViewGroup) view.findViewById(R.id.view_share_qq);
        ViewGroup share_qqzone = (ViewGroup) view.findViewById(R.id.share_qqzone);
        TextView btn_cancel = (TextView) view.findViewById(R.id.share_cancel_btn);

        view_share_weixin.setOnClickListener(l);
        view_share_weixinfriend.setOnClickListener(l);
        view_share_qq.setOnClickListener(l);
        share_qqzone.setOnClickListener(l);
        btn_cancel.setOnClickListener(l);

        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Removing the window padding and using full width and bottom gravity makes the sheet span
        // the screen edge to edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Codes 1 to 3 share the product link with the server-supplied title and description and the
     * app logo as thumbnail; code 4 asks the server for a share image, saves it and then offers it
     * for sharing.
     */
    private void sharePlatform(int i) {
        UMImage thumb = new UMImage(activity, R.mipmap.logo);
        UMWeb web = new UMWeb(goods_share_url);
        web.setTitle(goods_share_title);
        web.setDescription(goods_share_desc);
        web.setThumb(thumb);
        switch (i) {
            case 1:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 2:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 3:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 4:
                // Code 4 sends collage_id "0" and type "1", with the user id only when logged in.
                map.clear();
                map.put("goods_id", goods_id);
                map.put("collage_goods_id", collage_goods_id);
                map.put("collage_id", "0");
                map.put("type", "1");
                if (sp.isLogin()) {
                    map.put("uid", sp.getUser().getUid());
                }
                String url = "https://api.mall.example/ymapi/Public/yimei/?service=Other.ShareGoodInfo";
                final Dialog dialog2 = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
                OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog2.dismiss();
                        showTips("网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data response) {
                        dialog2.dismiss();
                        if (response.getCode() == 1) {
                            // The info data is parsed as a plain string holding the image URL,
                            // which is kept in sharephoto for showShareDialog.
                            sharephoto = GsonUtil.GsonToBean(response.getInfoData(), String.class);
                            downLoadPhotoToGallery(sharephoto);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Downloads the share image with its own OkHttpClient, saves it under a taotaoshop folder in
     * external storage, registers it with the media store, then shows the image share dialog.
     */
    private void downLoadPhotoToGallery(String sharephoto) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(sharephoto)
                .get()
                .build();
        // enqueue runs the callbacks on an OkHttp worker thread, so UI work is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTips("网络请求超时，请重试！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    File appDir = new File(Environment.getExternalStorageDirectory(), "taotaoshop");
                    // The folder is created on first use; mkdirs also creates missing parents.
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    // The current time in milliseconds names the file, so each save gets a new
                    // file.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(appDir, fileName);
                    // Try-with-resources closes the response, the body stream and the file stream
                    // even when writing fails.
                    try (Response res = response;
                         InputStream is = res.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(file)) {
                        // Copies the body in 8 KiB chunks until read returns -1 at the end of the
                        // stream.
                        byte[] buffer = new byte[1024 * 8];
                        int len = 0;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                        // insertImage adds a gallery entry for the saved file, and the broadcast
                        // asks the scanner to pick up the folder.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + appDir)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The share dialog opens even when saving failed, because the catch blocks
                    // only print the error.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShareDialog();
                        }
                    });

                } else {
                    showTips("下载失败，请重试！");
                }

            }
        });
    }

    /**
     * Offers the downloaded share image for two SHARE_MEDIA platforms chosen by the tapped layout
     * id; the image is built from the sharephoto URL with scale compression.
     */
    private void showShareDialog() {
        UMImage thumb = new UMImage(activity, sharephoto);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        final ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.show();
        shareDialog.setOnCallbackLister(new ShareDialog.ClickListenerInterface() {
            @Override
            public void click(int layout) {
                switch (layout) {
                    case R.id.ll_wx:
                        shareDialog.dismiss();
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(thumb)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.ll_qq:
                        shareDialog.dismiss();
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(thumb)
                                .setCallback(umShareListener)
                                .share();
                        break;
                }
            }
        });
    }

    /**
     * Logs each share event with the platform's ordinal and name, and the error message on
     * failure; no page state changes.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            MLog.e("分享" + "onStart", new Object[]{platform.ordinal(), platform.getName()});
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MLog.e("分享" + "onResult", new Object[]{platform.ordinal(), platform.getName()});
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MLog.e("分享" + "onError", new Object[]{platform.ordinal(), platform.getName(), t.getLocalizedMessage()});
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MLog.e("分享" + "onCancel", new Object[]{platform.ordinal(), platform.getName()});
        }
    };

    /**
     * Gates the merchant entry button behind login and otherwise opens MerchantEntryActivity.
     */
    private void merchantEntry() {
        btnRuZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(CollageDetailActivity.this, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(CollageDetailActivity.this, MerchantEntryActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Adapter for the comment list using the usual ViewHolder reuse; each row shows avatar, name,
     * SKU, text, time, star score, an optional shop reply and a picture grid.
     */
    public class CollageDetailCommentAdapter extends BaseAdapter {
        private List<ServiceEvaluate.InfoBean.ListBean> list;

        public CollageDetailCommentAdapter(List<ServiceEvaluate.InfoBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // The list must not be null; it comes straight from the server response.
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row keeps its holder in the view tag, so views are looked up only when a
            // row is inflated.
            ViewHolder holder = null;
            if (null == view) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_collage_detail_comment, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.item_ym_service_comment_tv_nick.setText(list.get(i).getMember_name());
            Glide.with(activity)
                    .load("" + list.get(i).getUser_headimg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(activity))
                    .into(holder.item_ym_service_comment_iv_img);
            holder.item_ym_service_comment_tv_sku_name.setText(list.get(i).getSku_name());
            holder.item_ym_service_comment_tv_content.setText(list.get(i).getContent());
            holder.item_ym_service_comment_tv_time.setText(list.get(i).getAddtime());
            // The score string is parsed as a float for the star bar, for example "4.5"; a
            // non-numeric score throws NumberFormatException.
            float scores = Float.parseFloat(list.get(i).getScores());
            holder.item_ym_service_comment_rb.setStarRating(scores);
            // The reply label and text are both hidden and cleared when there is no first reply,
            // so a recycled row never shows an older reply.
            if (TextUtils.isEmpty(list.get(i).getExplain_first())) {
                holder.item_ym_service_comment_tv.setVisibility(View.GONE);
                holder.item_ym_service_comment_tv_reply.setVisibility(View.GONE);
                holder.item_ym_service_comment_tv_reply.setText("");
            } else {
                holder.item_ym_service_comment_tv.setVisibility(View.VISIBLE);
                holder.item_ym_service_comment_tv_reply.setVisibility(View.VISIBLE);
                holder.item_ym_service_comment_tv_reply.setText(list.get(i).getExplain_first());
            }

            List<ServiceEvaluate.InfoBean.ListBean.ImageBean> imgs = list.get(i).getImage();
            ViewGroup.MarginLayoutParams itemLp = (ViewGroup.MarginLayoutParams) holder.item_ym_service_comment_gv.getLayoutParams();
            // The grid's left and right margins are added up and passed as spacing to the picture
            // adapter.
            int hSpacing = itemLp.leftMargin + itemLp.rightMargin;

            YmServiceDetailCommentPicAdapter picAdapter = new YmServiceDetailCommentPicAdapter(activity, imgs, hSpacing);
            holder.item_ym_service_comment_gv.setAdapter(picAdapter);

            holder.item_ym_service_comment_ll.setVisibility(View.VISIBLE);
            // Tapping a picture opens a full-screen banner starting at that picture.
            holder.item_ym_service_comment_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final Dialog dialog = new Dialog(activity, R.style.My_dialog2);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_pic, null);
                    bigphotoimgs.clear();
                    // Rotates the list so the tapped picture comes first, for example with four
                    // pictures and a tap on index 2 the order is 2, 3, 0, 1.
                    for (int j = position; j < imgs.size(); j++) {
                        bigphotoimgs.add(imgs.get(j).getImg());
                    }
                    for (int j = 0; j < position; j++) {
                        bigphotoimgs.add(imgs.get(j).getImg());
                    }
                    com.youth.banner.Banner banner = (com.youth.banner.Banner) dialogView.findViewById(R.id.dialog_comment_pic_banner);
                    banner.setImages(bigphotoimgs);
                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, final ImageView imageView) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            Glide.with(activity).asBitmap().load("" + path).placeholder(R.drawable.zwt).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int width1 = resource.getWidth();
                                    int height1 = resource.getHeight();
                                    // Each image fills the screen width with its height scaled to
                                    // match; a 600x400 image on a 1080 screen gets height 1080 *
                                    // 400 / 600 = 720, multiplying first so integer division loses
                                    // no precision.
                                    int height = CollageDetailActivity.this.width * height1 / width1;
                                    ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                                    params.height = height;
                                    params.width = CollageDetailActivity.this.width;
                                    imageView.setLayoutParams(params);
                                    imageView.setImageBitmap(resource);
                                }
                            });
                        }
                    });
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setIndicatorGravity(BannerConfig.LEFT);
                    // Auto-play is off so the viewer stays on the chosen picture until the user
                    // swipes; tapping a slide closes it.
                    banner.isAutoPlay(false);
                    banner.start();
                    banner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentView(dialogView);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(layoutParams);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            });
            return view;
        }

        class ViewHolder {
            public View rootView;
            public ImageView item_ym_service_comment_iv_img;
            public TextView item_ym_service_comment_tv_nick;
            public StarBarView item_ym_service_comment_rb;
            public TextView item_ym_service_comment_tv_time;
            public TextView item_ym_service_comment_tv_content;
            public MyGridView item_ym_service_comment_gv;
            public TextView item_ym_service_comment_tv;
            public TextView item_ym_service_comment_tv_reply;
            public TextView item_ym_service_comment_tv_sku_name;
            public LinearLayout item_ym_service_comment_ll;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.item_ym_service_comment_iv_img = (ImageView) rootView.findViewById(R.id.item_ym_service_comment_iv_img);
                this.item_ym_service_comment_tv_nick = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv_nick);
                this.item_ym_service_comment_rb = (StarBarView) rootView.findViewById(R.id.item_ym_service_comment_rb);
                this.item_ym_service_comment_tv_time = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv_time);
                this.item_ym_service_comment_tv_content = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv_content);
                this.item_ym_service_comment_gv = (MyGridView) rootView.findViewById(R.id.item_ym_service_comment_gv);
                this.item_ym_service_comment_tv = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv);
                this.item_ym_service_comment_tv_reply = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv_reply);
                this.item_ym_service_comment_tv_sku_name = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv_sku_name);
                this.item_ym_service_comment_ll = (LinearLayout) rootView.findViewById(R.id.item_ym_service_comment_ll);
            }
        }
    }

    /**
     * Adapter for the open groups: each row shows the organiser, how many people are missing and a
     * live countdown to the group's finish time, plus a button to join that group.
     */
    public class CollageDetailWaitAdapter extends BaseAdapter {
        private Context mContext;
        private List<CollageListDetailBean.InfoBean.CollageBean> list;

        public CollageDetailWaitAdapter(Context mContext, List<CollageListDetailBean.InfoBean.CollageBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View rootView;
            ViewHolder viewHolder;
            // Rows come from map2 by position instead of convertView, so each position keeps its
            // own view across the one-second redraws.
            if (map2.get(i) == null) {
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_collage_wait_list, viewGroup, false);
                viewHolder = new ViewHolder(rootView);
                map2.put(i, rootView);
                rootView.setTag(viewHolder);
            } else {
                rootView = (View) map2.get(i);
                viewHolder = (ViewHolder) rootView.getTag();
            }

            // The avatar is loaded again on every redraw, once a second while the ticker runs.
            Glide.with(mContext).load(list.get(i).getUser_headimg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(mContext))
                    .into(viewHolder.iv_collage_user_headimg);
            viewHolder.tv_collage_user_name.setText(list.get(i).getUser_name());
            viewHolder.tv_lack_number.setText("" + list.get(i).getNum());
            String finishTime = list.get(i).getFinish_time();
            // The countdown is worked out again from the finish time on every redraw, so it stays
            // tied to the clock rather than counting down on its own.
            startClock(viewHolder, finishTime);
            //去参团
            viewHolder.tv_go_collage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joining requires login, then stores this row's group id and opens the dialog
                    // in mode 2.
                    if (!sp.isLogin()) {
                        showTips("您还未登录！");
                        startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    collage_id = list.get(i).getCollage_id();
                    buyType = 2;
                    showSelectStyleDialog(buyType);
                }
            });
            return rootView;
        }

        /**
         * Turns a finish time such as yyyy-MM-dd HH:mm:ss into milliseconds left and writes
         * zero-padded hours, minutes and seconds into the row.
         */
        private void startClock(ViewHolder viewHolder, String dateStr) {
            Date date = new Date(System.currentTimeMillis());
            long time = date.getTime();
            // Removing dashes, colons and spaces leaves 14 digits that are cut as year, month,
            // day, hour, minute and second; a shorter string makes substring throw.
            String dateStr2 = dateStr.replace("-", "");
            String dateStr3 = dateStr2.replace(":", "");
            String dateStr4 = dateStr3.replace(" ", "");
            int year = Integer.parseInt(dateStr4.substring(0, 4));
            int month = Integer.parseInt(dateStr4.substring(4, 6));
            int day = Integer.parseInt(dateStr4.substring(6, 8));
            int hour = Integer.parseInt(dateStr4.substring(8, 10));
            int minute = Integer.parseInt(dateStr4.substring(10, 12));
            int second = Integer.parseInt(dateStr4.substring(12, 14));
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // Calendar months start at 0, so the parsed month is reduced by one; the milliseconds
            // field keeps the current value from getInstance.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DATE, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            long time2 = calendar.getTimeInMillis() - time;
            // Only an exact zero difference reloads the detail; any zero or negative difference
            // shows 00:00:00.
            if (time2 == 0) {
                getCollageDetail();
            }
            if (time2 <= 0) {
                viewHolder.tv_hour.setText("00");
                viewHolder.tv_minute.setText("00");
                viewHolder.tv_second.setText("00");
                // When the only group has expired, the ticker is stopped so it no longer redraws.
                if (list.size() == 1) {
                    handler_timeCurrent.removeCallbacksAndMessages(null);
                }
            } else {
                // Worked example: 3,725,000 ms left gives 3725 s, so seconds 5, total minutes
                // (3725 - 5) / 60 = 62, minutes 62 % 60 = 2, hours (62 - 2) / 60 = 1, shown as
                // 01:02:05.
                long second1 = (time2 / 1000) % 60;
                String secondStr;
                if (second1 < 10) {
                    secondStr = "0" + second1;
                } else {
                    secondStr = "" + second1;
                }
                long minute1 = ((time2 / 1000) - second1) / 60;
                long minute2 = minute1 % 60;
                String minuteStr;
                if (minute2 < 10) {
                    minuteStr = "0" + minute2;
                } else {
                    minuteStr = "" + minute2;
                }
                // Hours are not limited to 24, so 100 hours left shows as "100".
                long hour1 = (minute1 - minute2) / 60;
                String hourStr;
                if (hour1 < 10) {
                    hourStr = "0" + hour1;
                } else {
                    hourStr = "" + hour1;
                }
                viewHolder.tv_hour.setText(hourStr);
                viewHolder.tv_minute.setText(minuteStr);
                viewHolder.tv_second.setText(secondStr);
            }
        }

        class ViewHolder {
            public View rootView;
            public ImageView iv_collage_user_headimg;
            public TextView tv_collage_user_name;
            public TextView tv_lack_number;
            public TextView tv_go_collage;
            public TextView tv_hour;
            public TextView tv_minute;
            public TextView tv_second;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.iv_collage_user_headimg = (ImageView) rootView.findViewById(R.id.iv_collage_user_headimg);
                this.tv_collage_user_name = (TextView) rootView.findViewById(R.id.tv_collage_user_name);
                this.tv_lack_number = (TextView) rootView.findViewById(R.id.tv_lack_number);
                this.tv_hour = (TextView) rootView.findViewById(R.id.tv_hour);
                this.tv_minute = (TextView) rootView.findViewById(R.id.tv_minute);
                this.tv_second = (TextView) rootView.findViewById(R.id.tv_second);
                this.tv_go_collage = (TextView) rootView.findViewById(R.id.tv_go_collage);
            }
        }
    }
}
