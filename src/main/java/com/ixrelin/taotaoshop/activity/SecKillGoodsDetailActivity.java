/*
 * Shows a flash-sale product page and drives buying from it. onCreate reads goods_id, sid and type
 * from the launching intent. initView wires the views and the four comment tabs, then
 * getSecKillGoodsDetail posts for the detail; a successful reply flows through initDetail into
 * configForGoods and configForShop, then into configVerticalMarquee. configForGoods fills the
 * image/video banner, prices, coupon, commission and limit labels and starts a countdown whose end
 * replaces this screen with YmServiceDetailActivity. Cart and buy-now requests pass the
 * seckill_status check in onClick, the spec dialog and a stock check, using ids, stock and sku_id
 * captured earlier. Every request reuses the one map field, and the lifecycle callbacks pause,
 * resume and finally release the video, timers, floating window and decoded bitmaps.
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
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.ixrelin.taotaoshop.adapter.DialogSeckillLvAdapter;
import com.ixrelin.taotaoshop.adapter.YmServiceDetailCommentPicAdapter;
import com.ixrelin.taotaoshop.bean.ChartInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.IsCollectData;
import com.ixrelin.taotaoshop.bean.PostBuyNow;
import com.ixrelin.taotaoshop.bean.SeckillGoodsDetailBean;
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
 * Implements View.OnClickListener so initView can register this activity on several views at once;
 * onClick then tells them apart by view id.
 */
public class SecKillGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "SecKillGoodsDetailActivity--";

    private SecKillGoodsDetailActivity activity;
    private SharedPreferencesUtil sp;
    private MyApplication app;
    /**
     * Parameter map shared by every POST in this class; each request method clears it and refills
     * it, so at call time it holds only that request's keys.
     */
    private HashMap map;
    private Banner ym_service_detail_banner;
    private TextView tv_seckill_price;
    private TextView tv_old_price;
    private LinearLayout ll_price;
    private TextView tv_max_taozi;
    private LinearLayout ll_taozi5;
    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_second;
    private LinearLayout ll_daojishi;
    private TextView tv_have_buy;
    private ProgressBar pb_buy;
    private Button btnRuZhu;
    private TextView tv_dai_jin_qu;
    private TextView tvYongJin;
    private TextView tv_limit_buy;
    private TextView ym_service_detail_tv_description;
    private ImageView iv_kdc;
    private TextView tv_freight;
    private ImageView ym_service_detail_iv_logo;
    private TextView ym_service_detail_tv_name;
    private TextView ym_service_detail_tv_address;
    private TextView ym_service_detail_tv_hospital;
    private TextView ym_service_detail_tv_contact;
    private TextView ym_service_detail_tv_detail;
    private View ym_service_detail_view1;
    private TextView ym_service_detail_tv_comment;
    private View ym_service_detail_view2;
    private MyListView ym_service_detail_lv_attr;
    private TabLayout ym_service_detail_tab;
    private MyListView lv_collage_goods_comment;
    private TextView ym_service_detail_tv_description2;
    private LinearLayout ll_detail;
    private LinearLayout ll_comment;
    private NestedScrollView lv_seckill_detail;
    private View ym_service_detail_v;
    private ImageView ym_service_detail_iv_collect;
    private LinearLayout ym_service_detail_ll;
    private TextView tv_add_car;
    private TextView ym_service_detail_tv_buy;
    private LinearLayout ym_service_detail_ll2;
    private RelativeLayout rl_seckill_detail;
    /**
     * Countdown for the sale; startClock cancels the previous one before replacing it and
     * onDestroy cancels the last one.
     */
    private CountDownTimer timer;
    /**
     * Drives the rotating floating news messages; configVerticalMarquee cancels and replaces it on
     * each detail load and onDestroy cancels it.
     */
    private TimerUtil timeUtils;
    /**
     * The value is the selected tab position, so the tab order built in initView must stay in step
     * with these codes.
     */
    private int type = 0;           // 评价类型：0所有点评1好评2中评3差评
    private String goods_id;
    private String sid;
    private String shop_id;
    /**
     * Scaled bitmaps created for images inside the HTML description; they are kept here so
     * onDestroy can recycle them.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Rebuilt on every comment-picture click to hold that comment's pictures in rotated order,
     * starting at the tapped one.
     */
    private List<String> bigphotoimgs = new ArrayList<>();
    /**
     * Pictures of each sku from the detail reply; initDetail copies their URLs into attrImages for
     * the enlarged-picture banner.
     */
    private List<SeckillGoodsDetailBean.InfoBean.SkuPic> listsSkuPic = new ArrayList<>();
    private List<SeckillGoodsDetailBean.InfoBean.GoodsNatureBean> goods_nature = new ArrayList<>();
    /**
     * Countdown mode passed to startClock: 1 means start hour plus duration, 2 means the given
     * hour is the end; it is 1 when the intent has no "type" extra.
     */
    private int typeFromParent;
    private Toolbar toolbar;
    /**
     * Filled from goods_info's id in initDetail and sent with cart and buy-now requests.
     */
    private String seckill_id;
    private String goods_code;
    /**
     * Read back from the saved "banner_play_position_ms" preference in bannerVideo and onRestart.
     */
    int bannerPosition;
    /**
     * Banner URLs from goods_img_list; entry 0 is also used as the video source in
     * bannerVideoDuration and as a cover fallback, and the list is passed to the full-screen
     * carousel.
     */
    private ArrayList<String> imgs;
    private String goods_picture;
    private String goods_name;
    private String seckill_price;
    /**
     * Starts as the sale-wide seckill_stock and is replaced by the chosen sku's stock in the spec
     * dialog; both stock checks parse it as an int.
     */
    private String stock;
    /**
     * Count reported by the spec adapter; when it is not zero and no value has been picked, the
     * dialog buttons demand a spec selection.
     */
    private int dataSize;
    /**
     * Set only when the user picks a spec value; null until then and sent as is with cart and
     * buy-now requests.
     */
    private String sku_id;
    /**
     * Video player handed over by the banner's bannerVideo callback; it stays null until then,
     * which is why the lifecycle methods check it first.
     */
    private CustomUiVideo player;
    /**
     * Screen pixel width taken in onCreate; the comment-picture viewer uses it to size each image.
     */
    private int width;
    /**
     * Spec value last reported by the dialog adapter; a null here means nothing is selected, which
     * the dialog buttons check.
     */
    private SeckillGoodsDetailBean.InfoBean.GoodsNatureBean.ValueBean goodsAttrInfo;
    /**
     * Main-thread handler used to hide the floating news window a fixed delay after each message
     * appears.
     */
    private Handler handler = new Handler();
    /**
     * Position of the next floating message; it is never reset when the marquee is rebuilt, so the
     * timer callback wraps it back to 0 once it reaches the list size.
     */
    private int indexMessage = 0;
    /**
     * Last video duration reported by the banner; it is reused as the seek-on-start value and
     * reset to 0 when playback completes.
     */
    long dur;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_kill_goods_detail);
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        app = (MyApplication) getApplication();
        activity = this;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Pixel width of the default display, stored for the comment-picture viewer.
        width = wm.getDefaultDisplay().getWidth();
        //获取传进来的数据 赋值给成员变量
        Intent intent = getIntent();
        goods_id = intent.getStringExtra("goods_id");
        sid = intent.getStringExtra("sid");
        // Missing extra falls back to 1, the start-plus-duration countdown mode.
        typeFromParent = intent.getIntExtra("type", 1);
        // Must run after goods_id and sid are set, because initView ends by requesting the detail
        // with them.
        initView();
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    public void ToolBarRightLeftIvListener() {
        super.ToolBarRightLeftIvListener();
        share();
    }

    /**
     * The toolbar's right action needs a login: a logged-in user goes to MainActivity with flag
     * "YmServiceDetail", anyone else is prompted and sent to LoginActivity.
     */
    @Override
    public void ToolBarRightListener() {
        if (sp.isLogin()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag", "YmServiceDetail");
            startActivity(intent);
        } else {
            showTips("您还未登录！");
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Binds every view, makes the banner square, builds the comment tabs and click listeners, and
     * finally starts the detail request that fills them all.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        ym_service_detail_banner = ((Banner) findViewById(R.id.ym_service_detail_banner));
        tv_seckill_price = ((TextView) findViewById(R.id.tv_seckill_price));
        tv_old_price = ((TextView) findViewById(R.id.tv_old_price));
        ll_price = ((LinearLayout) findViewById(R.id.ll_price));
        tv_max_taozi = ((TextView) findViewById(R.id.tv_max_taozi));
        ll_taozi5 = ((LinearLayout) findViewById(R.id.ll_taozi5));
        tv_hour = ((TextView) findViewById(R.id.tv_hour));
        tv_minute = ((TextView) findViewById(R.id.tv_minute));
        tv_second = ((TextView) findViewById(R.id.tv_second));
        ll_daojishi = ((LinearLayout) findViewById(R.id.ll_daojishi));
        tv_have_buy = ((TextView) findViewById(R.id.tv_have_buy));
        pb_buy = ((ProgressBar) findViewById(R.id.pb_buy));
        btnRuZhu = (Button) findViewById(R.id.btnRuZhu);
        tv_dai_jin_qu = ((TextView) findViewById(R.id.tv_dai_jin_qu));
        tvYongJin = (TextView) findViewById(R.id.tvYongJin);
        tv_limit_buy = ((TextView) findViewById(R.id.tv_limit_buy));
        ym_service_detail_tv_description = ((TextView) findViewById(R.id.ym_service_detail_tv_description));
        iv_kdc = (ImageView) findViewById(R.id.iv_kdc);
        tv_freight = ((TextView) findViewById(R.id.tv_freight));
        ym_service_detail_iv_logo = ((ImageView) findViewById(R.id.ym_service_detail_iv_logo));
        ym_service_detail_tv_name = ((TextView) findViewById(R.id.ym_service_detail_tv_name));
        ym_service_detail_tv_address = ((TextView) findViewById(R.id.ym_service_detail_tv_address));
        ym_service_detail_tv_hospital = ((TextView) findViewById(R.id.ym_service_detail_tv_hospital));
        ym_service_detail_tv_contact = ((TextView) findViewById(R.id.ym_service_detail_tv_contact));
        ym_service_detail_tv_detail = ((TextView) findViewById(R.id.ym_service_detail_tv_detail));
        ym_service_detail_view1 = findViewById(R.id.ym_service_detail_view1);
        ym_service_detail_tv_comment = ((TextView) findViewById(R.id.ym_service_detail_tv_comment));
        ym_service_detail_view2 = findViewById(R.id.ym_service_detail_view2);
        ym_service_detail_lv_attr = ((MyListView) findViewById(R.id.ym_service_detail_lv_attr));
        ym_service_detail_tab = ((TabLayout) findViewById(R.id.ym_service_detail_tab));
        lv_collage_goods_comment = ((MyListView) findViewById(R.id.lv_collage_goods_comment));
        ym_service_detail_tv_description2 = ((TextView) findViewById(R.id.ym_service_detail_tv_description2));
        ll_detail = ((LinearLayout) findViewById(R.id.ll_detail));
        ll_comment = ((LinearLayout) findViewById(R.id.ll_comment));
        lv_seckill_detail = (NestedScrollView) findViewById(R.id.lv_seckill_detail);
        ym_service_detail_v = findViewById(R.id.ym_service_detail_v);
        ym_service_detail_iv_collect = (ImageView) findViewById(R.id.ym_service_detail_iv_collect);
        ym_service_detail_ll = (LinearLayout) findViewById(R.id.ym_service_detail_ll);
        tv_add_car = (TextView) findViewById(R.id.tv_add_car);
        ym_service_detail_tv_buy = (TextView) findViewById(R.id.ym_service_detail_tv_buy);
        ym_service_detail_ll2 = (LinearLayout) findViewById(R.id.ym_service_detail_ll2);
        rl_seckill_detail = (RelativeLayout) findViewById(R.id.rl_seckill_detail);
        toolbar(toolbar, "商品详情", R.mipmap.left, R.mipmap.shopcar, R.drawable.fx_ios);

        WindowManager wm = getWindowManager();
        // Local width shadows the field; the banner height is set to it so the banner is square,
        // e.g. a 1080-pixel-wide screen gives a 1080 by 1080 banner.
        int width = wm.getDefaultDisplay().getWidth();
        //最顶部banner高度设为屏幕宽度
        ViewGroup.LayoutParams params = ym_service_detail_banner.getLayoutParams();
        params.height = width;
        ym_service_detail_banner.setLayoutParams(params);

        // 设置原价显示样式（中间一根划线）
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 设置评价四个item
        ym_service_detail_tab.removeAllTabs();
        // Tab labels in the order all, good, medium, bad, so a tab's position equals the comment
        // type code the server expects.
        String[] commentItemStr = new String[]{"全部评价", "好评", "中评", "差评"};
        // Each tab gets a custom view so configForComment can later write a count into its
        // item_tab_tv_count text.
        for (int i = 0; i < 4; i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.item_tab_integral_goods_detail, null);
            ((TextView) view.findViewById(R.id.item_tab_tv_type)).setText(commentItemStr[i]);
            TabLayout.Tab tab = ym_service_detail_tab.newTab().setCustomView(view);
            ym_service_detail_tab.addTab(tab);
        }
        ym_service_detail_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembers the tapped tab as the comment type before reloading, because
                // getCommentList reads the type field rather than taking a parameter.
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

        // 设置点击事件
        ym_service_detail_ll.setOnClickListener(this);
        tv_add_car.setOnClickListener(this);
        ym_service_detail_tv_buy.setOnClickListener(this);
        ym_service_detail_tv_hospital.setOnClickListener(this);
        ym_service_detail_tv_contact.setOnClickListener(this);
        ym_service_detail_tv_detail.setOnClickListener(this);
        ym_service_detail_tv_comment.setOnClickListener(this);
        // Starts the first load; every other screen value comes from its reply.
        getSecKillGoodsDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // player is only set once the banner has handed it over, so a pause before that is
        // skipped.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the saved play position back from preferences; onStop writes 0 to the same key.
        bannerPosition = sp.getInt("banner_play_position_ms", 0);
        if (ym_service_detail_banner != null) {
            // Puts the banner's video view back into its idle state (start button and thumbnail
            // visible, volume control hidden) and shows its image view at position 0 when the user
            // comes back to this screen.
            CustomUiVideo videoView = ym_service_detail_banner.getVideoView();
            GSYVideoType.setShowType(-4);
            videoView.getImageViewStart().setVisibility(View.VISIBLE);
            videoView.setImageStart();
            videoView.getImageViewVolume().setVisibility(View.GONE);
            videoView.getThumbRel().setVisibility(View.VISIBLE);
            ym_service_detail_banner.showVideoImageView(videoView, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            // Removes the player's callbacks before leaving, so its completion handler can no
            // longer touch this activity's views.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the saved play position whenever the screen is no longer visible.
        sp.putInt("banner_play_position_ms", 0);
    }

    /**
     * Builds the rotating floating news window from the detail's news entries, one "user,title"
     * line each. Any earlier timer and window are torn down first, because this runs again on
     * every detail reload.
     */
    private void configVerticalMarquee(SeckillGoodsDetailBean.InfoBean infoBean) {
        final List<String> messages = new ArrayList<>();
        List<SeckillGoodsDetailBean.InfoBean.NewsBean> news = infoBean.getNews();
        for (int i = 0; i < news.size(); i++) {
            messages.add("" + news.get(i).getNews_user() + "," + news.get(i).getNews_title());
            // A single news item is added twice, so the rotation list has two entries instead of
            // one.
            if (news.size() == 1) {
                messages.add("" + news.get(i).getNews_user() + "," + news.get(i).getNews_title());
            }
        }
        // Stops the previous rotation and closes its window before a new one is built; without
        // this, repeated reloads would stack windows.
        if (timeUtils != null) {
            timeUtils.cancle();
        }
        if (EasyFloat.isShow(activity, "SecKillGoodsDetailActivity")) {
            EasyFloat.dismiss(activity, "SecKillGoodsDetailActivity");
        }

        // No news means no timer and no window at all.
        if (messages.isEmpty()) {
            return;
        }
        timeUtils = new TimerUtil(new TimerUtil.TaskListener() {
            @Override
            public void taskCallBack() {
                //调用悬浮窗
                EasyFloat.with(SecKillGoodsDetailActivity.this)
                        .setLayout(R.layout.float_window)
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setTag("SecKillGoodsDetailActivity")
                        .setDragEnable(false)//是否可以拖拽
                        .setAnimator(new EasyFloatAnimator())
                        .setLocation(0, 300)
                        .show();
                TextView textView = EasyFloat.getFloatView(SecKillGoodsDetailActivity.this, "SecKillGoodsDetailActivity").findViewById(R.id.tvFloat);
                // Wraps the index once it reaches the list size, e.g. with 3 messages it cycles
                // through 0, 1, 2, 0, 1 and so on.
                if (indexMessage == messages.size() || indexMessage > messages.size()) {
                    indexMessage = 0;
                }

                //有消息时显示，否则隐藏并关闭悬浮窗
                if (messages.get(indexMessage) != null && messages.get(indexMessage).length() > 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(messages.get(indexMessage));
                } else {
                    textView.setVisibility(View.GONE);
                    if (EasyFloat.isShow(activity, "SecKillGoodsDetailActivity")) {
                        EasyFloat.dismiss(activity, "SecKillGoodsDetailActivity");
                    }
                }
                indexMessage = indexMessage + 1;
                // Closes the window 4000 ms after each message is shown, so every message gets a
                // short appearance and then disappears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //用于关闭悬浮 这里是4秒后关闭悬浮
                        if (EasyFloat.isShow(SecKillGoodsDetailActivity.this, "SecKillGoodsDetailActivity")) {
                            EasyFloat.dismiss(SecKillGoodsDetailActivity.this, "SecKillGoodsDetailActivity");
                        }
                    }
                }, 4000);

            }
        }, 0, 8000);
        timeUtils.ww();
    }

    // 获取评价列表数据
    private void getCommentList() {
        // Loads the reviews of the chosen type for this product; the uid is added only for a
        // logged-in user.
        map.clear();
        map.put("goods_id", goods_id);
        map.put("type", type);
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // On a network error the loading dialog is closed and a retry tip shown; on a reply whose
        // code is not 1 nothing is shown at all.
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.ServiceEvaluate", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ServiceEvaluate.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ServiceEvaluate.InfoBean.class);
                    configForComment(infoBean);
                }
            }
        });
    }

    /**
     * Writes the four counts into the tabs in the order all, good, medium, bad, matching the tab
     * labels, and replaces the review list adapter. The loop runs to the tab count, which is 4
     * here, so it stays inside the array.
     */
    private void configForComment(ServiceEvaluate.InfoBean data) {
        // 设置评论数
        String[] commentCount = new String[]{data.getEvaluate_num(), data.getHao_num(), data.getZhong_num(), data.getCha_num()};
        for (int i = 0; i < ym_service_detail_tab.getTabCount(); i++) {
            ((TextView) ym_service_detail_tab.getTabAt(i).getCustomView().findViewById(R.id.item_tab_tv_count)).setText(commentCount[i]);
        }
        // A new adapter is made on every reload, so the list shows exactly the reviews of the
        // current type.
        lv_collage_goods_comment.setAdapter(new CollageDetailCommentAdapter(data.getList()));
    }

    // 获取首页秒杀专区详情信息
    private void getSecKillGoodsDetail() {
        // Posts goods_id and sid (plus uid when logged in) for the sale detail; onClick calls it
        // again before opening the spec dialog.
        map.clear();
        map.put("goods_id", goods_id);
        map.put("sid", sid);
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Index.SeckillGoodsDetail", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    SeckillGoodsDetailBean.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), SeckillGoodsDetailBean.InfoBean.class);
                    // initDetail runs first so the page and the ids used later are filled before
                    // the marquee is built from the same detail.
                    initDetail(infoBean);
                    infoBeanTemp = infoBean;
                    configVerticalMarquee(infoBean);
                }
            }
        });
    }

    /**
     * Holds the most recent successfully parsed detail.
     */
    private SeckillGoodsDetailBean.InfoBean infoBeanTemp;
    /**
     * Sale state from the detail: onClick and the dialog buttons treat "0" as not started, "1" as
     * on sale, "2" as ended and "3" as sold out.
     */
    private String seckill_status;

    // 详情赋值
    private void initDetail(SeckillGoodsDetailBean.InfoBean infoBean) {
        seckill_status = infoBean.getSeckill_status();
        seckill_id = infoBean.getGoods_info().getId();
        goods_code = infoBean.getGoods_info().getGoods_code();
        // shop_id is used by the shop page, buy now, add to cart and customer-service requests.
        shop_id = infoBean.getShop_info().getShop_id();
        goods_picture = infoBean.getGoods_picture();
        goods_name = infoBean.getGoods_info().getGoods_name();
        seckill_price = infoBean.getGoods_info().getSeckill_price();
        stock = infoBean.getGoods_info().getSeckill_stock();
        goods_nature = infoBean.getGoods_nature();

        goods_share_url = infoBean.getGoods_share_url();
        goods_share_title = infoBean.getGoods_share_title();
        goods_share_desc = infoBean.getGoods_share_desc();
        // 根据是否收藏设置相应图片
        if ("0".equals(infoBean.getIs_collect())) {
            ym_service_detail_iv_collect.setImageResource(R.mipmap.scang);
        } else {
            ym_service_detail_iv_collect.setImageResource(R.mipmap.ysc);
        }

        // 获取sku图片，点击规格图片出大图时用
        listsSkuPic = infoBean.getSku_pic();
        // Cleared before refilling, because the detail is reloaded before each spec dialog and
        // would otherwise duplicate URLs.
        attrImages.clear();
        for (int i = 0; i < listsSkuPic.size(); i++) {
            attrImages.add(listsSkuPic.get(i).getPicture());
        }
        // The goods part is filled before the shop part.
        configForGoods(infoBean.getGoods_info());
        // 门店相关模块赋值
        configForShop(infoBean.getShop_info());
    }


    /**
     * These share fields are set by initDetail and read by sharePlatform; before the first detail
     * arrives they are null.
     */
    private String goods_share_url;     // 分享地址
    private String goods_share_title;   // 分享标题
    private String goods_share_desc;    // 分享内容

    // 门店相关赋值
    private void configForShop(final SeckillGoodsDetailBean.InfoBean.ShopInfoBean shopInfoBean) {
        ym_service_detail_tv_address.setText(shopInfoBean.getShop_address());
        ym_service_detail_tv_name.setText(shopInfoBean.getShop_name());
        // String concatenation turns a null logo into the text "null", so Glide never receives a
        // null model here.
        Glide.with(this).load("" + shopInfoBean.getShop_logo()).into(ym_service_detail_iv_logo);
    }

    /**
     * Sets up the image/video banner and its click behaviour, prices, coupon or peach deduction,
     * commission and purchase-limit labels, the countdown, the sold rate, freight and the image
     * and HTML descriptions.
     */
    private void configForGoods(SeckillGoodsDetailBean.InfoBean.GoodsInfoBean goodsInfoBean) {
        // 获取图片、视频相关
        List<String> imgUrlList = goodsInfoBean.getGoods_img_list();
        List<String> detailImgUrlList = goodsInfoBean.getGoods_detail_img_list();
        imgs = new ArrayList<>();
        // Copies the URLs into a fresh list that the banner, its callbacks and the carousel
        // activity share.
        for (int i = 0; i < imgUrlList.size(); i++) {
            imgs.add("" + imgUrlList.get(i));
        }
        List<String> detailImgs = new ArrayList<>();
        // 获取商品图文详情：图片
        for (int i = 0; i < detailImgUrlList.size(); i++) {
            detailImgs.add("" + detailImgUrlList.get(i));
        }

        // 轮播图片、视频
        ym_service_detail_banner.setImages(imgs);
        ym_service_detail_banner.setImageLoader(new BannerImageVideoLoad());
        // The same show-type value is set again in bannerVideo and onRestart, so every path that
        // shows the video uses it.
        if (GSYVideoType.getShowType() != -4) {
            GSYVideoType.setShowType(-4);
        }
        ym_service_detail_banner.setBannerVideo(new BannerVideo() {
            @Override
            public void bannerVideo(CustomUiVideo videoPlayer) {
                // Keeps the player so the lifecycle methods can pause, resume and detach it.
                player = videoPlayer;
                GSYVideoType.setShowType(-4);
                bannerPosition = sp.getInt("banner_play_position_ms", 0);
                // Tapping the video or its thumbnail opens the full-screen carousel at item 0,
                // passing the current playback position.
                player.setRootClick(new CustomUiVideo.RootClick() {
                    @Override
                    public void onRootClickListener() {
                        goToDetailTopCarousel(player, imgs, 0);
                        player.onVideoPause();
                    }
                });
                player.setThumbImageClick(new CustomUiVideo.ThumbImageClick() {
                    @Override
                    public void onThumbImageClickListener() {
                        goToDetailTopCarousel(player, imgs, 0);
                    }
                });
                player.setVideoAllCallBack(new BannerVideoCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // After playback finishes the saved duration is cleared and the start
                        // button shown again.
                        dur = 0;
                        player.imageStart();
                    }
                });

            }

            @Override
            public void bannerVideoDuration(CustomUiVideo sampleCoverVideo, int duration, int option) {
                dur = duration;
                if (option == 1) {
                    if (duration > 0) {
                        sampleCoverVideo.setUp(imgs.get(0), true, "");
                        ym_service_detail_banner.showVideoImageView(sampleCoverVideo, duration);
                        VideoOptionModel videoOptionModel =
                                new VideoOptionModel(4, "seek-at-start", duration);
                        List<VideoOptionModel> list = new ArrayList<>();
                        list.add(videoOptionModel);
                        // The seek option goes to the shared GSYVideoManager instance; onDestroy
                        // puts it back to 0.
                        GSYVideoManager.instance().setOptionModelList(list);
                        sampleCoverVideo.setSeekOnStart(dur);
                        sampleCoverVideo.startPlayLogic();
                    } else {
                        ym_service_detail_banner.showVideoImageView(sampleCoverVideo, 0);
                    }
                } else {
                    sampleCoverVideo.onVideoPause();
                }
            }

            @Override
            public void displayImageView(boolean isVideo, ImageView imageView) {
                if (isVideo) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (imgs.size() > 1) {
                        Glide.with(SecKillGoodsDetailActivity.this)
                                .load(imgs.get(1))
                                .placeholder(R.mipmap.lbtzw)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    } else {
                        Glide.with(SecKillGoodsDetailActivity.this)
                                .load(imgs.get(0))
                                .placeholder(R.mipmap.lbtzw)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    }
                }
            }
        });
        ym_service_detail_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A plain image tap opens the carousel at the tapped position with no playback
                // position.
                goToDetailTopCarousel(null, imgs, position);
            }
        });
        // Starts the banner once the images, loader and callbacks are all in place.
        ym_service_detail_banner.start();

        // The banner's own video view gets the same thumbnail, root-click and completion handling
        // as the player handed to bannerVideo.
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
                // On completion the banner shows its image view at position 0 and the start button
                // returns.
                ym_service_detail_banner.showVideoImageView(ym_service_detail_banner.getVideoView(), (int) dur);
                ym_service_detail_banner.getVideoView().imageStart();
            }
        });

        // 设置价格（实际购买价、原价）
        tv_seckill_price.setText(String.format("%s%s", "¥", goodsInfoBean.getSeckill_price()));
        tv_old_price.setText(String.format("%s%s", "¥", goodsInfoBean.getGoods_price()));
        // 设置代金券抵消额度
        String is_coupon = goodsInfoBean.getIs_coupon();
        String is_coupon_val = goodsInfoBean.getIs_coupon_val();
        // Is_coupon "0" shows the peach deduction only when the user's peach number is not zero,
        // e.g. 5 shows "¥5" after the peach label; any other is_coupon value shows the coupon
        // amount instead.
        if (is_coupon.equals("0")) {
            tv_dai_jin_qu.setVisibility(View.GONE);
            if (goodsInfoBean.getUser_peach_num() == 0) {
                tv_dai_jin_qu.setVisibility(View.GONE);
            } else {
                tv_dai_jin_qu.setVisibility(View.VISIBLE);
                tv_dai_jin_qu.setText(String.format("桃子抵:%s%s", "¥", goodsInfoBean.getUser_peach_num()));
            }
        } else {
            tv_dai_jin_qu.setVisibility(View.VISIBLE);
            tv_dai_jin_qu.setText(String.format("代金券抵%s%s", "¥", is_coupon_val));
        }
        // Set here rather than in initView, so every detail reload replaces the listener; entering
        // as a merchant needs a login.
        btnRuZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sp.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(SecKillGoodsDetailActivity.this, MerchantEntryActivity.class);
                    startActivity(intent);
                } else {
                    showTips("您还未登录！");
                    startActivity(new Intent(SecKillGoodsDetailActivity.this, LoginActivity.class));
                }

            }
        });
        // 设置赚的佣金
        String is_commission = goodsInfoBean.getIs_commission();
        String commission_amount = goodsInfoBean.getCommission_amount();
        // Is_commission "0" hides the commission label; any other value shows commission_amount
        // after "¥".
        if (is_commission.equals("0")) {
            tvYongJin.setVisibility(View.GONE);
        } else {
            tvYongJin.setVisibility(View.VISIBLE);
            tvYongJin.setText(String.format("赚%s%s", "¥", commission_amount));
        }
        // 设置限购件数
        String is_limit = goodsInfoBean.getIs_limit();
        String is_limit_val = goodsInfoBean.getIs_limit_val();
        // Is_limit "0" hides the limit label; any other value shows is_limit_val as the maximum
        // number of pieces.
        if (is_limit.equals("0")) {
            tv_limit_buy.setVisibility(View.GONE);
        } else {
            tv_limit_buy.setVisibility(View.VISIBLE);
            tv_limit_buy.setText(String.format("限购%s件", is_limit_val));
        }

        // 设置倒计时
        startClock(goodsInfoBean.getSeckill_time(), typeFromParent, Integer.parseInt(goodsInfoBean.getSeckill_duration_time()));
        //设置已抢购率
        tv_have_buy.setText(goodsInfoBean.getSales_rate_title());
        // The sold-rate title is shown as text and the numeric rate drives the progress bar.
        pb_buy.setProgress(goodsInfoBean.getSales_rate());

        // 设置商品名称
        ym_service_detail_tv_description.setText(goodsInfoBean.getGoods_name());
        // 设置运费
        String delivery_money = goodsInfoBean.getDelivery_money();
        // An empty freight is treated as "0", which selects the free-freight text; e.g. "12.5"
        // shows 12.5 yuan instead.
        delivery_money = delivery_money.length() == 0 ? "0" : delivery_money;
        if (Double.parseDouble(delivery_money) == 0) {
            tv_freight.setText(String.format("运费：%s", "0.00元(偏远地区除外)"));
        } else {
            tv_freight.setText(String.format("运费：%s元", goodsInfoBean.getDelivery_money()));
        }
        // The picture-detail pane is shown first and the review pane hidden until the review
        // header is tapped.
        ll_detail.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.GONE);
        CollageGoodsPhotoDetailAdapter collageGoodsPhotoAdapter = new CollageGoodsPhotoDetailAdapter(SecKillGoodsDetailActivity.this.activity, detailImgUrlList);
        ym_service_detail_lv_attr.setAdapter(collageGoodsPhotoAdapter);
        String content = goodsInfoBean.getDescription();
        // An empty description hides its view; otherwise the HTML is rendered and any images in it
        // are loaded later by MyImageGetter.
        if (TextUtils.isEmpty(content)) {
            // 内容为空隐藏
            ym_service_detail_tv_description2.setVisibility(View.GONE);
        } else {
            MyImageGetter myImageGetter = new MyImageGetter();
            Spanned spanned = Html.fromHtml(goodsInfoBean.getDescription(), myImageGetter, null);
            ym_service_detail_tv_description2.setText(spanned);
        }
    }


    /**
     * Opens DetailTopCarouselActivity with the banner URLs and start index; the playback position
     * is added only when a video view is given, so a plain image tap sends none.
     */
    private void goToDetailTopCarousel(CustomUiVideo customUiVideo, ArrayList<String> imgs, int position) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("bannerImages", imgs);
        intent.putExtra("bannerId", position);
        intent.setClass(this, DetailTopCarouselActivity.class);
        if (customUiVideo != null) {
            intent.putExtra("playPosition", customUiVideo.getCurrentPositionWhenPlaying());
        }
        startActivity(intent);
    }

    // 开启倒计时
    private void startClock(String endTime, int type, int hourCount) {
        // Cancels the earlier countdown so a reloaded detail does not leave two timers writing to
        // the same digits.
        if (timer != null) {
            timer.cancel();
        }
        Date currentTime = new Date(System.currentTimeMillis());
        long timeNow = currentTime.getTime();

        // 剩余时间的设置
        Calendar c = Calendar.getInstance();
        // Year, month and date are written back unchanged, so the end time stays on today's date.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);
        if (type == 1) {
            // 开始时刻加持续小时数，最多到24点
            int hour = Integer.parseInt(endTime) + hourCount;
            // The cap keeps the hour at 24 at most; a lenient Calendar turns hour 24 into midnight
            // at the start of the next day.
            hour = hour > 24 ? 24 : hour;
            c.set(Calendar.HOUR_OF_DAY, hour);
        } else if (type == 2) {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTime));
        }
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        long timeMax = c.getTimeInMillis();

        long timeDifference = timeMax - timeNow;
        // An end time that has already passed shows 00:00:00 and starts no timer, so onFinish
        // never runs in that case.
        if (timeDifference <= 0) {//判断活动是否结束或缺少段点视为倒计时为0
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
        } else {
            timer = new CountDownTimer(timeDifference, 1000) {
                @Override
                public void onTick(long remaining) {
                    String secondText;
                    String minuteText;
                    String hourText;
                    // Splits the remaining milliseconds into zero-padded parts, e.g. 3725500 ms
                    // gives 3725 s, 5 s (shown as "05"), then 62 min, 2 min (shown as "02") and 1
                    // hour (shown as "01").
                    remaining = remaining / 1000;
                    long seconds = remaining % 60;
                    if (seconds < 10) {
                        secondText = "0" + seconds;
                    } else {
                        secondText = "" + seconds;
                    }
                    remaining = (remaining - seconds) / 60;
                    long minutes = remaining % 60;
                    if (minutes < 10) {
                        minuteText = "0" + minutes;
                    } else {
                        minuteText = "" + minutes;
                    }
                    // Hours are not wrapped at 24, so a longer wait shows three digits or more.
                    long hours = (remaining - minutes) / 60;// 小时
                    if (hours < 10) {
                        hourText = "0" + hours;
                    } else {
                        hourText = "" + hours;
                    }
                    tv_hour.setText(hourText);
                    tv_minute.setText(minuteText);
                    tv_second.setText(secondText);
                }

                @Override
                public void onFinish() {
                    // When the sale window ends the user is moved to YmServiceDetailActivity for
                    // the same goods_id and this screen is finished.
                    timer.cancel();
                    Intent intent = new Intent(activity, YmServiceDetailActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    startActivity(intent);
                    finish();
                }
            }.start();
        }
    }

    /**
     * Single-argument variant: counts down to the top of the hour after endTime on today's date,
     * e.g. "14" ends at 15:00, with the same tick formatting and finish behaviour as the
     * three-argument version.
     */
    private void startClock(String endTime) {
        Date currentTime = new Date(System.currentTimeMillis());
        long timeNow = currentTime.getTime();

        // 剩余时间的设置
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTime) + 1);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        long timeMax = c.getTimeInMillis();

        long timeDifference = timeMax - timeNow;
        if (timeDifference <= 0) {    //判断活动是否结束或缺少段点视为倒计时为0
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
        } else {
            timer = new CountDownTimer(timeDifference, 1000) {
                @Override
                public void onTick(long remaining) {
                    String secondText;
                    String minuteText;
                    String hourText;
                    remaining = remaining / 1000;
                    long seconds = remaining % 60;
                    if (seconds < 10) {
                        secondText = "0" + seconds;
                    } else {
                        secondText = "" + seconds;
                    }
                    remaining = (remaining - seconds) / 60;
                    long minutes = remaining % 60;
                    if (minutes < 10) {
                        minuteText = "0" + minutes;
                    } else {
                        minuteText = "" + minutes;
                    }
                    long hours = (remaining - minutes) / 60;// 小时
                    if (hours < 10) {
                        hourText = "0" + hours;
                    } else {
                        hourText = "" + hours;
                    }
                    tv_hour.setText(hourText);
                    tv_minute.setText(minuteText);
                    tv_second.setText(secondText);
                }

                @Override
                public void onFinish() {
                    timer.cancel();
                    Intent intent = new Intent(activity, YmServiceDetailActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    startActivity(intent);
                    finish();
                }
            }.start();
        }
    }

    // 自定义ImageGetter获得html的图片
    class MyImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            final HtmlDrawable drawable = new HtmlDrawable();
            Glide.with(activity)
                    .asBitmap()
                    .load(source)
                    .placeholder(R.drawable.zwt)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Each bitmap is scaled to the screen width before being placed in the
                            // drawable.
                            int width = getWindowManager().getDefaultDisplay().getWidth();//屏幕长宽
                            int height = getWindowManager().getDefaultDisplay().getHeight();
                            Bitmap bitmap = zoom(resource, width, height);//设置图片宽高
                            drawable.bitmap = bitmap;
                            // Kept so onDestroy can recycle every scaled bitmap.
                            bitmaps.add(bitmap);
                            // The bounds must match the scaled bitmap, otherwise the TextView
                            // would lay the image out at its old size.
                            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            ym_service_detail_tv_description2.invalidate();
                            // Setting the same text again makes the TextView lay out its spans
                            // again with the new drawable size.
                            ym_service_detail_tv_description2.setText(ym_service_detail_tv_description2.getText());
                        }
                    });

            return drawable;
        }
    }

    // 设置图片宽高
    private Bitmap zoom(Bitmap img, int dw, int dh) {
        int oldwidth = img.getWidth();// 得到图片的宽，高
        int oldheight = img.getHeight();
        float scalew = (float) dw / oldwidth;// 计算宽高缩放率
        Matrix matrix = new Matrix();// 缩放图片动作
        matrix.postScale(scalew, scalew);
        img = Bitmap.createBitmap(img, 0, 0, oldwidth, oldheight, matrix, true);
        return img;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ym_service_detail_tv_contact://联系客服
                if (sp.isLogin()) {
                    getChartInfo();
                } else {
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ym_service_detail_tv_detail://图文详情
                // Highlights the detail header and shows its pane while greying and hiding the
                // review header and pane.
                ym_service_detail_tv_detail.setTextColor(getResources().getColor(R.color.newcolor));
                ym_service_detail_view1.setVisibility(View.VISIBLE);
                ll_detail.setVisibility(View.VISIBLE);

                ym_service_detail_tv_comment.setTextColor(Color.parseColor("#555555"));
                ym_service_detail_view2.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
                break;
            case R.id.ym_service_detail_tv_comment://评论
                ym_service_detail_tv_detail.setTextColor(Color.parseColor("#555555"));
                ym_service_detail_view1.setVisibility(View.GONE);
                ll_detail.setVisibility(View.GONE);

                ym_service_detail_tv_comment.setTextColor(getResources().getColor(R.color.newcolor));
                ym_service_detail_view2.setVisibility(View.VISIBLE);
                ll_comment.setVisibility(View.VISIBLE);
                // Reviews load only when their pane is opened, using whatever type the tabs last
                // selected.
                getCommentList();
                break;
            case R.id.ym_service_detail_ll://收藏按钮
                if (sp.isLogin()) {
                    postMyFavorite();
                } else {
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ym_service_detail_tv_hospital://门店
                // Opens the shop page for the shop_id captured in initDetail.
                Intent intent = new Intent(activity, YmOrgDetailActivity.class);
                intent.putExtra("shop_id", shop_id);
                startActivity(intent);
                break;
            case R.id.tv_add_car:
            case R.id.ym_service_detail_tv_buy://加入购物车或立即购买：只有秒杀状态为1时可以选规格
                if (sp.isLogin()) {
                    // Only status "1" opens the spec dialog; "0", "2" and "3" each show their own
                    // tip, and any other value does nothing.
                    if ("0".equals(seckill_status)) {
                        showTips("秒杀即将开始,请耐心等待");
                    } else if ("2".equals(seckill_status)) {
                        showTips("活动已结束");
                    } else if ("3".equals(seckill_status)) {
                        showTips("商品已抢完");
                    } else if ("1".equals(seckill_status)) {
                        // Reloads the detail in the background while the dialog opens at once from
                        // the values already held; the reload later updates the page and those
                        // fields again.
                        getSecKillGoodsDetail();
                        showSelectStyleDialog();
                    }
                } else {
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * These dialog views are stored in fields because the spec callback and postBuyNow update them
     * after the dialog has been built.
     */
    private TextView tvNum;
    private TextView mTvPrice;
    private ImageView mIvImg;
    private TextView mTvGoodsNum;
    private String sharephoto;
    /**
     * Sku picture URLs for the enlarged-picture banner; initDetail rebuilds the list on every
     * load.
     */
    private List<String> attrImages = new ArrayList<>();

    // 规格设置弹框
    private void showSelectStyleDialog() {
        final Dialog dialog = new Dialog(this, R.style.My_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_detail_layout1, null);
        final Button btnOk = (Button) view.findViewById(R.id.dialog_btn_ok);
        final Button btnBuy = (Button) view.findViewById(R.id.dialog_btn_buy);
        TextView tvDismiss = (TextView) view.findViewById(R.id.dialog_tv_dismiss);
        mIvImg = (ImageView) view.findViewById(R.id.dialog_iv_img);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_tv_title);
        mTvPrice = (TextView) view.findViewById(R.id.dialog_tv_price);
        mTvGoodsNum = (TextView) view.findViewById(R.id.dialog_tv_goods_num);
        MyListView lv = (MyListView) view.findViewById(R.id.dialog_lv);
        TextView tvMinus = (TextView) view.findViewById(R.id.tv_minus);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        TextView tvPlus = (TextView) view.findViewById(R.id.tv_plus);
        tvTitle.setText(goods_name);
        mTvPrice.setText(seckill_price);
        // An empty goods_code falls back to showing goods_id as the product number.
        if (TextUtils.isEmpty(goods_code)) {
            mTvGoodsNum.setText("商品编号：" + goods_id);
        } else {
            mTvGoodsNum.setText("商品编号：" + goods_code);
        }
        Glide.with(this).load("" + goods_picture).placeholder(R.drawable.zwt).into(mIvImg);

        final DialogSeckillLvAdapter dialogSeckillLvAdapter = new DialogSeckillLvAdapter(activity, goods_nature, goods_id);
        lv.setAdapter(dialogSeckillLvAdapter);
        dialogSeckillLvAdapter.setOnGoodsAttrInfoListener(new DialogSeckillLvAdapter.GoodsAttrInfoListener() {
            @Override
            public void getGoodsAttrInfo(SeckillGoodsDetailBean.InfoBean.GoodsNatureBean.ValueBean valueBean, int dataSize, int position) {
                // Stores the choice on the activity even when it is null; the price, sku, stock
                // and picture are only replaced for a non-null value, so clearing a choice leaves
                // the last shown values.
                activity.goodsAttrInfo = valueBean;
                activity.dataSize = dataSize;
                if (valueBean != null) {
                    String seckill_price = valueBean.getSeckill_price();
                    sku_id = valueBean.getSku_id();
                    // The stock check then compares against this sku's stock rather than the
                    // sale-wide stock.
                    stock = valueBean.getStock();
                    goods_picture = valueBean.getPicture();

                    if (TextUtils.isEmpty(goods_code)) {
                        mTvGoodsNum.setText("商品编号：" + goods_id);
                    } else {
                        mTvGoodsNum.setText("商品编号：" + goods_code);
                    }
                    mTvPrice.setText(seckill_price);
                    Glide.with(activity).load("" + goods_picture).placeholder(R.drawable.zwt).into(mIvImg);
                }
            }

        });

        // 加减点击事件
        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity can't go below 1: at 1 the minus button only turns itself off, e.g. 3
                // becomes 2 but 1 stays 1.
                String numStr = tvNum.getText().toString();
                if (!TextUtils.isEmpty(numStr) && numStr != null) {
                    int num = Integer.parseInt(numStr);
                    if (num == 1) {
                        //不可能减到小于一
                        tvMinus.setClickable(false);
                    } else {
                        tvMinus.setClickable(true);
                        num = num - 1;
                    }
                    tvNum.setText(String.valueOf(num));
                }
            }

        });

        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus turns minus back on and has no upper bound; stock is checked only when a
                // button submits.
                tvMinus.setClickable(true);
                String numStr = tvNum.getText().toString();
                if (!TextUtils.isEmpty(numStr) && numStr != null) {
                    int num = Integer.parseInt(numStr);
                    num = num + 1;
                    tvNum.setText(String.valueOf(num));
                }
            }
        });

        // 加入购物车适当库存判断添加操作
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ended or sold-out sales are refused with a tip; for any other status a
                // logged-out user's tap does nothing.
                if ("2".equals(seckill_status)) {
                    showTips("活动已结束");
                } else if ("3".equals(seckill_status)) {
                    showTips("商品已抢完");
                } else {
                    if (sp.isLogin()) {
                        String num = tvNum.getText().toString();
                        // A picked spec goes straight to the stock check; with nothing picked the
                        // add goes ahead only when the adapter reported a count of zero.
                        if (goodsAttrInfo != null) {
                            //有规格
                            judgeStockAndAddCart(num, dialog);
                        } else {
                            if (dataSize != 0) {
                                //所有规格都没点选的情况
                                showTips("请选择规格");
                            } else {
                                judgeStockAndAddCart(num, dialog);
                            }
                        }
                    }
                }
            }
        });

        // 立即购买适当库存判断添加操作
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as the cart button, but it continues to the buy-now stock check.
                if ("2".equals(seckill_status)) {
                    showTips("活动已结束");
                } else if ("3".equals(seckill_status)) {
                    showTips("商品已抢完");
                } else {
                    if (sp.isLogin()) {
                        String num = tvNum.getText().toString();
                        if (goodsAttrInfo != null) {
                            //有规格
                            judgeStockAndBuyNow(num, dialog);
                        } else {
                            if (dataSize != 0) {
                                //所有规格都没点选的情况
                                showTips("请选择规格");
                            } else {
                                judgeStockAndBuyNow(num, dialog);
                            }
                        }
                    }
                }
            }
        });

        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a full-screen view of the product picture: a banner over all sku pictures
                // when any exist, otherwise a single image; tapping the content closes it.
                final Dialog dialog = new Dialog(SecKillGoodsDetailActivity.this, R.style.My_dialog2);
                // 当前图片在sku图片中的位置
                int count = 0;
                // Count becomes one past the index of the current picture, or stays 0 when it
                // isn't found, e.g. a match at index 1 gives 2.
                for (int i = 0; i < attrImages.size(); i++) {
                    if (attrImages.get(i).equals(goods_picture)) {
                        count = i + 1;
                        break;
                    }
                }
                if (attrImages.size() > 0) {
                    final View bannerView = LayoutInflater.from(SecKillGoodsDetailActivity.this).inflate(R.layout.dialog_big_pic_banner, null);
                    BannerVideoImage ym_service_detail_banner = ((BannerVideoImage) bannerView.findViewById(R.id.iv_big_pic_banner));
                    ym_service_detail_banner.setCurrentItem(count);
                    ym_service_detail_banner.setImages(attrImages);
                    ym_service_detail_banner.setImageLoader(new BannerImageVideoDetailLoad());
                    ym_service_detail_banner.start();

                    dialog.setContentView(bannerView);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    //获得window窗口的属性
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    // The dialog fills the whole window and sits at the bottom.
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(lp);
                    dialog.setCanceledOnTouchOutside(true); //外部点击取消
                    ym_service_detail_banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    final View view = LayoutInflater.from(SecKillGoodsDetailActivity.this).inflate(R.layout.dialog_big_pic, null);
                    ImageView iv_big_pic = ((ImageView) view.findViewById(R.id.iv_big_pic));
                    Glide.with(SecKillGoodsDetailActivity.this)
                            .load("" + goods_picture)
                            .placeholder(R.drawable.zwt)
                            .into(iv_big_pic);

                    dialog.setContentView(view);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    //获得window窗口的属性
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(lp);
                    // The single picture is limited to the screen width in both directions and
                    // keeps its own height.
                    int widthPixels = metrics.widthPixels;//获取屏幕宽
                    ViewGroup.LayoutParams layoutParams = iv_big_pic.getLayoutParams();
                    layoutParams.width = widthPixels;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    iv_big_pic.setLayoutParams(layoutParams);
                    iv_big_pic.setMaxWidth(widthPixels);
                    iv_big_pic.setMaxHeight(widthPixels);

                    dialog.setCanceledOnTouchOutside(true); //外部点击取消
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

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The spec sheet spans the full width and 70 percent of the display height, e.g. 1344
        // pixels on a 1920-pixel-high display.
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        final Display deplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (deplay.getHeight() * 0.70);
        lp.width = deplay.getWidth();
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true); //外部点击取消
        dialog.show();
    }

    // 判断库存立即购买
    private void judgeStockAndBuyNow(String s, Dialog dialog) {
        if (!TextUtils.isEmpty(s) && s != null) {
            int num = Integer.parseInt(s);
            int stock = Integer.parseInt(this.stock);
            if (num > stock) {
                showTips("库存不足!");
            } else {
                postBuyNow(num, dialog);
            }
        }

    }

    // 立即购买
    private void postBuyNow(final int goods_num, final Dialog dialog) {
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        map.put("shop_id", shop_id);
        map.put("goods_id", goods_id);
        map.put("goods_num", goods_num);
        map.put("sku_id", sku_id);
        map.put("seckill_id", seckill_id);
        final Dialog dialog2 = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.PostBuyNow", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog2.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog2.dismiss();
                if (data.getCode() == 1) {
                    PostBuyNow.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PostBuyNow.InfoBean.class);
                    Intent intent = new Intent(activity, AffirmOrderActivity.class);
                    intent.putExtra("tag", "YmServiceDetail");
                    intent.putExtra("PostBuyNow", infoBean);
                    intent.putExtra("user_id", sp.getUser().getUid());
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("goods_num", goods_num);
                    intent.putExtra("sku_id", sku_id);
                    intent.putExtra("seckill_id", seckill_id);
                    startActivity(intent);
                    dialog.dismiss();
                } else if (data.getCode() == 0) {
                    // A code-0 refusal whose message mentions the purchase limit also puts the
                    // quantity back to 1; other refusals only show the message.
                    if (data.getMsg().contains("限购")) {
                        showTips(data.getMsg());
                        if (tvNum != null) {
                            tvNum.setText("1");
                        }
                    }else {
                        showTips(data.getMsg());
                    }
                } else {
                    showTips(data.getMsg());
                }
            }
        });
    }


    /**
     * Same quantity and stock check as buy now, but the spec dialog is closed as soon as the cart
     * request is sent, without waiting for its reply.
     */
    private void judgeStockAndAddCart(String s, Dialog dialog) {
        if (!TextUtils.isEmpty(s) && s != null) {
            int num = Integer.parseInt(s);
            int stock = Integer.parseInt(this.stock);
            if (num > stock) {
                showTips("库存不足!");
            } else {
                PostAddCart(s);
                dialog.dismiss();
            }
        }
    }

    // 加入购物车接口
    private void PostAddCart(String s) {
        map.clear();
        map.put("goods_id", goods_id);
        map.put("goods_num", s);
        map.put("sku_id", sku_id);
        map.put("user_id", sp.getUser().getUid());
        map.put("shop_id", shop_id);
        map.put("seckill_id", seckill_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.PostAddCart", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                // Whatever the reply code, the app is told to refresh and the server's message is
                // shown.
                app.setNeedRefresh(1);
                dialog.dismiss();
                showTips(data.getMsg());
            }
        });
    }


    // 收藏状态切换
    private void postMyFavorite() {
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("type", "0");
        map.put("fav_id", goods_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostMyFavorite", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    showTips(data.getMsg());
                    IsCollectData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), IsCollectData.InfoBean.class);
                    String is_collect = infoBean.getIs_collect();
                    if (is_collect.equals("0")) {
                        ym_service_detail_iv_collect.setImageResource(R.mipmap.scang);
                    } else {
                        ym_service_detail_iv_collect.setImageResource(R.mipmap.ysc);
                    }
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    //联系客服
    private void getChartInfo() {
        map.clear();
        map.put("shop_id", shop_id);
        map.put("uid", sp.getUser().getUid());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Chart.ChartInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ChartInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ChartInfoData.InfoBean.class);
                    if ("0".equals(infoBean.getContact_type())) {
                        // 拨打客服电话
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + infoBean.getMobile()));
                        startActivity(intent);
                    } else {
                        // 聊天跳转
                        Intent intent = new Intent(activity, ContactUsActivity.class);
                        intent.putExtra("url", infoBean.getUrl());
                        startActivity(intent);
                    }
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * Shows the bottom share sheet; its four targets map to sharePlatform numbers 1 to 4, and
     * every tap, including cancel, closes the sheet.
     */
    public void share() {

        View rootView = LayoutInflater.from(activity).inflate(R.layout.customshare_layout, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(rootView);
        dialog.show();

        View.OnClickListener shareClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.view_share_weixin://微信好友
                        sharePlatform(1);
                        break;
                    case R.id.view_share_weixinfriend://微信朋友圈
                        sharePlatform(2);
                        break;
                    case R.id.view_share_qq://QQ
                        sharePlatform(3);
                        break;
                    case R.id.share_qqzone://保存图片
                        sharePlatform(4);
                        break;
                }
                dialog.dismiss();
            }
        };


        rootView.findViewById(R.id.view_share_weixin).setOnClickListener(shareClickListener);
        rootView.findViewById(R.id.view_share_weixinfriend).setOnClickListener(shareClickListener);
        rootView.findViewById(R.id.view_share_qq).setOnClickListener(shareClickListener);
        rootView.findViewById(R.id.share_qqzone).setOnClickListener(shareClickListener);
        rootView.findViewById(R.id.share_cancel_btn).setOnClickListener(shareClickListener);

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);    //去掉内边距
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;        //设置window宽为全屏
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * Share results are ignored; the listener exists only to satisfy ShareAction's callback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Numbers 1 to 3 share a web card built from the share URL, title and description with the app
     * logo as thumbnail, to the WEIXIN, WEIXIN_CIRCLE and QQ platforms in that order. Number 4
     * asks the server for a share image URL and hands it to downLoadPhotoToGallery.
     */
    private void sharePlatform(int platformNo) {
        UMImage image = new UMImage(activity, R.mipmap.logo);
        UMWeb web = new UMWeb(goods_share_url);
        web.setTitle(goods_share_title); //标题
        web.setThumb(image);  //缩略图
        web.setDescription(goods_share_desc); //描述
        switch (platformNo) {
            case 1://微信好友
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                break;
            case 2://微信朋友圈
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                break;
            case 3://QQ
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                break;
            case 4://获取分享图片并保存到相册
                map.clear();
                map.put("goods_id", goods_id);
                // Sid is sent as collage_goods_id with type "2".
                map.put("collage_goods_id", sid);
                map.put("type", "2");
                if (sp.isLogin()) {
                    map.put("uid", sp.getUser().getUid());
                }
                final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
                OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.ShareGoodInfo", map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        showTips("网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        if (data.getCode() == 1) {
                            // The info data is parsed straight into a String URL, which
                            // showShareDialog reads later through the sharephoto field.
                            sharephoto = GsonUtil.GsonToBean(data.getInfoData(), String.class);
                            downLoadPhotoToGallery(sharephoto);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Downloads the share image on OkHttp's background thread into a "taotaoshop" folder on
     * external storage named by the current time in ms, adds it to the media store and asks the
     * scanner to refresh. Read and write errors are only printed, and the share dialog then opens
     * on the UI thread.
     */
    private void downLoadPhotoToGallery(String shareurl) {

        OkHttpClient client = new OkHttpClient();
        //新建一个请求对象，默认为get请求
        Request request = new Request.Builder()
                .url(shareurl)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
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
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    File appDir = new File(Environment.getExternalStorageDirectory(), "taotaoshop");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(appDir, fileName);
                    InputStream inputStream = null;
                    FileOutputStream fos = null;
                    try {
                        inputStream = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        // Copies the body in 8 KB chunks until read returns -1.
                        byte[] buffer = new byte[8 * 1024];
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        //刷新缓存区
                        fos.flush();

                        //把图片保存到相册
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
                        // 最后通知图库更新
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + appDir)));

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The response is closed in finally, so it is released on both the success
                        // and the error path.
                        response.close();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShareDialog();
                        }
                    });
                } else {
                    response.close();
                    showTips("下载失败，请重试！");
                }
            }
        });
    }

    /**
     * Shares the downloaded image by URL with SCALE compression: the ll_qq item shares to
     * WEIXIN_CIRCLE and the ll_wx item to WEIXIN.
     */
    private void showShareDialog() {
        final UMImage image = new UMImage(activity, sharephoto);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        final ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.show();
        shareDialog.setOnCallbackLister(new ShareDialog.ClickListenerInterface() {
            @Override
            public void click(int viewId) {
                switch (viewId) {
                    case R.id.ll_qq:
                        shareDialog.dismiss();
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
                        break;
                    case R.id.ll_wx:
                        shareDialog.dismiss();
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).share();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner video paused in onPause, once a player exists.
        if (player != null) {
            player.onVideoResume();
        }
    }

    /**
     * Review list adapter over one page of reviews; getItem and getItemId are not used by the list
     * and return null and 0.
     */
    public class CollageDetailCommentAdapter extends BaseAdapter {
        private List<ServiceEvaluate.InfoBean.ListBean> list;

        public CollageDetailCommentAdapter(List<ServiceEvaluate.InfoBean.ListBean> list) {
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_collage_detail_comment, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.item_ym_service_comment_tv_nick.setText(list.get(i).getMember_name());
            Glide.with(activity).load("" + list.get(i).getUser_headimg()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform(activity)).into(holder.item_ym_service_comment_iv_img);
            holder.item_ym_service_comment_tv_sku_name.setText(list.get(i).getSku_name());
            holder.item_ym_service_comment_tv_content.setText(list.get(i).getContent());
            holder.item_ym_service_comment_tv_time.setText(list.get(i).getAddtime());
            // Scores is parsed as a float for the star bar.
            holder.item_ym_service_comment_rb.setStarRating(Float.parseFloat(list.get(i).getScores()));

            String explain_first = list.get(i).getExplain_first();
            // The reply header and text are shown only when explain_first has content.
            if (TextUtils.isEmpty(explain_first)) {
                holder.item_ym_service_comment_tv.setVisibility(View.GONE);
                holder.item_ym_service_comment_tv_reply.setVisibility(View.GONE);
                holder.item_ym_service_comment_tv_reply.setText("");
            } else {
                holder.item_ym_service_comment_tv.setVisibility(View.VISIBLE);
                holder.item_ym_service_comment_tv_reply.setVisibility(View.VISIBLE);
                holder.item_ym_service_comment_tv_reply.setText(list.get(i).getExplain_first());
            }

            final List<ServiceEvaluate.InfoBean.ListBean.ImageBean> imgs = list.get(i).getImage();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.item_ym_service_comment_gv.getLayoutParams();
            // The picture grid's horizontal margins are passed to the adapter so it can size the
            // thumbnails for the remaining width.
            final YmServiceDetailCommentPicAdapter commentPicAdapter = new YmServiceDetailCommentPicAdapter(activity, imgs, params.leftMargin + params.rightMargin);
            holder.item_ym_service_comment_gv.setAdapter(commentPicAdapter);
            holder.item_ym_service_comment_ll.setVisibility(View.VISIBLE);
            holder.item_ym_service_comment_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int bigPicPosition, long l) {
                    final Dialog dialog = new Dialog(activity, R.style.My_dialog2);
                    View bannerView = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_pic, null);
                    // 从点击的图片开始排列大图
                    bigphotoimgs.clear();
                    for (int i = bigPicPosition; i < imgs.size(); i++) {
                        bigphotoimgs.add(imgs.get(i).getImg());
                    }
                    for (int i = 0; i < bigPicPosition; i++) {
                        bigphotoimgs.add(imgs.get(i).getImg());
                    }
                    com.youth.banner.Banner banner = (com.youth.banner.Banner) bannerView.findViewById(R.id.dialog_comment_pic_banner);
                    banner.setImages(bigphotoimgs);
                    //设置图片加载器
                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, final ImageView imageView) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            Glide.with(activity)
                                    .asBitmap()
                                    .load("" + path).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            int intrinsicWidth = resource.getWidth();//获取图片原始宽高
                                            int intrinsicHeight = resource.getHeight();
                                            // Each picture fills the screen width with its height
                                            // scaled to match, e.g. an 800 by 600 bitmap on a
                                            // 1080-pixel screen gets 810 pixels of height.
                                            int imageHeight = width * intrinsicHeight / intrinsicWidth;//根据原宽高，缩放后imageView的高度
                                            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                                            params.height = imageHeight;
                                            params.width = width;
                                            imageView.setLayoutParams(params);
                                            imageView.setImageBitmap(resource);
                                        }
                                    });
                        }
                    });

                    //设置banner样式
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    //设置指示器位置（当banner模式中有指示器时）
                    banner.setIndicatorGravity(BannerConfig.LEFT);
                    //设置是否为自动轮播
                    banner.isAutoPlay(false);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                    //点击监听
                    banner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentView(bannerView);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    //获得window窗口的属性
                    WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(lp);
                    dialog.setCanceledOnTouchOutside(true); //外部点击取消
                    dialog.show();
                }
            });
            return view;
        }

        /**
         * Caches the row's views once per inflated row so getView skips repeated lookups.
         */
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (timeUtils != null) {
            timeUtils.cancle();
        }
        if (EasyFloat.isShow(activity, "SecKillGoodsDetailActivity")) {
            EasyFloat.dismiss(activity, "SecKillGoodsDetailActivity");
        }
        sp.putInt("banner_play_position_ms", 0);
        // The shared manager keeps its option list, so it is reset here to stop the next player
        // starting at this screen's offset.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "seek-at-start", 0);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        GSYVideoManager.releaseAllVideos();
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.get(i).recycle();
        }
        bitmaps = null;

    }
}
