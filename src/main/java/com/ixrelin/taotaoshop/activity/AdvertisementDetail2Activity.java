/*
 * Shows one advertised product and lets the user buy it, add it to the cart, contact its shop,
 * share it and claim a coin reward. onCreate reads goods_id and adv_id from the intent. initView
 * binds the views and ends by requesting the detail, whose response fills the banner, price rows,
 * shop card, HTML description and a rotating floating news window. The comment tabs, spec dialog,
 * sharing and reward each post to their own service through OKHttp3Util, and every request method
 * clears and refills the single map field first. Choosing a spec in the dialog overwrites picUrl,
 * sku_id and stock, which the stock check and order requests then read.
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.ixrelin.taotaoshop.adapter.DialogLvAdapter1;
import com.ixrelin.taotaoshop.adapter.YmServiceDetailCommentPicAdapter;
import com.ixrelin.taotaoshop.bean.ChartInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.bean.PostBuyNow;
import com.ixrelin.taotaoshop.bean.ServiceDetail;
import com.ixrelin.taotaoshop.bean.ServiceEvaluate;
import com.ixrelin.taotaoshop.utils.BannerImageVideoDetailLoad;
import com.ixrelin.taotaoshop.utils.BannerImageVideoLoad;
import com.ixrelin.taotaoshop.utils.BannerVideoCallBack;
import com.ixrelin.taotaoshop.utils.EasyFloatAnimator;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.HtmlDrawable;
import com.ixrelin.taotaoshop.utils.MLog;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdvertisementDetail2Activity extends BaseActivity implements View.OnClickListener{
    private String TAG = "AdvertisementDetail2Activity";
    /**
     * Self reference used where anonymous classes need the activity as a Context.
     */
    private AdvertisementDetail2Activity activity;
    private MyApplication app;
    /**
     * sp serves login checks and user lookups; sharedPreferencesUtil is a second instance created
     * in onCreate and read for the banner_play_position key.
     */
    private SharedPreferencesUtil sp, sharedPreferencesUtil;
    private Toolbar toolbar;
    private Banner advertisement_detail_banner;
    private NestedScrollView sv_advertisement;
    private TextView tv_goods_name, tv_freight,tv_shop_hospital,tvDesc2;
    /**
     * Quantity view of the spec dialog, kept as a field so PostBuyNow can reset it to 1 after a
     * purchase-limit reply; null until showSelectStyleDialog runs.
     */
    TextView tvNum;
    private Button btnRuZhu;
    private TextView tv_now_price, tv_old_price, tv_have_buy_count, tv_limit_buy,
            tvYongJin, tv_tao_zi_dai_jin, tvFreight,
            tv_advertisement_score,tv_buy_now;
    private LinearLayout ll_price,ll_advertisement_add_car, ll_comment, ll_detail,ll_collage_bottom;
    private ImageView iv_kdc,
            iv_collage_collect,
            iv_shop_logo;
    private TextView tv_shop_name, tv_shop_address, tv_contact_shop,tv_receive_taobi;
    private TextView tv_photo_detail, tv_comment;
    private View photo_view, comment_view,
            ym_service_detail_v,tab_line;
    private TimerUtil timeUtils;
    private TabLayout ym_service_detail_tab;
    /**
     * Comment filter sent as type to the evaluation service: the selected tab's position as a
     * string, 0 to 3 for the four tabs built in initView.
     */
    private String type = "0";
    private MyListView lv_collage_goods_comment;
    /**
     * width is the default display width in pixels, taken once in onCreate. isBottom latches to 1
     * once the page has been scrolled to its end, isReceive becomes 1 after a successful reward
     * claim, and isPhotoDetail is 1 while the comment tab shows; the scroll listener reads all
     * three to style the reward button.
     */
    private int width,isBottom=0,isReceive=0,isPhotoDetail = 0;
    /**
     * Request parameters shared by every network call in this class; each caller clears it before
     * adding its own keys.
     */
    private HashMap map;
    /**
     * Scaled bitmaps created for the HTML description; onDestroy recycles each of them.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Comment pictures reordered for the enlarged-view dialog, cleared and rebuilt on each tap.
     */
    private List<String> bigphotoimgs = new ArrayList<>();
    private  StarBarView sbv_star;
    /**
     * Video view handed over by the banner's bannerVideo callback; it is null until then, so the
     * lifecycle methods check it first.
     */
    private CustomUiVideo player;
    /**
     * Latest duration value reported by bannerVideoDuration, reset to 0 when playback completes
     * and used as the seek-on-start position.
     */
    private long dur;
    private int bannerPosition;
    /**
     * good_name, good_prices and good_no come from the detail response and fill the spec dialog
     * header. picUrl and stock also start from the detail response, and the spec dialog's
     * selection callback overwrites them; sku_id stays null until a spec is chosen.
     */
    private String firstPathFromOther,good_name,good_prices,good_no,picUrl, stock,sku_id;
    private List<ServiceDetail.InfoBean.GoodsNatureBean> goodsNatureBeen=new ArrayList<>();
    /**
     * SKU pictures from the detail response; their picture and attribute fields are copied in
     * parallel into attrImages and attrList.
     */
    private List<ServiceDetail.InfoBean.Picture> listsSkuPic=new ArrayList<>();
    private MyListView ym_service_detail_lv_attr;
    private String sharephoto, goods_share_url, goods_share_desc, goods_share_title,
            shop_id;
    private int sharetype = 0;
    /**
     * Picture URLs of every SKU, in response order; tapping the spec dialog's image opens a
     * swipeable large view of them, positioned from the current picUrl.
     */
    private List<String> attrImages = new ArrayList<>();
    private List<String> attrList = new ArrayList<>();
    /**
     * Spec chosen in the dialog, or null if none. datasize is the count reported by the spec
     * adapter, and a non-zero count with no selection blocks ordering.
     */
    private GoodsAttrInfo.InfoBean goodsattrinfo;
    private int datasize;
    private String adv_id,goods_id;

    /**
     * Main-thread handler that dismisses the floating news window 4000 ms after each display.
     */
    private Handler handler = new Handler();
    /**
     * Index of the next news message to show; it wraps to 0 when it reaches the list size.
     */
    private int indexMessage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_detail2);
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        app=(MyApplication) getApplication();
        goods_id = getIntent().getStringExtra("goods_id");
        adv_id = getIntent().getStringExtra("adv_id");
        activity=this;
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();

        initView();
        toolbar(toolbar,"商品详情", R.mipmap.left, R.drawable.fx_ios, R.mipmap.shopcar);

        sharedPreferencesUtil = new SharedPreferencesUtil(this);
    }

    @Override
    public void ToolBarRightLeftIvListener() {
        super.ToolBarRightLeftIvListener();
        if (!sp.isLogin()) {
            showTips("您还未登录！");
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        share();
    }

    /**
     * Binds every view, sizes the banner, builds the comment tabs and the scroll listener, then
     * requests the detail. The listeners and merchantEntry rely on the views found here, so the
     * detail request stays last.
     */
    private void initView() {
        advertisement_detail_banner = (Banner) findViewById(R.id.advertisement_detail_banner);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_now_price = (TextView) findViewById(R.id.tv_now_price);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);
        tv_old_price = (TextView) findViewById(R.id.tv_old_price);
        sbv_star = findViewById(R.id.sbv_star);
        btnRuZhu = findViewById(R.id.btnRuZhu);
        // Must follow the lookup of btnRuZhu, because merchantEntry attaches its listener to that
        // field.
        merchantEntry();
        tvYongJin = findViewById(R.id.tvYongJin);
        tv_limit_buy = (TextView) findViewById(R.id.tv_limit_buy);
        tv_tao_zi_dai_jin = (TextView) findViewById(R.id.tv_tao_zi_dai_jin);
        tvFreight = findViewById(R.id.tv_freight);
        tv_advertisement_score = findViewById(R.id.tv_advertisement_score);
        tv_have_buy_count = (TextView) findViewById(R.id.tv_have_buy_count);
        iv_kdc = (ImageView) findViewById(R.id.iv_kdc);
        tv_freight = (TextView) findViewById(R.id.tv_freight);
        iv_shop_logo = (ImageView) findViewById(R.id.iv_shop_logo);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_shop_address = (TextView) findViewById(R.id.tv_shop_address);
        tv_shop_hospital = findViewById(R.id.tv_shop_hospital);
        tv_contact_shop = (TextView) findViewById(R.id.tv_contact_shop);
        tv_photo_detail = (TextView) findViewById(R.id.tv_photo_detail);
        photo_view = findViewById(R.id.photo_view);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        comment_view = findViewById(R.id.comment_view);
        ym_service_detail_lv_attr = findViewById(R.id.ym_service_detail_lv_attr);
        tvDesc2 = findViewById(R.id.ym_service_detail_tv_description2);
        ll_detail = findViewById(R.id.ll_detail);
        ym_service_detail_tab = (TabLayout) findViewById(R.id.ym_service_detail_tab);
        lv_collage_goods_comment = (MyListView) findViewById(R.id.lv_collage_goods_comment);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        tab_line = findViewById(R.id.tab_line);
        sv_advertisement = findViewById(R.id.sv_advertisement);
        ym_service_detail_v = findViewById(R.id.ym_service_detail_v);
        iv_collage_collect = findViewById(R.id.iv_collage_collect);
        ll_advertisement_add_car = findViewById(R.id.ll_advertisement_add_car);
        tv_receive_taobi = findViewById(R.id.tv_receive_taobi);
        tv_buy_now = (TextView) findViewById(R.id.tv_buy_now);
        ll_collage_bottom = (LinearLayout) findViewById(R.id.ll_collage_bottom);
        ViewGroup.LayoutParams params = advertisement_detail_banner.getLayoutParams();
        // Banner height equals the screen width, which makes the area square; a 1080 px wide
        // screen gets a 1080 px tall banner.
        params.height = width;
        advertisement_detail_banner.setLayoutParams(params);
        // Four custom tabs are built from one layout, each with a label and a count view that
        // configForComment fills later; tab position i becomes the comment filter type.
        ym_service_detail_tab.removeAllTabs();
        String[] type1 = {"全部评价", "好评", "中评", "差评"};
        for (int i = 0; i < 4; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_tab_integral_goods_detail, null);
            TextView tv_type = view.findViewById(R.id.item_tab_tv_type);
            tv_type.setText(type1[i]);
            TabLayout.Tab tab = ym_service_detail_tab.newTab().setCustomView(view);
            ym_service_detail_tab.addTab(tab);
        }

        // Selecting a tab records its position and reloads comments; reselecting the same tab does
        // nothing.
        ym_service_detail_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = String.valueOf(tab.getPosition());
                getCommentList();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        tv_shop_hospital.setOnClickListener(this);
        tv_contact_shop.setOnClickListener(this);
        tv_photo_detail.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        ll_advertisement_add_car.setOnClickListener(this);
        tv_buy_now.setOnClickListener(this);

        // Reward button state, recomputed on every scroll. While the photo detail tab shows and no
        // reward has been claimed, the button stays grey until the scroll first reaches the end;
        // it then turns active and stays active. After a claim, taps only show an already-received
        // tip. While the comment tab shows, the button is grey and unclickable.
        sv_advertisement.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (isPhotoDetail == 0) {
                    if (isReceive == 0) {
                        if (isBottom == 0) {
                            // The last child of the scroll view is its content, and that child's
                            // bottom edge marks the end of the scrollable range.
                            View contentView = sv_advertisement.getChildAt(sv_advertisement.getChildCount() - 1);
                            int bottom = contentView.getBottom();
                            // 判断是否滑动到底部
                            int bottomDistance = bottom - (sv_advertisement.getScrollY() + sv_advertisement.getHeight());
                            if (bottomDistance == 0) {
                                // Latching the flag sends later scrolls into the isBottom == 1
                                // branch, so the button stays enabled even after the user scrolls
                                // back up.
                                isBottom = 1;
                                tv_receive_taobi.setClickable(true);
                                tv_receive_taobi.setTextColor(getResources().getColor(R.color.white));
                                tv_receive_taobi.setBackgroundColor(getResources().getColor(R.color.taobi));
                                tv_receive_taobi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Claiming needs a login because ReceiveTaoBi sends the
                                        // user's uid.
                                        if (sp.isLogin()) {
                                            ReceiveTaoBi();
                                        } else {
                                            startActivity(new Intent(activity, LoginActivity.class));
                                        }
                                    }
                                });
                            } else {
                                tv_receive_taobi.setClickable(false);
                                tv_receive_taobi.setTextColor(getResources().getColor(R.color.taobitext));
                                tv_receive_taobi.setBackgroundColor(getResources().getColor(R.color.gray2));
                            }
                        } else if (isBottom == 1) {
                            tv_receive_taobi.setClickable(true);
                            tv_receive_taobi.setTextColor(getResources().getColor(R.color.white));
                            tv_receive_taobi.setBackgroundColor(getResources().getColor(R.color.taobi));
                            tv_receive_taobi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (sp.isLogin()) {
                                        ReceiveTaoBi();
                                    } else {
                                        startActivity(new Intent(activity, LoginActivity.class));
                                    }
                                }
                            });
                        }
                    } else if (isReceive == 1) {
                        // Once the reward is claimed, the button stays clickable only to show the
                        // already-received tip, and that tap disables it.
                        tv_receive_taobi.setClickable(true);
                        tv_receive_taobi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_receive_taobi.setClickable(false);
                                showTips("您已经领过该奖励了");
                            }
                        });
                    }
                } else if (isPhotoDetail == 1) {
                    // On the comment tab the reward cannot be claimed, whatever the other flags
                    // say.
                    tv_receive_taobi.setClickable(false);
                    tv_receive_taobi.setTextColor(getResources().getColor(R.color.taobitext));
                    tv_receive_taobi.setBackgroundColor(getResources().getColor(R.color.gray2));
                }
            }
        });

        // Runs last so that all views and listeners exist before the response fills them.
        getServiceDetail();

    }

    /**
     * Claims the ad's coin reward for the logged-in user. On code 1 it sets isReceive, greys the
     * button and flags the application for refresh; any other code shows the server message.
     * Callers check the login first, because sp.getUser() supplies the uid.
     */
    private void ReceiveTaoBi(){
        map.clear();
        map.put("adv_id", adv_id);
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Adv.GetAdvRewardCoin", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                if (data.getCode() == 1) {
                    isReceive = 1;
                    tv_receive_taobi.setClickable(false);
                    tv_receive_taobi.setTextColor(getResources().getColor(R.color.taobitext));
                    tv_receive_taobi.setBackgroundColor(getResources().getColor(R.color.gray2));
                    showTips("领取成功");
                    // Flags the application for refresh; the same value 1 is also set after an
                    // add-to-cart reply.
                    app.setNeedRefresh(1);
                } else {
                    showTips(data.getMsg());
                }
            }
        });
    }

    /**
     * 获取详情
     */
    private void getServiceDetail() {
        // Requests the ad goods detail with goods_id and adv_id, adding uid when logged in. A
        // loading dialog covers the request and is dismissed on both outcomes; a reply code other
        // than 1 leaves the page unfilled and shows no message.
        map.clear();
        map.put("goods_id", goods_id);
        map.put("adv_id", adv_id);
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Adv.GetAdvGoodsDetail", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ServiceDetail.InfoBean info = GsonUtil.GsonToBean(data.getInfoData(), ServiceDetail.InfoBean.class);
                    // The reward button label shows the coin amount from the response.
                    tv_receive_taobi.setText("领取" + info.getCoin() + "桃币");
                    goods_share_url = info.getGoods_share_url();
                    goods_share_desc = info.getGoods_share_desc();
                    goods_share_title = info.getGoods_share_title();
                    picUrl = info.getGoods_picture();
                    good_name = info.getGoods_info().getGoods_name();
                    good_prices = info.getGoods_info().getPrice();
                    good_no = info.getGoods_info().getGoods_id();
                    goodsNatureBeen = info.getGoods_nature();
                    listsSkuPic = info.getSku_pic();
                    // SKU pictures and attribute texts are appended, not replaced. The detail
                    // request runs once per activity, from initView, so the lists hold a single
                    // copy.
                    for (int j = 0; j < listsSkuPic.size(); j++) {
                        attrImages.add(listsSkuPic.get(j).getPicture());
                        attrList.add(listsSkuPic.get(j).getAttr_value_items());
                    }
                    shop_id = info.getShop_info().getShop_id();
                    ServiceDetail.InfoBean.GoodsInfoBean goods_info = info.getGoods_info();
                    stock = goods_info.getStock();
                    ServiceDetail.InfoBean.ShopInfoBean shop_info = info.getShop_info();
                    // The goods info is kept in goods_infoTemp; the marquee, goods and shop
                    // sections are then filled from the response.
                    goods_infoTemp = goods_info;
                    configVerticalMarquee(goods_info);
                    configForGoods(goods_info);
                    configForShop(shop_info);

                }
            }
        });
    }

    /**
     * Last goods info received from the detail request.
     */
    private ServiceDetail.InfoBean.GoodsInfoBean goods_infoTemp;

    /**
     * Rotates the goods news through a floating window tagged Advertisement. Each message is the
     * user name, a comma and the title; a single news entry is added twice, so the rotation always
     * has two items. Any earlier timer and floating window are stopped first, so calling this
     * again does not stack rotations.
     */
    private void configVerticalMarquee(final ServiceDetail.InfoBean.GoodsInfoBean goods_info) {
        final List<String> messages = new ArrayList<>();
        List<ServiceDetail.InfoBean.NewsBean> news = goods_info.getNews();
        for (int i = 0; i < news.size(); i++) {
            messages.add(news.get(i).getNews_user()+","+news.get(i).getNews_title());
            if (news.size() == 1) {
                messages.add(news.get(i).getNews_user()+","+news.get(i).getNews_title());
            }
        }
        if (timeUtils != null) {
            timeUtils.cancle();
        }

        if (EasyFloat.isShow(this, "Advertisement")) {
            EasyFloat.dismiss(this, "Advertisement");
        }

        timeUtils = new TimerUtil(new TimerUtil.TaskListener() {
            @Override
            public void taskCallBack() {
                // Each timer callback builds and shows the floating window for the current
                // activity only, at x 0 and y 300, with dragging off, and then fills its text
                // view.
                EasyFloat.with(AdvertisementDetail2Activity.this)
                        .setLayout(R.layout.float_window)
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setTag("Advertisement")
                        .setDragEnable(false)
                        .setAnimator(new EasyFloatAnimator())
                        .setLocation(0, 300)
                        .show();

                TextView tvFloat = EasyFloat.getFloatView(
                        AdvertisementDetail2Activity.this,
                        "Advertisement").findViewById(R.id.tvFloat);

                // Wraps the index back to 0 once it reaches the list size; with two messages the
                // callbacks show index 0, 1, 0, 1.
                if (indexMessage == messages.size() || indexMessage > messages.size()) {
                    indexMessage = 0;
                }
                // An empty list or an empty message hides the text and dismisses the window for
                // this callback.
                if (!messages.isEmpty() && messages.get(indexMessage) != null && messages.get(indexMessage).length()>0) {
                    tvFloat.setVisibility(View.VISIBLE);
                    tvFloat.setText(messages.get(indexMessage));
                } else {
                    tvFloat.setVisibility(View.GONE);
                    if (EasyFloat.isShow(AdvertisementDetail2Activity.this, "Advertisement")) {
                        EasyFloat.dismiss(AdvertisementDetail2Activity.this, "Advertisement");
                    }
                }
                indexMessage++;

                // Each shown message is dismissed 4000 ms later, so the window appears for that
                // long on every callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (EasyFloat.isShow(AdvertisementDetail2Activity.this, "Advertisement")) {
                            EasyFloat.dismiss(AdvertisementDetail2Activity.this, "Advertisement");
                        }
                    }
                }, 4000);
            }
        }, 0, 8000);
        timeUtils.ww();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fills the shop card with the address, name and logo from the detail response.
     */
    private void configForShop(ServiceDetail.InfoBean.ShopInfoBean shop_info) {
        tv_shop_address.setText(shop_info.getShop_address());
        tv_shop_name.setText(shop_info.getShop_name());
        Glide.with(this).load(shop_info.getShop_logo() + "").into(iv_shop_logo);
    }

    /**
     * Fills the goods section from the detail: title, prices, sales, rating, commission, purchase
     * limit, freight, deduction, banner and description. Price, commission value and star are
     * parsed directly with parseDouble or parseFloat, so the response must carry number text for
     * them.
     */
    private void configForGoods(ServiceDetail.InfoBean.GoodsInfoBean goods_info) {
        //商品标题
        tv_goods_name.setText(goods_info.getGoods_name());
        //商品价格
        tv_now_price.setText(goods_info.getPrice());
        // Strikes through the market price and keeps the text antialiased.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
        tv_old_price.setText(String.format("%s%s", "¥", goods_info.getMarket_price()));
        tv_have_buy_count.setText(String.format("%s人购买", goods_info.getSales()));
        tv_advertisement_score.setText(String.format("%s评分", goods_info.getStar()));
        tv_freight.setText(String.format("运费：%s元", goods_info.getDelivery_money()));
        // An is_commission of 0 hides the earning badge.
        if (goods_info.getIs_commission().equals("0")) {
            tvYongJin.setVisibility(View.GONE);
        } else {
            // Commission is price times the commission value, formatted to two decimals; price 199
            // and value 0.1 give 19.90, shown as earn ¥19.90.
            Double price = Double.parseDouble(goods_info.getPrice());
            Double valDouble = Double.parseDouble(goods_info.getIs_commission_val());
            //计算佣金
            String svp = String.format("%.2f", price * valDouble);
            tvYongJin.setVisibility(View.VISIBLE);
            tvYongJin.setText(String.format("赚%s%s", "¥", svp));
        }
        //限购
        String is_limit = goods_info.getIs_limit();
        String is_limit_val = goods_info.getIs_limit_val();
        // An is_limit of 0 means no limit; any other value shows the is_limit_val count in the
        // label.
        if (is_limit.equals("0")) {
            tv_limit_buy.setVisibility(View.GONE);
        } else {
            tv_limit_buy.setVisibility(View.VISIBLE);
            tv_limit_buy.setText("限购" + is_limit_val + "件");
        }
        //运费
        String delivery_money = goods_info.getDelivery_money();
        // An empty delivery fee counts as 0. A zero fee shows 0.00 with a remote-area note, and
        // any other fee is shown as sent. tvFreight and tv_freight are bound to the same view, so
        // this text replaces the one set above.
        double dou = Double.parseDouble(delivery_money.length() == 0 ? "0" : delivery_money);
        if (dou == 0) {
            tvFreight.setText(String.format("运费：%s", "0.00元(偏远地区除外)"));
        } else {
            tvFreight.setText(String.format("运费：%s元", delivery_money));
        }
        //优惠券
        String user_peach_num = goods_info.getUser_peach_num();
        String is_coupon = goods_info.getIs_coupon();
        String is_coupon_val = goods_info.getIs_coupon_val();
        // With no coupon, the label shows the user's peach deduction, or is hidden when that
        // amount is 0. With a coupon, the label shows the coupon value instead.
        if (is_coupon.equals("0")) {//桃子抵金额
            tv_tao_zi_dai_jin.setVisibility(View.GONE);
            if (!"0".equals(user_peach_num)) {
                tv_tao_zi_dai_jin.setVisibility(View.VISIBLE);
                tv_tao_zi_dai_jin.setText(String.format("桃子抵%s%s", "¥", user_peach_num));
            } else {
                tv_tao_zi_dai_jin.setVisibility(View.GONE);
            }
        } else {
            tv_tao_zi_dai_jin.setVisibility(View.VISIBLE);
            tv_tao_zi_dai_jin.setText(String.format("代金券抵%s%s", "¥", is_coupon_val));
        }
        "0".equals(goods_info.getUser_peach_num());
        // The star text must parse as a float.
        sbv_star.setStarRating(Float.parseFloat(goods_info.getStar()));
        //顶部轮播
        final List<String> goods_img_list = goods_info.getGoods_img_list();
        advertisement_detail_banner.setImages(goods_img_list);
        advertisement_detail_banner.setImageLoader(new BannerImageVideoLoad());
        // The player show type is set to -4 here, again in each bannerVideo callback, and again in
        // onRestart.
        if (GSYVideoType.getShowType() != -4) {
            GSYVideoType.setShowType(-4);
        }
        // The banner reports its video view, its playback positions and its cover image through
        // these callbacks.
        advertisement_detail_banner.setBannerVideo(new BannerVideo() {
            @Override
            public void bannerVideo(final CustomUiVideo videoSimpleCustoms) {
                // The reported video view is kept in player so onPause, onResume and onBackPressed
                // can reach it.
                player = videoSimpleCustoms;
                GSYVideoType.setShowType(-4);
                bannerPosition = sharedPreferencesUtil.getInt("banner_play_position", 0);
                // Tapping the video opens the full-screen carousel at slide 0 with the current
                // playback position, then pauses the inline player.
                player.setRootClick(new CustomUiVideo.RootClick() {
                    @Override
                    public void onRootClickListener() {
                        goToDetailTopCarousel(player, (ArrayList<String>) goods_img_list, 0);
                        player.onVideoPause();
                    }
                });
                player.setThumbImageClick(new CustomUiVideo.ThumbImageClick() {
                    @Override
                    public void onThumbImageClickListener() {
                        goToDetailTopCarousel(player, (ArrayList<String>) goods_img_list, 0);
                    }
                });
                // When the video ends, dur goes back to 0 and the start image shows again.
                player.setVideoAllCallBack(new BannerVideoCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        dur = 0;
                        player.imageStart();
                    }
                });
            }

            @Override
            public void bannerVideoDuration(final CustomUiVideo videoSimpleCustoms, int duration1, int state) {
                int duration = duration1;
                dur = duration;
                if (state == 1) {//暂停后滑动回来播放
                    if (duration > 0) {
                        videoSimpleCustoms.setUp(goods_img_list.get(0), true, "");
                        advertisement_detail_banner.showVideoImageView(videoSimpleCustoms, duration);
                        VideoOptionModel videoOptionModel =
                                new VideoOptionModel(4, "seek-at-start", duration);
                        List<VideoOptionModel> list1 = new ArrayList<>();
                        list1.add(videoOptionModel);
                        GSYVideoManager.instance().setOptionModelList(list1);
                        videoSimpleCustoms.setSeekOnStart(dur);
                        videoSimpleCustoms.startPlayLogic();
                    } else {
                        advertisement_detail_banner.showVideoImageView(videoSimpleCustoms, 0);
                    }
                } else {
                    videoSimpleCustoms.onVideoPause();
                }
            }

            @Override
            public void displayImageView(boolean isFirstPic, ImageView imageView) {
                // The cover for the video slot uses the second entry when the list has two or
                // more, otherwise the first; for [video, a.jpg] it shows a.jpg.
                if (isFirstPic) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (goods_img_list.size() > 1) {
                        Glide.with(AdvertisementDetail2Activity.this).load(goods_img_list.get(1)).placeholder(R.mipmap.lbtzw).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    } else {
                        Glide.with(AdvertisementDetail2Activity.this).load(goods_img_list.get(0)).placeholder(R.mipmap.lbtzw).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    }
                }
            }
        });
        // Tapping an image slide opens the carousel at that slide with no playback position.
        advertisement_detail_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                goToDetailTopCarousel(null, (ArrayList<String>) goods_img_list, position);
            }
        });
        advertisement_detail_banner.start();
        // After start, the banner's own video view gets the same thumbnail, tap and completion
        // handlers as in bannerVideo; on completion it also resets the video image view to
        // position 0.
        advertisement_detail_banner.getVideoView().setThumbImageClick(new CustomUiVideo.ThumbImageClick() {
            @Override
            public void onThumbImageClickListener() {
                goToDetailTopCarousel(advertisement_detail_banner.getVideoView(), (ArrayList<String>) goods_img_list, 0);
            }
        });
        advertisement_detail_banner.getVideoView().setRootClick(new CustomUiVideo.RootClick() {
            @Override
            public void onRootClickListener() {
                goToDetailTopCarousel(advertisement_detail_banner.getVideoView(), (ArrayList<String>) goods_img_list, 0);
                advertisement_detail_banner.getVideoView().onVideoPause();
            }
        });
        advertisement_detail_banner.getVideoView().setVideoAllCallBack(new BannerVideoCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                dur = 0;
                advertisement_detail_banner.showVideoImageView(advertisement_detail_banner.getVideoView(), (int) dur);
                advertisement_detail_banner.getVideoView().imageStart();
            }
        });
        // 商品详情
        List<String> gooddetail_img = goods_info.getGoods_detail_img_list();
        ll_detail.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.GONE);
        ym_service_detail_lv_attr.setAdapter(new CollageGoodsPhotoDetailAdapter(activity,gooddetail_img));
        // The description is rendered as HTML. Inline images come from MyImageGetter, which loads
        // them after the text has been set.
        if (TextUtils.isEmpty(goods_info.getDescription())) {
            tvDesc2.setVisibility(View.GONE);
        } else {
            MyImageGetter imgGetter = new MyImageGetter();
            Spanned spanned = Html.fromHtml(goods_info.getDescription(), imgGetter, null);
            tvDesc2.setText(spanned);
        }

    }

    /**
     * Opens DetailTopCarouselActivity with the image list and the start slide. The current
     * playback position is added only when a player is passed, so slide taps from the banner
     * listener carry none.
     */
    private void goToDetailTopCarousel(CustomUiVideo player, ArrayList<String> goods_img_list, int bannerId) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("bannerImages", goods_img_list);
        intent.putExtra("bannerId", bannerId);
        intent.setClass(this, DetailTopCarouselActivity.class);
        if (player != null) {
            intent.putExtra("playPosition", player.getCurrentPositionWhenPlaying());
        }
        startActivity(intent);
    }

    /**
     * 获取评价列表
     */
    private void getCommentList() {
        // Fetches evaluations for the goods with the current type filter, adding uid when logged
        // in. Code 1 fills the counts and the list; other codes show nothing.
        map.clear();
        map.put("goods_id", goods_id);
        map.put("type", type);
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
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
                    ServiceEvaluate.InfoBean info = GsonUtil.GsonToBean(data.getInfoData(), ServiceEvaluate.InfoBean.class);
                    configForComment(info);
                }
            }
        });
    }

    /**
     * Writes the four counts into the tabs in the order all, good, middle, bad, matching the tab
     * labels; the array has one entry for each of the four tabs built in initView. A new adapter
     * replaces the list on every load.
     */
    private void configForComment(ServiceEvaluate.InfoBean info) {
        String[] types = {info.getEvaluate_num(), info.getHao_num(), info.getZhong_num(), info.getCha_num()};
        for (int i = 0; i < ym_service_detail_tab.getTabCount(); i++) {
            TabLayout.Tab tab = ym_service_detail_tab.getTabAt(i);
            View customView = tab.getCustomView();
            TextView item_tab_tv_count = customView.findViewById(R.id.item_tab_tv_count);
            item_tab_tv_count.setText(types[i]);
        }
        lv_collage_goods_comment.setAdapter(new CollageDetailCommentAdapter(info.getList()));
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    public void ToolBarRightListener() {
        super.ToolBarRightListener();
        if (!sp.isLogin()) {
            showTips("您还未登录！");
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("flag", "YmServiceDetail");
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_shop:
                if(!sp.isLogin()){
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                }else {
                    getChartInfo();
                }
                break;
            case R.id.tv_photo_detail:
                // The photo tab sets isPhotoDetail to 0, so the scroll listener can enable the
                // reward again.
                isPhotoDetail = 0;
                tv_photo_detail.setTextColor(getResources().getColor(R.color.newcolor));
                photo_view.setVisibility(View.VISIBLE);
                ll_detail.setVisibility(View.VISIBLE);
                tv_comment.setTextColor(Color.parseColor("#555555"));
                comment_view.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
                break;
            case R.id.tv_comment:
                // The comment tab sets isPhotoDetail to 1, which greys the reward button on the
                // next scroll, and reloads comments for the current type.
                isPhotoDetail = 1;
                tv_photo_detail.setTextColor(Color.parseColor("#555555"));
                photo_view.setVisibility(View.GONE);
                ll_detail.setVisibility(View.GONE);
                tv_comment.setTextColor(getResources().getColor(R.color.newcolor));
                comment_view.setVisibility(View.VISIBLE);
                ll_comment.setVisibility(View.VISIBLE);
                getCommentList();
                break;
            case R.id.tv_shop_hospital:
                Intent intent1=new Intent(activity, YmOrgDetailActivity.class);
                intent1.putExtra("shop_id",shop_id);
                startActivity(intent1);
                break;
            case R.id.tv_buy_now:
            // Buy-now and add-to-cart open the same spec dialog, which offers both actions.
            case R.id.ll_advertisement_add_car:
                if(!sp.isLogin()){
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                }else {
                    showSelectStyleDialog();
                }
                break;

        }
    }

    /**
     * Supplies drawables for img tags in the description. Each call returns an empty HtmlDrawable
     * at once and fills it when Glide delivers the bitmap; re-setting the text afterwards lays out
     * the TextView again with the new bounds.
     */
    class MyImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String s) {
            final HtmlDrawable urlDrawable = new HtmlDrawable();
            Glide.with(activity).asBitmap()
                    .load(s).placeholder(R.drawable.zwt)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Each image is scaled to the screen width; the height argument does
                            // not affect zoom.
                            int width = getWindowManager().getDefaultDisplay().getWidth();
                            int height = getWindowManager().getDefaultDisplay().getHeight();
                            Bitmap bitmap = zoom(resource, width, height);
                            urlDrawable.bitmap = bitmap;
                            // Tracked so onDestroy can recycle it.
                            bitmaps.add(bitmap);
                            urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            tvDesc2.invalidate();
                            tvDesc2.setText(tvDesc2.getText());

                        }
                    });
            return urlDrawable;
        }
    }

    /**
     * Lists evaluation entries. getCount follows the list, and rows are reused through a
     * ViewHolder stored in the view tag.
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder=null;
            if (view == null) {
                view= LayoutInflater.from(activity).inflate(R.layout.item_collage_detail_comment, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.item_ym_service_comment_tv_nick.setText(list.get(i).getMember_name());
            Glide.with(activity)
                    .load("" + list.get(i).getUser_headimg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(activity))
                    .into(viewHolder.item_ym_service_comment_iv_img);
            viewHolder.item_ym_service_comment_tv_sku_name.setText(list.get(i).getSku_name());
            viewHolder.item_ym_service_comment_tv_content.setText(list.get(i).getContent());
            viewHolder.item_ym_service_comment_tv_time.setText(list.get(i).getAddtime());
            // The scores text must parse as a float.
            viewHolder.item_ym_service_comment_rb.setStarRating(Float.parseFloat(list.get(i).getScores()));

            // The reply label and text appear only when the shop's first explanation is non-empty.
            // Otherwise the text is cleared, because a reused row may still hold an older reply.
            if (TextUtils.isEmpty(list.get(i).getExplain_first())) {
                viewHolder.item_ym_service_comment_tv.setVisibility(View.GONE);
                viewHolder.item_ym_service_comment_tv_reply.setVisibility(View.GONE);
                viewHolder.item_ym_service_comment_tv_reply.setText("");
            } else {
                viewHolder.item_ym_service_comment_tv.setVisibility(View.VISIBLE);
                viewHolder.item_ym_service_comment_tv_reply.setVisibility(View.VISIBLE);
                viewHolder.item_ym_service_comment_tv_reply.setText(list.get(i).getExplain_first());
            }
            final List<ServiceEvaluate.InfoBean.ListBean.ImageBean> imgs = list.get(i).getImage();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.item_ym_service_comment_gv.getLayoutParams();
            // The picture grid adapter is given the grid's horizontal margins, left plus right.
            YmServiceDetailCommentPicAdapter adapter = new YmServiceDetailCommentPicAdapter(activity, imgs, layoutParams.leftMargin + layoutParams.rightMargin);
            viewHolder.item_ym_service_comment_gv.setAdapter(adapter);
            viewHolder.item_ym_service_comment_ll.setVisibility(View.VISIBLE);

            viewHolder.item_ym_service_comment_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                    // Opens a full-screen dialog with a swipeable view of the row's pictures,
                    // starting from the tapped one.
                    final Dialog dialog = new Dialog(activity, R.style.My_dialog2);
                    View view1 = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_pic, null);
                    bigphotoimgs.clear();
                    // Rotates the pictures so the tapped one comes first: pictures a, b, c tapped
                    // at 1 become b, c, a.
                    for (int j = i1; j < imgs.size(); j++) {
                        bigphotoimgs.add(imgs.get(j).getImg());
                    }
                    for (int j = 0; j < i1; j++) {
                        bigphotoimgs.add(imgs.get(j).getImg());
                    }
                    com.youth.banner.Banner dialog_comment_pic_banner = view1.findViewById(R.id.dialog_comment_pic_banner);
                    dialog_comment_pic_banner.setImages(bigphotoimgs);
                    dialog_comment_pic_banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, final ImageView imageView) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            Glide.with(activity).asBitmap()
                                    .load("" + path).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            int w = resource.getWidth();
                                            int h = resource.getHeight();
                                            // Height keeps the aspect ratio at screen width: an
                                            // 800 by 600 image on a 1080 px screen becomes 1080 by
                                            // 810.
                                            int height = width * h / w;
                                            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                                            params.height = height;
                                            params.width = width;
                                            imageView.setLayoutParams(params);
                                            imageView.setImageBitmap(resource);
                                        }
                                    });
                        }
                    });
                    dialog_comment_pic_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    dialog_comment_pic_banner.setIndicatorGravity(BannerConfig.LEFT);
                    dialog_comment_pic_banner.isAutoPlay(false);
                    dialog_comment_pic_banner.start();
                    // Tapping a picture closes the dialog.
                    dialog_comment_pic_banner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentView(view1);
                    Window dilogWindow = dialog.getWindow();
                    WindowManager.LayoutParams params = dilogWindow.getAttributes();
                    dilogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    windowManager.getDefaultDisplay();
                    // The dialog fills the screen and closes on an outside touch.
                    params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    dilogWindow.setAttributes(params);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            });
            return view;
        }
        /**
         * Caches the row's views, looked up once per inflated row.
         */
        class ViewHolder{
            public View rootView;
            public ImageView item_ym_service_comment_iv_img;
            public TextView item_ym_service_comment_tv_nick;
            public StarBarView item_ym_service_comment_rb;
            public TextView item_ym_service_comment_tv_time;
            public TextView item_ym_service_comment_tv_content;
            public MyGridView item_ym_service_comment_gv;
            public TextView item_ym_service_comment_tv,item_ym_service_comment_tv_reply;
            public LinearLayout item_ym_service_comment_ll;
            public TextView item_ym_service_comment_tv_sku_name;


            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.item_ym_service_comment_iv_img = (ImageView) rootView
                        .findViewById(R.id.item_ym_service_comment_iv_img);
                this.item_ym_service_comment_tv_nick = (TextView) rootView
                        .findViewById(R.id.item_ym_service_comment_tv_nick);
                this.item_ym_service_comment_rb = (StarBarView) rootView
                        .findViewById(R.id.item_ym_service_comment_rb);
                this.item_ym_service_comment_tv_time = (TextView) rootView
                        .findViewById(R.id.item_ym_service_comment_tv_time);
                this.item_ym_service_comment_tv_content = (TextView) rootView
                        .findViewById(R.id.item_ym_service_comment_tv_content);
                this.item_ym_service_comment_gv = (MyGridView) rootView
                        .findViewById(R.id.item_ym_service_comment_gv);
                this.item_ym_service_comment_tv = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv);

                item_ym_service_comment_tv_reply = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv_reply);
                item_ym_service_comment_tv_sku_name = (TextView) rootView.findViewById(R.id.item_ym_service_comment_tv_sku_name);
                item_ym_service_comment_ll = (LinearLayout) rootView.findViewById(R.id.item_ym_service_comment_ll);
            }
        }
    }
    /**
     * Scales the bitmap uniformly so its width becomes screenWidth; screenHight is not used. For
     * example, 540 by 300 on a 1080 px wide screen gives scale 2 and a 1080 by 600 result.
     */
    private Bitmap zoom(Bitmap bitmap, int screenWidth, int screenHight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = screenWidth / (float) w;  // 缩放比例
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); // 设置缩放倍数
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return b;
    }

    /**
     * Builds the bottom spec dialog: a header with name, price, number and picture, the spec list,
     * a quantity counter, and add-to-cart and buy buttons. A spec selection updates the shared
     * picUrl, sku_id and stock, and the buttons read them through the stock check before posting.
     */
    private void showSelectStyleDialog() {
        final Dialog dialog = new Dialog(this, R.style.My_dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_detail_layout1, null);
        Button dialog_btn_ok = (Button) inflate.findViewById(R.id.dialog_btn_ok);
        Button dialog_btn_buy = (Button) inflate.findViewById(R.id.dialog_btn_buy);
        TextView dialog_tv_dismiss = (TextView) inflate.findViewById(R.id.dialog_tv_dismiss);
        ImageView dialog_iv_img = (ImageView) inflate.findViewById(R.id.dialog_iv_img);
        TextView dialog_tv_title = (TextView) inflate.findViewById(R.id.dialog_tv_title);
        TextView dialog_tv_price = (TextView) inflate.findViewById(R.id.dialog_tv_price);
        TextView dialog_tv_goods_num = (TextView) inflate.findViewById(R.id.dialog_tv_goods_num);
        final MyListView dialog_lv = inflate.findViewById(R.id.dialog_lv);
        TextView tv_minus = inflate.findViewById(R.id.tv_minus);
        // Stored in the tvNum field so PostBuyNow can reset the quantity.
        tvNum = inflate.findViewById(R.id.tv_num);
        TextView tv_plus = inflate.findViewById(R.id.tv_plus);
        dialog_tv_title.setText(good_name);
        dialog_tv_price.setText(good_prices);
        dialog_tv_goods_num.setText( "商品编号：" + good_no);
        Glide.with(this).load("" + picUrl).placeholder(R.drawable.zwt).into(dialog_iv_img);

        // The spec adapter gets the nature list, the goods id and the SKU pictures, and reports a
        // chosen spec, or null, through the listener below.
        DialogLvAdapter1 dialogLvAdapter1 = new DialogLvAdapter1(activity, goodsNatureBeen,goods_id, listsSkuPic);
        dialog_lv.setAdapter(dialogLvAdapter1);
        dialogLvAdapter1.setOnGoodsAttrInfoListener(new DialogLvAdapter1.GoodsAttrInfoListener() {
            @Override
            public void getGoodsAttrInfo(GoodsAttrInfo.InfoBean info,int dataSize, int flag) {
                goodsattrinfo = info;
                datasize = dataSize;
                // A null info still records datasize and the null selection but leaves the header
                // as it was. Otherwise picUrl, sku_id and stock take the chosen spec's values; the
                // local goods_id shown in the header does not change the goods_id field used in
                // requests.
                if (goodsattrinfo != null) {
                    //商品编号
                    String goods_id = info.getGoods_id();
                    //商品图片
                    picUrl = info.getPicture();
                    //商品规格
                    sku_id = info.getSku_id();
                    //商品名称
                    String sku_name = info.getSku_name();
                    //商品库存
                    stock = info.getStock();
                    //商品价格
                    String price = info.getPrice();
                    dialog_tv_goods_num.setText( "商品编号：" + goods_id );
                    dialog_tv_price.setText(price);
                    Glide.with(activity).load("" + picUrl).placeholder(R.drawable.zwt).into(dialog_iv_img);
                }
            }

        });

        tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = tvNum.getText().toString();
                if (!TextUtils.isEmpty(s) && s != null) {
                    int count = Integer.parseInt(s);
                    // The quantity never goes below 1: at 1 the minus control is disabled instead
                    // of decrementing, and the plus control enables it again.
                    if (count == 1) {
                        tv_minus.setClickable(false);
                    } else {
                        tv_minus.setClickable(true);
                        count--;
                    }
                    tvNum.setText(String.valueOf(count));
                }
            }
        });
        tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_minus.setClickable(true);
                String s = tvNum.getText().toString();
                if (!TextUtils.isEmpty(s) && s != null) {
                    int count = Integer.parseInt(s);
                    count++;
                    tvNum.setText(String.valueOf(count));
                }
            }
        });

        dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens without a login. With no spec chosen, a non-zero spec count asks
                // the user to choose one, while goods with no specs go straight to the stock
                // check.
                if(sp.isLogin()){
                    String goods_num = tvNum.getText().toString();
                    if (goodsattrinfo != null) {
                        judgeStockAndAddCart(goods_num, dialog);
                    } else {
                        if (datasize != 0) {
                            showTips("请选择规格");
                        } else {
                            judgeStockAndAddCart(goods_num, dialog);
                        }
                    }
                }
            }
        });
        dialog_btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gating as the add-to-cart button, leading to the buy-now check instead.
                if(sp.isLogin()){
                    String goods_num = tvNum.getText().toString();
                    if (goodsattrinfo != null) {
                        judgeStockAndBuyNow(goods_num, dialog);
                    } else {
                        if (datasize != 0) {
                            showTips("请选择规格");
                        } else {
                            judgeStockAndBuyNow(goods_num, dialog);
                        }
                    }
                }
            }
        });
        dialog_iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the product picture large: a swipeable banner of all SKU pictures when any
                // exist, otherwise the single picUrl image.
                final Dialog dialog = new Dialog(activity, R.style.My_dialog2);
                int selectedPosition = 0;
                // The start position is the matching index plus one, or 0 when picUrl matches no
                // SKU picture; a match at index 2 gives 3.
                for (int i = 0; i < attrImages.size(); i++) {
                    if (attrImages.get(i).equals(picUrl)) {
                        selectedPosition = i + 1;
                        break;
                    }
                }
                if (attrImages.size() > 0) {
                    View inflate = LayoutInflater.from(AdvertisementDetail2Activity.this).inflate(R.layout.dialog_big_pic_banner, null);
                    final BannerVideoImage big_pic_banner = inflate.findViewById(R.id.iv_big_pic_banner);
                    big_pic_banner.setCurrentItem(selectedPosition);
                    big_pic_banner.setImages(attrImages);
                    big_pic_banner.setImageLoader(new BannerImageVideoDetailLoad());
                    big_pic_banner.start();
                    dialog.setContentView(inflate);
                    Window dilogWindow = dialog.getWindow();
                    WindowManager.LayoutParams params = dilogWindow.getAttributes();
                    dilogWindow.setGravity(Gravity.BOTTOM);
                    //获得手机屏幕的宽高
                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    display.getMetrics(metrics);
                    params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    dilogWindow.setAttributes(params);
                    dialog.setCanceledOnTouchOutside(true);

                    big_pic_banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    View inflate = LayoutInflater.from(AdvertisementDetail2Activity.this).inflate(R.layout.dialog_big_pic, null);
                    ImageView dialog_iv_img = inflate.findViewById(R.id.iv_big_pic);
                    Glide.with(AdvertisementDetail2Activity.this).load("" + picUrl).placeholder(R.drawable.zwt).into(dialog_iv_img);

                    dialog.setContentView(inflate);
                    Window dilogWindow = dialog.getWindow();
                    WindowManager.LayoutParams params = dilogWindow.getAttributes();
                    dilogWindow.setGravity(Gravity.BOTTOM);
                    //获得手机屏幕的宽高
                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    display.getMetrics(metrics);
                    params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    dilogWindow.setAttributes(params);
                    // The single image is sized to the screen width with a wrapped height, and
                    // capped at the screen width in both directions.
                    int w = metrics.widthPixels;
                    ViewGroup.LayoutParams params1 = dialog_iv_img.getLayoutParams();
                    params1.width = w;
                    params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialog_iv_img.setLayoutParams(params1);
                    dialog_iv_img.setMaxWidth(w);
                    dialog_iv_img.setMaxHeight(w);
                    dialog.setCanceledOnTouchOutside(true);
                    // Tapping the image closes the dialog.
                    dialog_iv_img.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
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
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window dilogWindow = dialog.getWindow();
        dilogWindow.setGravity(Gravity.BOTTOM);
        dilogWindow.setWindowAnimations(R.style.dialog_anim); // 添加动画
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dilogWindow.getAttributes();
        // The spec dialog spans the full width and 70 percent of the display height, for example
        // 1344 px on a 1920 px display.
        p.height = (int) (d.getHeight() * 0.7); // 高度
        p.width = d.getWidth(); // 宽度
        dilogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Posts the purchase only when the quantity does not exceed the stock, both compared as ints;
     * 3 against 2 shows the shortage tip. stock comes from the detail or from the chosen spec and
     * must hold integer text. An empty quantity does nothing.
     */
    private void judgeStockAndBuyNow(String goods_num, Dialog dialog1) {
        if (!TextUtils.isEmpty(goods_num) && goods_num != null) {
            if (Integer.parseInt(goods_num) > Integer.parseInt(stock)) {
                showTips("库存不足！");
            } else {
                PostBuyNow(Integer.parseInt(goods_num), dialog1);
            }
        }
    }
    /**
     * 立即购买
     */
    private void PostBuyNow(final int goods_num, final Dialog dialog1) {
        // Sends the user, shop, goods, quantity, sku and ad ids to the buy-now service. On code 1
        // it opens AffirmOrderActivity with the parsed order info and the same ids, then closes
        // the spec dialog.
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        map.put("shop_id", shop_id);
        map.put("goods_id", goods_id);
        map.put("goods_num", goods_num);
        map.put("sku_id", sku_id);
        map.put("adv_id", adv_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.PostBuyNow", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    PostBuyNow.InfoBean info = GsonUtil.GsonToBean(data.getInfoData(), PostBuyNow.InfoBean.class);
                    Intent intent = new Intent(activity, AffirmOrderActivity.class);
                    intent.putExtra("tag", "YmServiceDetail");
                    intent.putExtra("PostBuyNow", info);
                    intent.putExtra("user_id", sp.getUser().getUid());
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("goods_num", goods_num);
                    intent.putExtra("sku_id", sku_id);
                    startActivity(intent);
                    dialog1.dismiss();
                } else if (data.getCode() == 0 && data.getMsg().contains("限购")) {
                    showTips(data.getMsg());
                    if (tvNum != null) {
                        tvNum.setText("1");
                    }
                } else {
                    showTips(data.getMsg());
                }
            }
        });
    }
    /**
     * Same stock check as buying, but the spec dialog closes right after the cart request is sent,
     * without waiting for the reply.
     */
    private void judgeStockAndAddCart(String goods_num, Dialog dialog) {
        if (!TextUtils.isEmpty(goods_num) && goods_num != null) {
            if (Integer.parseInt(goods_num) > Integer.parseInt(stock)) {
                showTips("库存不足！");
            } else {
                PostAddCart(goods_num);
                dialog.dismiss();
            }
        }
    }

    /**
     * 加入购物车
     */
    private void PostAddCart(String goods_num) {
        // Posts the cart addition with the goods, quantity, sku, user and shop ids.
        map.clear();
        map.put("goods_id", goods_id);
        map.put("goods_num", goods_num);
        map.put("sku_id", sku_id);
        map.put("user_id", sp.getUser().getUid());
        map.put("shop_id", shop_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.PostAddCart", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                // Every reply flags the application for refresh and shows the server message,
                // whatever its code.
                app.setNeedRefresh(1);
                dialog.dismiss();
                showTips(data.getMsg());
            }
        });
    }

    /**
     * 联系商家
     */
    private void   getChartInfo() {
        // Asks the chat service how to contact the shop. A contact_type of 0 opens the dialer with
        // the shop's mobile number; any other value opens ContactUsActivity with the returned url.
        map.clear();
        map.put("shop_id", shop_id);
        map.put("uid", sp.getUser().getUid());
        final Dialog dialog =	MyDialogUtils.createLoadingDialog(activity,"正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Chart.ChartInfo", map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity,"网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if(data.getCode()==1){
                    ChartInfoData.InfoBean info=GsonUtil.GsonToBean(data.getInfoData(), ChartInfoData.InfoBean.class);
                    if("0".equals(info.getContact_type())){
                        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+info.getMobile()));
                        startActivity(dialIntent);
                    }else{
                        Intent intent=new Intent(activity, ContactUsActivity.class);
                        intent.putExtra("url",info.getUrl());
                        startActivity(intent);
                    }
                }else {
                    MyUtils.showToast(activity,data.getMsg());
                }
            }
        });
    }

    /**
     * Shows the bottom share sheet. The four option views map to platform ids 1 to 4 for
     * sharePlatform, and every tap, cancel included, dismisses the sheet.
     */
    public void share() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.customshare_layout, null);
        final Dialog bottomDialog = new Dialog(this, R.style.common_dialog);
        bottomDialog.setContentView(inflate);
        bottomDialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel matches no case, so a tap on it only dismisses the sheet.
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        sharePlatform(1);
                        break;
                    case R.id.view_share_weixinfriend:
                        sharePlatform(2);
                        break;
                    case R.id.view_share_qq:
                        sharePlatform(3);
                        break;
                    case R.id.share_qqzone:
                        sharePlatform(4);
                        break;
                }
                bottomDialog.dismiss();
            }
        };
        ViewGroup view_share_weixin = (ViewGroup) inflate.findViewById(R.id.view_share_weixin);
        ViewGroup view_share_weixinfriend = (ViewGroup) inflate.findViewById(R.id.view_share_weixinfriend);
        ViewGroup view_share_qq = (ViewGroup) inflate.findViewById(R.id.view_share_qq);
        // view_share_weibo holds the share_qqzone view, the fourth option.
        ViewGroup view_share_weibo = (ViewGroup) inflate.findViewById(R.id.share_qqzone);
        TextView share_cancel_btn = (TextView) inflate.findViewById(R.id.share_cancel_btn);
        view_share_weixin.setOnClickListener(listener);
        view_share_weixinfriend.setOnClickListener(listener);
        view_share_qq.setOnClickListener(listener);
        view_share_weibo.setOnClickListener(listener);
        share_cancel_btn.setOnClickListener(listener);
        Window dialogWindow = bottomDialog.getWindow();
        // Zero padding and MATCH_PARENT width make the sheet span the bottom of the window.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Ids 1 to 3 share a web card built from the share url, title, description and app logo to the
     * WEIXIN, WEIXIN_CIRCLE and QQ platform constants. Id 4 records the share, fetches a share
     * picture URL, downloads it and then opens the image share dialog.
     */
    private void sharePlatform(int id) {
        int i = id;

        UMImage image = new UMImage(activity, R.mipmap.logo);  //本地文件
        UMWeb web = new UMWeb(goods_share_url);
        web.setTitle(goods_share_title);
        web.setDescription(goods_share_desc);
        web.setThumb(image);
        switch (i) {
            case 1:
                 new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                break;
            case 2:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                break;
            case 3:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                break;
            case 4:
                // Case 4 calls shareRecords before this request; both fill the shared map, which
                // is cleared here before the goods id is added.
                sharetype = 4;
                shareRecords(4);
                map.clear();
                map.put("goods_id", goods_id);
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
                            // The info data is parsed as a plain string, the picture URL that is
                            // downloaded next.
                            sharephoto = GsonUtil.GsonToBean(data.getInfoData(), String.class);
                            downLoadPhotoToGallery(sharephoto);
                        }
                    }
                });

                break;
        }
    }
    /**
     * Share results and errors are only logged; start and cancel are ignored.
     */
    private UMShareListener umShareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MLog.e("分享", platform.getName(), platform.name());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MLog.e("分享", platform.getName(), platform.name(), t.getLocalizedMessage(), platform.ordinal());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 分享记录
     */
    private void shareRecords(int type1) {
        // Records a share of this ad with the given type. The reply content is ignored, and only a
        // network failure shows a tip.
        map.clear();
        map.put("adv_id", adv_id);
        map.put("uid", sp.getUser().getUid());
        map.put("type", "" + type1);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Adv.SharesAdvGoodsRecord", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
            }
        });
    }

    /**
     * 保存图片到本地
     *
     * @param imgUrl
     */
    private void downLoadPhotoToGallery(String imgUrl) {
        // Downloads the share picture on OkHttp's background thread and saves it in a taotaoshop
        // folder on external storage, named by the current millis. It then registers the file with
        // MediaStore and asks the media scanner to rescan the folder. UI work goes through
        // runOnUiThread, because enqueue callbacks run off the main thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(imgUrl)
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
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    //获取本地安卓手机内存存储卡的地址
                    File externalStorageDir = Environment.getExternalStorageDirectory();
                    File destFile = new File(externalStorageDir, "taotaoshop");
                    if (!destFile.exists()) {
                        destFile.mkdirs();
                    }
                    //定义一个图片的名字，这里使用系统时间
                    String fileName = System.currentTimeMillis() + ".jpg";
                    //动态创建一个图片文件
                    File file = new File(destFile, fileName);
                    //获取流
                    //定义一个输出流
                    try (InputStream inputStream = response.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(file)) {
                        // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
                        int len = 0;
                        //缓存大小
                        byte[] buffer = new byte[1024 * 8];
                        while ((len = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                file.getAbsolutePath(), fileName, null);
                        // 最后通知图库更新
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destFile)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The share dialog opens after any successful response, even if writing the
                    // file threw, because the catches only print the stack trace.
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
     * Offers the downloaded picture for sharing; image1 is built from the sharephoto URL and
     * scaled on compression. ll_qq shares to WEIXIN_CIRCLE and ll_wx to WEIXIN, each dismissing
     * the dialog first.
     */
    private void showShareDialog() {
        UMImage image1 = new UMImage(activity, sharephoto);
        image1.compressStyle = UMImage.CompressStyle.SCALE;
        final ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.show();
        shareDialog.setOnCallbackLister(new ShareDialog.ClickListenerInterface() {
            @Override
            public void click(int flag) {
                switch (flag) {
                    case R.id.ll_qq:
                        shareDialog.dismiss();
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image1).setCallback(umShareListener).share();
                        break;
                    case R.id.ll_wx:
                        shareDialog.dismiss();
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image1).setCallback(umShareListener).share();
                        break;
                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onRestart() {
        // When the user comes back from another screen, the banner video returns to its idle look:
        // start image shown, volume hidden, thumbnail visible and the video image view at position
        // 0. The stored play position and path are read back into their fields.
        super.onRestart();
        bannerPosition = sharedPreferencesUtil.getInt("banner_play_position", 0);
        firstPathFromOther = sharedPreferencesUtil.get("banner_play_path", "");
        if (advertisement_detail_banner != null) {
            CustomUiVideo player = advertisement_detail_banner.getVideoView();
            GSYVideoType.setShowType(-4);
            player.getImageViewStart().setVisibility(View.VISIBLE);
            player.setImageStart();
            player.getImageViewVolume().setVisibility(View.GONE);
            player.getThumbRel().setVisibility(View.VISIBLE);
            advertisement_detail_banner.showVideoImageView(player, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        sharedPreferencesUtil.putInt("banner_play_position", 0);
        sharedPreferencesUtil.put("banner_play_path", "");
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "seek-at-start", 0);
        List<VideoOptionModel> list1 = new ArrayList<>();
        list1.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list1);
        GSYVideoManager.releaseAllVideos();
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.get(i).recycle();
        }
        if (timeUtils != null) {
            timeUtils.cancle();
        }
        if (EasyFloat.isShow(this, "Advertisement")) {
            EasyFloat.dismiss(this, "Advertisement");
        }
    }

    @Override
    public void onBackPressed() {
        // The captured player's callbacks are cleared before the default back handling finishes
        // the page.
        if (player != null) {
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    /**
     * Attaches the merchant-entry button handler: without a login it shows a tip and the login
     * screen, otherwise it opens MerchantEntryActivity.
     */
    private void merchantEntry() {
        btnRuZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(AdvertisementDetail2Activity.this , MerchantEntryActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
