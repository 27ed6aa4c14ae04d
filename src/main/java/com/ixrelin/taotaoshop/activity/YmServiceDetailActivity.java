/*
 * Shows one product's detail page for the goods_id intent extra. init builds a list header and
 * footer, then getServiceDetail posts the id, and its response fills the media banner, price and
 * shop blocks, attribute list, HTML description and a rotating floating news bubble. Every request
 * method clears and refills the shared map field before posting, and dismisses its loading dialog
 * in both callbacks. Header text views switch one list adapter between picture-detail mode and
 * comment mode, where getCommentList loads evaluations filtered by the selected tab. Buying and
 * adding to cart go through a specification dialog whose adapter reports the chosen SKU back
 * through getGoodsAttrInfo; that sets the sku_id, stock, price and picture the stock checks and
 * order requests use.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.DialogLvAdapterYmServiceDetail;
import com.ixrelin.taotaoshop.adapter.YmServiceDetailAdapter;
import com.ixrelin.taotaoshop.adapter.YmServiceDetailGoodsAttrAdapter;
import com.ixrelin.taotaoshop.bean.ChartInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.bean.IsCollectData;
import com.ixrelin.taotaoshop.bean.PostBuyNow;
import com.ixrelin.taotaoshop.bean.ServiceDetail;
import com.ixrelin.taotaoshop.bean.ServiceEvaluate;
import com.ixrelin.taotaoshop.utils.ACache;
import com.ixrelin.taotaoshop.utils.BannerImageVideoDetailLoad;
import com.ixrelin.taotaoshop.utils.BannerImageVideoLoad;
import com.ixrelin.taotaoshop.utils.BannerVideoCallBack;
import com.ixrelin.taotaoshop.utils.EasyFloatAnimator;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.HtmlDrawable;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.ShareDialog;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.TimerUtil;
import com.ixrelin.taotaoshop.view.MyListView;
import com.ixrelin.taotaoshop.view.StarBarView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the attribute adapter's listener so the specification dialog can push the chosen SKU,
 * and the size value it reports, back into this activity's fields.
 */
public class YmServiceDetailActivity extends BaseActivity implements DialogLvAdapterYmServiceDetail.GoodsAttrInfoListener {
    private static final String TAG = "YmServiceDetailActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ym_service_detail_ll)
    LinearLayout ymServiceDetailLl;
    @BindView(R.id.ym_service_detail_iv_collect)
    ImageView ymServiceDetailIvCollect;
    @BindView(R.id.ym_service_detail_tv_buy)
    TextView ymServiceDetailTvBuy;
    @BindView(R.id.ym_service_detail_lv)
    PullToRefreshListView ymServiceDetailLv;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;

    /**
     * One adapter serves both modes: type "1" renders detail pictures and type "2" renders
     * evaluation rows. Every data change is therefore followed by setType and
     * notifyDataSetChanged.
     */
    private YmServiceDetailAdapter adapter;
    private String goods_id;
    private SharedPreferencesUtil sp;
    /**
     * goods_nature and sku_pic are replaced by the detail response and handed to a new
     * DialogLvAdapterYmServiceDetail each time the specification dialog opens. Before the response
     * arrives they are empty lists.
     */
    private List<ServiceDetail.InfoBean.GoodsNatureBean> goods_nature = new ArrayList<>();
    private List<ServiceDetail.InfoBean.Picture> sku_pic = new ArrayList<>();
    private Banner banner;
    private TextView tvDesc, tvPrice, tvBuyCount, tvRating, tvFreight, tv_tao_zi_dai_jin, tvYongJin, tv_limit_buy;
    private StarBarView rb;
    private ImageView ivLogo;
    private TextView tvName;
    private TextView tvAddress, tvMarketPrice;
    private TextView tvHospital;
    private TextView tvContact;
    private TabLayout tabLayout;
    /**
     * Evaluation filter sent to the comment service. It holds the selected tab position as text:
     * "0" all, "1" good, "2" neutral, "3" bad, in the order the tab titles are built in init.
     */
    private String type = "0";
    private TextView tvDetail;
    private TextView tvComment;
    /**
     * Current list mode, set by the two header text clicks: "1" for detail pictures, "2" for
     * comments.
     */
    private String flag = "1";
    private View view1,view2;
    private View tabLine;
    private MyListView lvAttr;
    /**
     * Request parameter map reused by every network call in this activity. Each caller clears it
     * first so keys from a previous request, such as type or sku_id, do not leak into the next
     * one.
     */
    private Map map;
    private TextView tvDesc2;
    private ACache aCache;
    private ImageView mIvImg;
    private TextView mTvPrice;
    private TextView mTvGoodsNum;
    /**
     * Picture shown in the specification dialog. It starts as the goods picture from the detail
     * response and is replaced by the SKU picture once a specification is chosen; the
     * enlarged-image view also searches attrImages for it.
     */
    private String picUrl;
    /**
     * sku_id stays null until getGoodsAttrInfo reports a selection. stock starts as the goods
     * stock string and is overwritten by the chosen SKU's stock; the stock checks parse it as an
     * int.
     */
    private String sku_id;
    private String stock;
    /**
     * Quantity field of the specification dialog, reassigned every time the dialog opens.
     * postBuyNow resets it to "1" on a purchase-limit reply and null-checks it first.
     */
    private TextView tvNum;
    private Button btnRuZhu;
    private MyApplication app;
    /**
     * Scaled description images produced by MyImageGetter, kept here so onDestroy can recycle
     * them.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Size value reported by the attribute adapter with each selection. While it is 0 (also the
     * initial value), the cart and buy buttons proceed even if no specification has been chosen.
     */
    private int dataSize;
    private LinearLayout llTaoZi5;
    private String shop_id;
    private String goods_share_url;
    private String goods_share_desc;
    private String goods_share_title;
    /**
     * Callback attached to every share action. It only logs the start, result, error and cancel
     * events and gives the user no feedback.
     */
    private UMShareListener umShareListener= new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("分享", "start_normal," + "onStart," + share_media.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("分享", "start_normal," + "onResult," + share_media.toSnsPlatform().toString());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("分享", "start_normal," + "onError," + throwable.getMessage());
            if (throwable != null) {
                MLog.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("分享", "start_normal," + "onCancel," + share_media.ordinal());
        }
    };
    private Button btnBuy;
    private String sharephoto;
    private ShareDialog shareDialog;
    private String goods_code;
    private String goodId;
    private String description;
    /**
     * SKU picture URLs appended from the detail response. When the list is non-empty, tapping the
     * dialog image opens them in a swipeable banner instead of a single enlarged picture.
     */
    private List<String> attrImages = new ArrayList<>();
    /**
     * Video view handed over by the banner's bannerVideo callback. It stays null until that
     * callback runs, which is why onPause, onResume and onBackPressed check it.
     */
    private CustomUiVideo player;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Playback position read from the banner_play_position preference when the banner video is set
     * up and on restart.
     */
    int bannerPosition;
    private ArrayList<String> imgs;
    private String firstPathFromOther;
    private boolean hasVideo;
    /**
     * Position last reported through bannerVideoDuration and used as the seek-on-start value. The
     * completion callbacks reset it to 0.
     */
    long dur;
    private TextView verticalMarquee;
    private String good_name;
    private String good_prices;
    private Handler handler=new Handler();
    /**
     * Index of the next news line the floating bubble shows. It advances once per timer tick and
     * wraps to 0 when it reaches the list size.
     */
    private int indexMessage=0;
    private TimerUtil timeUtils;
    /**
     * Goods info from the latest detail response; its stock seeds the stock field before any SKU
     * is chosen.
     */
    private ServiceDetail.InfoBean.GoodsInfoBean tempGoodInfo;
    /**
     * Last SKU reported by the dialog adapter. It is a field, so a choice made in an earlier
     * opening of the dialog still counts when the buttons are pressed later.
     */
    private GoodsAttrInfo.InfoBean goodsAttrInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ym_service_detail);
        ButterKnife.bind(this);
        // Toolbar with a title, a back icon, a share icon and a cart icon. ToolBarLeftListener,
        // ToolBarRightLeftIvListener and ToolBarRightListener below handle the three icons.
        toolbar(toolbar, "商品详情", R.mipmap.left, R.drawable.fx_ios, R.mipmap.shopcar);
        init();
        // A second preferences helper, separate from sp, assigned only after init returns. Code
        // that init runs directly uses sp, while the banner callbacks and lifecycle methods that
        // read this one run later.
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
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

    @Override
    public void ToolBarRightListener() {
        // The cart requires login. Otherwise a tip is shown and LoginActivity opens. Logged-in
        // users get MainActivity with the flag extra "YmServiceDetail".
        if (!sp.isLogin()) {
            showTips("您还未登录！");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            //购物车
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag", "YmServiceDetail");
            startActivity(intent);
        }

    }

    private void init() {
        aCache = ACache.get(YmServiceDetailActivity.this);
        map = new HashMap<>();
        sp = new SharedPreferencesUtil(this);
        app = (MyApplication) getApplication();
        goods_id = getIntent().getStringExtra("goods_id");
        // Footer holding the HTML description. It is final because the detail and comment click
        // listeners remove and re-add it.
        final View footer = LayoutInflater.from(this).inflate(R.layout.footer_ym_service_detail, null);
        // Inside this method, view1 names the inflated header. The field with the same name is
        // reached through this.view1 and holds the underline view under the detail label.
        View view1 = LayoutInflater.from(this).inflate(R.layout.header_ym_service_detail, null);
        banner = (Banner)view1. findViewById(R.id.ym_service_detail_banner);
        //商家入驻
        btnRuZhu = (Button) view1.findViewById(R.id.btnRuZhu);
        // Needs btnRuZhu to be looked up first, because merchantEntry attaches its click handler
        // to that button.
        merchantEntry();

        // Banner height is set to the window width, so the banner is square; for example, a 1080
        // px wide window gives a 1080 x 1080 banner.
        int winWidth = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = winWidth;
        banner.setLayoutParams(layoutParams);
        tvDesc = (TextView)view1. findViewById(R.id.ym_service_detail_tv_description);
        tvPrice = (TextView) view1.findViewById(R.id.ym_service_detail_tv_price);
        tvMarketPrice = (TextView) view1.findViewById(R.id.ym_market_price_tv);
        rb = (StarBarView) view1.findViewById(R.id.ym_service_detail_rb);
        tvRating = (TextView)view1. findViewById(R.id.ym_service_detail_tv_rating);
        tvBuyCount = (TextView)view1. findViewById(R.id.ym_service_detail_tv_buy_count);
        tvFreight = (TextView)view1. findViewById(R.id.tv_freight);
        tv_tao_zi_dai_jin = (TextView) view1.findViewById(R.id.tv_tao_zi_dai_jin);
        tvYongJin = (TextView) view1.findViewById(R.id.tvYongJin);
        tv_limit_buy = (TextView) view1.findViewById(R.id.tv_limit_buy);
        llTaoZi5= (LinearLayout) view1.findViewById(R.id.ll_taozi5);
        ivLogo = (ImageView) view1.findViewById(R.id.ym_service_detail_iv_logo);
        tvName = (TextView)view1. findViewById(R.id.ym_service_detail_tv_name);
        tvAddress = (TextView)view1. findViewById(R.id.ym_service_detail_tv_address);
        tvHospital = (TextView) view1.findViewById(R.id.ym_service_detail_tv_hospital);
        tvContact = (TextView)view1. findViewById(R.id.ym_service_detail_tv_contact);
        tvDetail = (TextView) view1.findViewById(R.id.ym_service_detail_tv_detail);
        tvComment = (TextView) view1.findViewById(R.id.ym_service_detail_tv_comment);
         this.view1 = view1.findViewById(R.id.ym_service_detail_view1);
         this.view2 = view1.findViewById(R.id.ym_service_detail_view2);
        tabLayout =(TabLayout) view1. findViewById(R.id.ym_service_detail_tab);
        tabLine = view1.findViewById(R.id.tab_line);
        lvAttr = (MyListView) view1.findViewById(R.id.ym_service_detail_lv_attr);
        tvDesc2 = (TextView) footer.findViewById(R.id.ym_service_detail_tv_description2);
        // The header and footer are added before the adapter is set at the end of init; older
        // ListView versions reject headers added after setAdapter.
        ymServiceDetailLv.getRefreshableView().addHeaderView(view1);
        ymServiceDetailLv.getRefreshableView().addFooterView(footer);

        // Rebuilds the four filter tabs from custom views. configForComment later fills each tab's
        // count view in the same index order.
        tabLayout.removeAllTabs();
        String[] strings = new String[]{"全部评价", "好评", "中评", "差评"};
        for (int i = 0; i < 4; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_tab_integral_goods_detail, null);
            TextView textView = (TextView) inflate.findViewById(R.id.item_tab_tv_type);
            textView.setText(strings[i]);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(inflate);
            tabLayout.addTab(tab);
        }
        // addTab selects the first tab automatically, and this listener is registered afterwards,
        // so it does not fire for that initial selection. Only real selections reload comments;
        // reselecting the same tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition() + "";//加载不同类型的评论数据
                getCommentList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //机构详情
        tvHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YmServiceDetailActivity.this, YmOrgDetailActivity.class);
                intent.putExtra("shop_id", shop_id);
                startActivity(intent);
            }
        });
        //联系
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(YmServiceDetailActivity.this, LoginActivity.class));
                } else {
                    getChartInfo();
                }
            }
        });
        //详情
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.setVisibility(View.GONE);
                tvDetail.setTextColor(getResources().getColor(R.color.newcolor));
                tvComment.setTextColor(Color.parseColor("#555555"));
                YmServiceDetailActivity.this.view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                lvAttr.setVisibility(View.VISIBLE);
                tabLine.setVisibility(View.GONE);
                ymServiceDetailLv.getRefreshableView().removeFooterView(footer);
                ymServiceDetailLv.getRefreshableView().addFooterView(footer);
                flag = "1";
                adapter.setType(flag);
                adapter.notifyDataSetChanged();
                ymServiceDetailLv.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        });
        //评论
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.setVisibility(View.VISIBLE);
                tvDetail.setTextColor(Color.parseColor("#555555"));
                tvComment.setTextColor(getResources().getColor(R.color.newcolor));
                YmServiceDetailActivity.this.view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                lvAttr.setVisibility(View.GONE);
                tabLine.setVisibility(View.VISIBLE);
                ymServiceDetailLv.getRefreshableView().removeFooterView(footer);
                flag = "2";
                adapter.setType(flag);
                adapter.notifyDataSetChanged();
                ymServiceDetailLv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                getCommentList();
            }
        });
        // The adapter is created after the listeners that use it; they only run on a click, after
        // this assignment. The detail request then starts the page load.
        adapter = new YmServiceDetailAdapter(this);
        ymServiceDetailLv.setAdapter(adapter);
        ymServiceDetailLv.setMode(PullToRefreshBase.Mode.DISABLED);
        getServiceDetail();
    }

    /**
     * Opens a bottom-sheet share menu. Each platform entry maps to a sharePlatform index; the
     * cancel text matches no case, so it only dismisses the dialog.
     */
    public void share() {
        View outerView = LayoutInflater.from(this).inflate(R.layout.customshare_layout, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(outerView);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_qq:
                        sharePlatform(3);
                        break;
                    case R.id.view_share_weixin:
                        sharePlatform(1);
                        break;
                    case R.id.view_share_weixinfriend:
                        sharePlatform(2);
                        break;
                    case R.id.share_qqzone:
                        sharePlatform(4);
                        break;
                }
                dialog.dismiss();
            }
        };

        ViewGroup weixinShareBtn = (ViewGroup) outerView.findViewById(R.id.view_share_weixin);
        ViewGroup weixinFriendShareBtn = (ViewGroup) outerView.findViewById(R.id.view_share_weixinfriend);
        ViewGroup qqShareBtn = (ViewGroup) outerView.findViewById(R.id.view_share_qq);
        ViewGroup qZoneShareBtn = (ViewGroup) outerView.findViewById(R.id.share_qqzone);
        TextView cancelText = (TextView) outerView.findViewById(R.id.share_cancel_btn);
        weixinShareBtn.setOnClickListener(listener);
        weixinFriendShareBtn.setOnClickListener(listener);
        qqShareBtn.setOnClickListener(listener);
        qZoneShareBtn.setOnClickListener(listener);
        cancelText.setOnClickListener(listener);

        // The decor padding is cleared, the width is set to MATCH_PARENT and gravity to BOTTOM, so
        // the sheet spans the full screen width along the bottom edge.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Indexes 1, 2 and 3 share the goods web link (URL, title and description from the detail
     * response, logo thumbnail) to WEIXIN, WEIXIN_CIRCLE and QQ. Index 4, sent by the share_qqzone
     * entry, shares no web page; instead it asks the server for a share image and downloads it.
     * Any other index does nothing.
     */
    private void sharePlatform(int index) {
        UMImage thumb = new UMImage(this, R.mipmap.logo);
        UMWeb web = new UMWeb(goods_share_url);
        web.setTitle(goods_share_title);
        web.setThumb(thumb);
        web.setDescription(goods_share_desc);
        switch (index) {
            case 1:
                new ShareAction(YmServiceDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).
                        setCallback(umShareListener).share();
                break;
            case 2:
                new ShareAction(YmServiceDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                break;
            case 3:
                Log.e("分享", "分享到qq_YmServiceDetailActivity");
                new ShareAction(YmServiceDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                break;
            // The uid is sent only when logged in. The info data is parsed as a plain String
            // holding the image URL and stored in sharephoto, because showShareDialog reads that
            // field after the download.
            case 4:
                map.clear();
                map.put("goods_id", goods_id);
                if(sp.isLogin()){
                    map.put("uid", sp.getUser().getUid());
                }
                final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
                OKHttp3Util.postAsyn("https://app.beautymall.example/ymapi/Public/yimei/?service=Other.ShareGoodInfo", map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        showTips("网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        if (data.getCode() == 1) {
                            sharephoto = GsonUtil.GsonToBean(data.getInfoData(), String.class);
                            downLoadPhotoToGallery(sharephoto);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Downloads with a new OkHttpClient. OkHttp runs enqueue callbacks on a background thread, so
     * UI work is posted with runOnUiThread.
     */
    private void downLoadPhotoToGallery(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                YmServiceDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTips("网络请求超时，请重试！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Saves into a "taotaoshop" folder under the external storage root. The name
                    // is the current time in milliseconds plus ".jpg", so each download gets a new
                    // file.
                    File appDir = new File(Environment.getExternalStorageDirectory(), "taotaoshop");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(appDir, fileName);
                    // try-with-resources closes both streams. The body is copied in 8 KB chunks
                    // until read returns -1.
                    try (InputStream inputStream = response.body().byteStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024 * 8];
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        fileOutputStream.flush();
                        // Inserts the saved file into the MediaStore images table, then broadcasts
                        // a media-scan intent for the folder.
                        MediaStore.Images.Media.insertImage(YmServiceDetailActivity.this.getContentResolver(), file.getAbsolutePath(), fileName, null);

                        // 最后通知图库更新
                        YmServiceDetailActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + appDir)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    // The share dialog opens after the copy block, so it appears even if writing
                    // the file threw. It shares the sharephoto URL, not the saved file.
                    YmServiceDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShareDialog();
                        }
                    });
                } else {
                    YmServiceDetailActivity.this.showTips("下载失败，请重试！");
                }
            }
        });
    }

    /*
    * 显示分享
    * */
    private void showShareDialog() {
        // Builds the share image from the sharephoto URL with SCALE compression. The ll_qq entry
        // posts it to WEIXIN_CIRCLE and ll_wx posts it to WEIXIN; any other id leaves the dialog
        // open.
        UMImage image = new UMImage(YmServiceDetailActivity.this, sharephoto);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        shareDialog = new ShareDialog(YmServiceDetailActivity.this);
        shareDialog.show();
        shareDialog.setOnCallbackLister(new ShareDialog.ClickListenerInterface() {
            @Override
            public void click(int id) {
                switch (id) {
                    case R.id.ll_qq:
                        MLog.e("分享图片到微信朋友圈");
                        shareDialog.dismiss();
                        new ShareAction(YmServiceDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
                        break;
                    case R.id.ll_wx:
                        MLog.e("分享图片到微信");
                        shareDialog.dismiss();
                        new ShareAction(YmServiceDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image)
                                .setCallback(umShareListener).share();
                        break;
                }
            }
        });
    }

    /**
     * Sends goods_id, the tab filter type, and uid when logged in. A code of 1 hands the parsed
     * evaluation info to configForComment; any other code only dismisses the loading dialog.
     */
    private void getCommentList() {
        map.clear();
        map.put("goods_id", goods_id);
        map.put("type", type);
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.beautymall.example/ymapi/Public/yimei/?service=Beauty.ServiceEvaluate", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ServiceEvaluate.InfoBean read = GsonUtil.GsonToBean(data.getInfoData(), ServiceEvaluate.InfoBean.class);
                    configForComment(read);
                }
            }
        });

    }

    /**
     * The counts are ordered total, good, neutral, bad, matching the tab creation order. The loop
     * runs over the tab count (four), one count per tab. The adapter is then forced into comment
     * mode.
     */
    private void configForComment(ServiceEvaluate.InfoBean data) {
        String[] counts = new String[]{data.getEvaluate_num(), data.getHao_num(), data.getZhong_num(), data.getCha_num()};
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            TextView tvCount = (TextView) customView.findViewById(R.id.item_tab_tv_count);
            tvCount.setText(counts[i]);
        }
        adapter.setCommentData(data.getList());
        adapter.setType("2");
        adapter.notifyDataSetChanged();
    }

    /**
     * Main page load. It posts goods_id, plus uid when logged in, so the reply can include this
     * user's collect state and peach deduction.
     */
    private void getServiceDetail() {
        map.clear();
        map.put("goods_id", goods_id);
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.beautymall.example/ymapi/Public/yimei/?service=Beauty.ServiceDetail", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.getInfoData());
                if (data.getCode() == 1) {
                    ServiceDetail.InfoBean read = GsonUtil.GsonToBean(data.getInfoData(), ServiceDetail.InfoBean.class);
                    // A collect state of "0" shows the scang icon; anything else shows ysc.
                    // postMyFavorite applies the same rule.
                    if ("0".equals(read.getIs_collect())) {
                        ymServiceDetailIvCollect.setImageResource(R.mipmap.scang);
                    } else {
                        ymServiceDetailIvCollect.setImageResource(R.mipmap.ysc);
                    }

                    goods_code = read.getGoods_info().getGoods_code();
                    goods_share_url = read.getGoods_share_url();
                    goods_share_desc = read.getGoods_share_desc();
                    goods_share_title = read.getGoods_share_title();
                    picUrl = read.getGoods_picture();
                    good_name = read.getGoods_info().getGoods_name();
                    good_prices = read.getGoods_info().getPrice();
                    // goods_nature and sku_pic are replaced here and read by the specification
                    // dialog; the SKU pictures are also appended to attrImages.
                    goods_nature = read.getGoods_nature();
                    sku_pic = read.getSku_pic();
                    for (int i = 0; i < sku_pic.size(); i++) {
                        attrImages.add(sku_pic.get(i).getPicture());
                    }
                    shop_id = read.getShop_info().getShop_id();
                    List<ServiceDetail.InfoBean.GoodsAttributeBean> goods_attribute = read.getGoods_attribute();
                    ServiceDetail.InfoBean.GoodsInfoBean goodsInfo = read.getGoods_info();
                    // Stock defaults to the goods-level value until a specification is chosen in
                    // the dialog.
                    tempGoodInfo=goodsInfo;
                    stock = tempGoodInfo.getStock();
                    ServiceDetail.InfoBean.ShopInfoBean shopInfo = read.getShop_info();
                    // configForGoods fills the banner and adapter, and configVerticalMarquee
                    // restarts the news timer. configForShop must run here as well so the address,
                    // name and logo appear.
                    configForGoods(goodsInfo);
                    configVerticalMarquee(goodsInfo);
                    configForShop(shopInfo);

                    // An empty attribute list hides the attribute ListView; otherwise a new
                    // adapter is installed and the list is shown.
                    if (goods_attribute.size() == 0) {
                        lvAttr.setVisibility(View.GONE);
                    } else {
                        YmServiceDetailGoodsAttrAdapter serviceDetailGoodsAttrAdapter = new YmServiceDetailGoodsAttrAdapter(YmServiceDetailActivity.this, goods_attribute);
                        lvAttr.setAdapter(serviceDetailGoodsAttrAdapter);
                        lvAttr.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void configForShop(ServiceDetail.InfoBean.ShopInfoBean data) {
        String shopInfo = data.getShop_address();
        String shopLogo = data.getShop_logo();
        String shopName = data.getShop_name();
        tvAddress.setText(shopInfo);
        tvName.setText(shopName);
        // Appending "" turns a null logo into the text "null" rather than passing null to Glide.
        Glide.with(YmServiceDetailActivity.this).load(shopLogo + "").into(ivLogo);
    }

    /**
     * By the getters called, the banner list comes from getGoods_img_list and the detail pictures
     * come from getGoods_detail_img_list. goodId and description are kept for the favorite request
     * and the HTML footer.
     */
    private void configForGoods(ServiceDetail.InfoBean.GoodsInfoBean data) {
        goodId = data.getGoods_id();
        description = data.getDescription();
        List<String> goods_detail_img_list = data.getGoods_img_list();
        List<String> goods_img_list = data.getGoods_detail_img_list();
        String goods_name = data.getGoods_name();
        String price = data.getPrice();
        String market_price = data.getMarket_price();
        String sales = data.getSales();
        String star = data.getStar();
        String user_peach_num = data.getUser_peach_num();
        String delivery_money = data.getDelivery_money();
        String free_delivery = data.getFree_delivery();
        String is_commission = data.getIs_commission();
        String is_commission_val = data.getIs_commission_val();
        // Commission is shown as price times the commission value, to two decimals. For example,
        // price "199.00" and value "0.1" give 19.9, shown as "赚¥19.90". Both strings must parse as
        // doubles.
        if (is_commission.equals("0")) {
            //不展示赚～元字段
            tvYongJin.setVisibility(View.GONE);
        } else {
            //赚～元字段
            Double aDouble = Double.parseDouble(data.getPrice());
            Double aDouble1 = Double.parseDouble(data.getIs_commission_val());
            double v = aDouble * aDouble1;
            String format = String.format("%.2f", v);
            tvYongJin.setVisibility(View.VISIBLE);
            tvYongJin.setText(String.format("赚%s%s", "¥", format));
        }
        String is_limit = data.getIs_limit();
        String is_limit_val = data.getIs_limit_val();
        // is_limit "0" hides the limit label; otherwise it reads, for example, "限购3件" when the
        // value is "3".
        if (is_limit.equals("0")) {
            tv_limit_buy.setVisibility(View.GONE);
        } else {
            tv_limit_buy.setVisibility(View.VISIBLE);
            tv_limit_buy.setText("限购" + is_limit_val + "件");
        }
        tvDesc.setText(goods_name);
        tvPrice.setText(price);
        // Adds the strike-through flag to the paint's existing flags, so the market price is drawn
        // crossed out.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        tvMarketPrice.setText(String.format("%s%s", "¥", market_price));
        tvBuyCount.setText(String.format("%s人购买", sales));
        tvRating.setText(String.format("%s评分", star));

        // An empty delivery fee is treated as "0". A zero fee shows "0.00元" with a remote-area
        // exception; for example, "12.5" shows "运费：12.5元".
        if (delivery_money.length() == 0) {
            delivery_money = "0";
        }
        if (Double.parseDouble(delivery_money) == 0) {
            tvFreight.setText(String.format("运费：%s","0.00元(偏远地区除外)"));
        } else {
            tvFreight.setText(String.format("运费：%s元", delivery_money));
        }
        // When is_coupon is "0", the label shows the user's peach deduction if it is not "0", and
        // is hidden otherwise. Any other is_coupon value shows the coupon amount instead.
        String is_coupon = data.getIs_coupon();
        String is_coupon_val = data.getIs_coupon_val();
        //判断是否显示代金券  0不显示,其余显示
        if (is_coupon.equals("0")) {
            tv_tao_zi_dai_jin.setVisibility(View.GONE);
            if (!"0".equals(user_peach_num)) {
                //检测是否需要展示桃子代金
                tv_tao_zi_dai_jin.setVisibility(View.VISIBLE);
                tv_tao_zi_dai_jin.setText(String.format("桃子抵%s%s", "¥", user_peach_num));
            } else {
                tv_tao_zi_dai_jin.setVisibility(View.GONE);
            }
        } else {
            tv_tao_zi_dai_jin.setVisibility(View.VISIBLE);
            tv_tao_zi_dai_jin.setText(String.format("代金券抵%s%s", "¥", is_coupon_val));
        }

        // The star string is parsed as a float, so "4.5" shows four and a half stars.
        rb.setStarRating(Float.parseFloat(star));
        imgs = new ArrayList<>();
        /*第一个是不是视频*/
        boolean video = isVideo(goods_detail_img_list.get(0));
        hasVideo = video;
        // Appending "" turns null entries into the text "null", so the list passed to the banner
        // holds no null references.
        for (int i = 0; i < goods_detail_img_list.size(); i++) {
            String str = goods_detail_img_list.get(i) + "";
            imgs.add(str);
        }

        List<String> pics = new ArrayList<>();
        for (int i = 0; i < goods_img_list.size(); i++) {
            pics.add(goods_img_list.get(i) + "");
        }
        banner.setImages(imgs);
        banner.setImageLoader(new BannerImageVideoLoad());
        // setShowType is a static, process-wide setting. It is forced to -4 here, when a banner
        // video view is handed over, and again on restart.
        if (GSYVideoType.getShowType() != -4) {
            GSYVideoType.setShowType(-4);
        }
        banner.setBannerVideo(new BannerVideo() {
            @Override
            public void bannerVideo(CustomUiVideo videoView) {
                player = videoView;
                GSYVideoType.setShowType(-4);
                bannerPosition = sharedPreferencesUtil.getInt("banner_play_position", 0);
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
                // On completion, dur is reset to 0 and the view returns to its start-image state,
                // so the next play begins from the start.
                player.setVideoAllCallBack(new BannerVideoCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        dur = 0;
                        player.imageStart();
                        MLog.e("YmServiceDetailActivity", "setVideoAllCallBack");
                    }
                });
            }

            @Override
            public void bannerVideoDuration(CustomUiVideo playerVideo, int banner_position, int check) {
                dur = banner_position;
                if (check == 1) {
                    if (banner_position > 0) {
                        playerVideo.setUp(imgs.get(0), true, "");
                        banner.showVideoImageView(playerVideo, banner_position);
                        VideoOptionModel videoOptionModel =
                                new VideoOptionModel(4, "seek-at-start", banner_position);
                        List<VideoOptionModel> list = new ArrayList<>();
                        list.add(videoOptionModel);
                        GSYVideoManager.instance().setOptionModelList(list);
                        playerVideo.setSeekOnStart(dur);
                        playerVideo.startPlayLogic();
                    } else {
                        banner.showVideoImageView(playerVideo, 0);
                    }
                } else {
                    playerVideo.onVideoPause();
                }
            }

            @Override
            public void displayImageView(boolean hasVideo, ImageView imageView) {
                if (hasVideo) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (imgs.size() > 1) {
                        Glide.with(YmServiceDetailActivity.this)
                                .load(imgs.get(1))
                                .placeholder(R.mipmap.lbtzw)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView);
                    } else {
                        Glide.with(YmServiceDetailActivity.this)
                                .load(imgs.get(0))
                                .placeholder(R.mipmap.lbtzw)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView);
                    }
                }
            }
        });
        // Tapping any banner page opens the carousel at that page without a play position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                goToDetailTopCarousel(null, imgs, position);
            }
        });
        banner.start();
        // These handlers go on the banner's own video view, which exists after start. player is
        // set separately, only when bannerVideo fires.
        banner.getVideoView().setThumbImageClick(new CustomUiVideo.ThumbImageClick() {
            @Override
            public void onThumbImageClickListener() {
                goToDetailTopCarousel(banner.getVideoView(), imgs, 0);
            }
        });
        banner.getVideoView().setRootClick(new CustomUiVideo.RootClick() {
            @Override
            public void onRootClickListener() {
                goToDetailTopCarousel(banner.getVideoView(), imgs, 0);
                banner.getVideoView().onVideoPause();
            }
        });
        // Same reset as the player callback: dur becomes 0, the image view is shown at 0 and the
        // start state is restored.
        banner.getVideoView().setVideoAllCallBack(new BannerVideoCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                dur = 0;
                banner.showVideoImageView(banner.getVideoView(), (int) dur);
                banner.getVideoView().imageStart();
            }
        });
        // The detail pictures go to the list adapter in mode "1", which is what the list shows
        // before comments are opened.
        adapter.setPicData(pics);
        adapter.setType("1");
        adapter.notifyDataSetChanged();

        // The description HTML is parsed with MyImageGetter. Its images start as empty drawables
        // and are filled in later, after which the footer text refreshes itself.
        MyImageGetter myImageGetter = new MyImageGetter();
        Spanned spanned = Html.fromHtml(description, myImageGetter, null);
        tvDesc2.setText(spanned);
    }

    /*
   * 第一个是不是视频
   * */
    private boolean isVideo(String imgs) {
        String[] arryCompare = imgs.split("\\.");
        String type = arryCompare[arryCompare.length - 1];
        if (type.equalsIgnoreCase("jpg")
                || type.equalsIgnoreCase("jpeg")
                || type.equalsIgnoreCase("png")
                || type.equalsIgnoreCase("gif")) {
            return false;
        } else {
            return true;
        }
    }

    /*
    * 轮播图跳转详情
    * */
    private void goToDetailTopCarousel(CustomUiVideo playPosition, ArrayList<String> allImgList, int position) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("bannerImages", allImgList);
        intent.putExtra("bannerId", position);
        intent.setClass(YmServiceDetailActivity.this, DetailTopCarouselActivity.class);
        if (playPosition != null) {
            MLog.e(TAG, "goToDetailTopCarousel=" + playPosition.getCurrentPositionWhenPlaying());
            intent.putExtra("playPosition", playPosition.getCurrentPositionWhenPlaying());
        }
        startActivity(intent);
    }

    /**
     * The collect area toggles the favorite; the add-to-cart and buy texts both open the same
     * specification dialog. Each action requires login first.
     */
    @OnClick({R.id.ym_service_detail_ll, R.id.ym_service_detail_tv_buy,R.id.tv_add_car,2131232565})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ym_service_detail_ll:
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    postMyFavorite();
                }
                break;
            case R.id.tv_add_car:
            case R.id.ym_service_detail_tv_buy:
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showSelectStyleDialog();
                }
                break;
        }
    }

    /**
     * Callers check login before this runs, since it reads the uid. A contact_type of "0" opens
     * the dialer with the shop mobile number; other types open ContactUsActivity with the returned
     * URL. A failure code shows the server message.
     */
    private void getChartInfo() {
        map.clear();
        map.put("shop_id", shop_id);
        map.put("uid", sp.getUser().getUid());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.beautymall.example/ymapi/Public/yimei/?service=Chart.ChartInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(YmServiceDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ChartInfoData.InfoBean chartInfo = GsonUtil.GsonToBean(data.getInfoData(), ChartInfoData.InfoBean.class);
                    String contactType = chartInfo.getContact_type();
                    if ("0".equals(contactType)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data1 = Uri.parse("tel:" + chartInfo.getMobile());
                        intent.setData(data1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(YmServiceDetailActivity.this, ContactUsActivity.class);
                        intent.putExtra("url", chartInfo.getUrl());
                        startActivity(intent);
                    }
                } else {
                    MyUtils.showToast(YmServiceDetailActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Posts the order with user, shop, goods, quantity and sku_id (null if no specification was
     * chosen). On success it opens AffirmOrderActivity with the parsed result and the same values,
     * then dismisses the specification dialog passed in.
     */
    private void postBuyNow(final int goods_num, final Dialog dialog1) {
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        map.put("shop_id", shop_id);
        map.put("goods_id", goods_id);
        map.put("goods_num", goods_num);
        map.put("sku_id", sku_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.beautymall.example/ymapi/Public/yimei/?service=Integral.PostBuyNow", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    PostBuyNow.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PostBuyNow.InfoBean.class);
                    Intent intent = new Intent(YmServiceDetailActivity.this, AffirmOrderActivity.class);
                    intent.putExtra("tag", "YmServiceDetail");
                    intent.putExtra("PostBuyNow", infoBean);
                    intent.putExtra("user_id", sp.getUser().getUid());
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("goods_num", goods_num);
                    intent.putExtra("sku_id", sku_id);
                    startActivity(intent);
                    dialog1.dismiss();
                }else if(data.getCode()==0&&data.getMsg().contains("限购")){
                    //限购
                    showTips(data.getMsg());
                    if(tvNum!=null){
                        tvNum.setText("1");
                    }
                } else {
                    showTips(data.getMsg());
                }

            }
        });
    }

    /**
     * Sends type "0" with goodId, which configForGoods sets. Before the detail response it is
     * null. The reply carries the new collect state, which picks the icon.
     */
    private void postMyFavorite() {
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("type", "0");
        map.put("fav_id", goodId);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.beautymall.example/ymapi/Public/yimei/?service=Member.PostMyFavorite", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(YmServiceDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    showTips(data.getMsg());
                    IsCollectData.InfoBean read = GsonUtil.GsonToBean(data.getInfoData(), IsCollectData.InfoBean.class);
                    if (read.getIs_collect().equals("0")) {

                        ymServiceDetailIvCollect.setImageResource(R.mipmap.scang);
                    } else {
                        ymServiceDetailIvCollect.setImageResource(R.mipmap.ysc);
                    }
                } else {
                    MyUtils.showToast(YmServiceDetailActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Builds a new bottom dialog each time. The image, price, goods-number and quantity views are
     * stored in fields so getGoodsAttrInfo and postBuyNow can update the open dialog.
     */
    private void showSelectStyleDialog() {
        final Dialog dialog = new Dialog(YmServiceDetailActivity.this, R.style.My_dialog);
        View inflate = LayoutInflater.from(YmServiceDetailActivity.this).inflate(R.layout.dialog_detail_layout1, null);
        Button btnCommit = (Button) inflate.findViewById(R.id.dialog_btn_ok);
        btnBuy = (Button) inflate.findViewById(R.id.dialog_btn_buy);
        TextView tvDismiss = (TextView) inflate.findViewById(R.id.dialog_tv_dismiss);
        mIvImg = (ImageView) inflate.findViewById(R.id.dialog_iv_img);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.dialog_tv_title);
        mTvPrice = (TextView) inflate.findViewById(R.id.dialog_tv_price);
        mTvGoodsNum = (TextView) inflate.findViewById(R.id.dialog_tv_goods_num);
        MyListView myListView = (MyListView) inflate.findViewById(R.id.dialog_lv);
        final TextView tvMinus = (TextView) inflate.findViewById(R.id.tv_minus);
        tvNum = (TextView) inflate.findViewById(R.id.tv_num);
        TextView tvPlus = (TextView) inflate.findViewById(R.id.tv_plus);
        tvTitle.setText(good_name);
        mTvPrice.setText(good_prices);
        // Shows goods_code when the detail response supplied one; otherwise it falls back to
        // goods_id.
        if (!TextUtils.isEmpty(goods_code)) {
            mTvGoodsNum.setText("商品编号：" + goods_code);
        } else {
            mTvGoodsNum.setText("商品编号：" + goods_id);
        }
        Glide.with(this)
                .load("" + picUrl)
                .placeholder(R.drawable.zwt)
                .into(mIvImg);
        // A new attribute adapter is created with the current nature and SKU picture lists. It
        // reports selections to this activity through getGoodsAttrInfo.
        DialogLvAdapterYmServiceDetail dialogLvAdapterYmServiceDetail = new DialogLvAdapterYmServiceDetail(this, goods_nature, goods_id, sku_pic);
        myListView.setAdapter(dialogLvAdapterYmServiceDetail);
        dialogLvAdapterYmServiceDetail.setOnGoodsAttrInfoListener(this);
        //减按钮
        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = tvNum.getText().toString();
                if (!TextUtils.isEmpty(numStr) && numStr != null) {
                    int num = Integer.parseInt(numStr);
                    if (num == 1) {
                        tvMinus.setClickable(false);
                    } else {
                        tvMinus.setClickable(true);
                        num--;
                    }
                    String currentNum = String.valueOf(num);
                    tvNum.setText(currentNum);
                }
            }
        });
        //加按钮
        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMinus.setClickable(true);
                String numStr = tvNum.getText().toString();
                if (!TextUtils.isEmpty(numStr) && numStr != null) {
                    int num = Integer.parseInt(numStr);
                    num++;
                    String currentNum = String.valueOf(num);
                    tvNum.setText(currentNum);
                }
            }
        });
        // Does nothing when logged out. It proceeds if a specification has been chosen or the
        // reported size is 0; otherwise it asks the user to choose one.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先检测是否登录
                if (sp.isLogin()) {
                    String goodsNum = tvNum.getText().toString();
                    //已选择规格
                    if (goodsAttrInfo != null) {
                        judgeStockAndAddCart(goodsNum, dialog);
                    } else {
                        if (dataSize == 0) {
                            judgeStockAndAddCart(goodsNum, dialog);
                        } else {
                            showTips("请选择规格");
                        }
                    }
                }
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sp.isLogin()) {
                    String goodsNum = tvNum.getText().toString();
                    if (goodsAttrInfo != null) {
                        judgeStockAndBuyNow(goodsNum, dialog);
                    } else {
                        if (dataSize == 0) {
                            judgeStockAndBuyNow(goodsNum, dialog);
                        } else {
                            showTips("请选择规格");
                        }
                    }
                }
            }
        });
        // Looks up the current picture in attrImages; i2 is the match index plus one, or 0 when
        // there is no match. For example, a picture equal to attrImages[2] gives 3. A non-empty
        // list opens a full-screen banner that closes on any tap.
        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog1 = new Dialog(YmServiceDetailActivity.this, R.style.My_dialog2);
                View inflate = null;
                int i2 = 0;
                for (int i = 0; i < attrImages.size(); i++) {
                    if (attrImages.get(i).equals(picUrl)) {
                        i2 = i + 1;
                        break;
                    }
                }
                if (attrImages.size() > 0) {
                    inflate = LayoutInflater.from(YmServiceDetailActivity.this).inflate(R.layout.dialog_big_pic_banner, null);
                    BannerVideoImage bannerVideoImage = (BannerVideoImage) inflate.findViewById(R.id.iv_big_pic_banner);
                    bannerVideoImage.setCurrentItem(i2);
                    bannerVideoImage.setImages(attrImages);
                    bannerVideoImage.setImageLoader(new BannerImageVideoDetailLoad());
                    bannerVideoImage.start();
                    dialog1.setContentView(inflate);
                    Window dialogWindow1 = dialog1.getWindow();
                    WindowManager.LayoutParams lp1 = dialogWindow1.getAttributes();
                    dialogWindow1.setGravity(Gravity.BOTTOM);
                    WindowManager manager1 = (WindowManager) YmServiceDetailActivity.this.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics1 = new DisplayMetrics();
                    manager1.getDefaultDisplay().getMetrics(outMetrics1);
                    lp1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    dialogWindow1.setAttributes(lp1);
                    dialog1.setCanceledOnTouchOutside(true);
                    bannerVideoImage.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            dialog1.dismiss();

                        }
                    });
                } else {
                    // With no SKU pictures, a single enlarged picture of picUrl is shown instead;
                    // tapping it closes the dialog.
                    inflate = LayoutInflater.from(YmServiceDetailActivity.this).inflate(R.layout.dialog_big_pic, null);
                    final ImageView ivBigPic = (ImageView) inflate.findViewById(R.id.iv_big_pic);
                    Glide.with(YmServiceDetailActivity.this)
                            .load("" + picUrl)
                            .placeholder(R.drawable.zwt)
                            .into(ivBigPic);

                    dialog1.setContentView(inflate);
                    Window dialogWindow1 = dialog1.getWindow();
                    WindowManager.LayoutParams lp1 = dialogWindow1.getAttributes();
                    dialogWindow1.setGravity(Gravity.BOTTOM);
                    WindowManager manager1 = (WindowManager) YmServiceDetailActivity.this.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics1 = new DisplayMetrics();
                    manager1.getDefaultDisplay().getMetrics(outMetrics1);
                    lp1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    dialogWindow1.setAttributes(lp1);
                    // The single picture takes the screen width and a wrapping height, capped at
                    // the width both ways. On a 1080 px wide screen it is at most 1080 x 1080.
                    int widthPixels = outMetrics1.widthPixels;

                    ViewGroup.LayoutParams layoutParams = ivBigPic.getLayoutParams();
                    layoutParams.width = widthPixels;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ivBigPic.setLayoutParams(layoutParams);
                    ivBigPic.setMaxWidth(widthPixels);
                    ivBigPic.setMaxHeight(widthPixels);
                    dialog1.setCanceledOnTouchOutside(true);
                    ivBigPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                }
                dialog1.show();
            }
        });

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog sits at the bottom with its own animation, at full screen width and 0.7 of
        // the screen height. A 1920 px tall screen gives 1344 px.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值

        p.height = (int) (d.getHeight() * 0.7);   //高度设置为屏幕的0.7
        p.width = d.getWidth();    //宽度设置为屏幕
        dialogWindow.setAttributes(p);     //设置生效
        dialog.setCanceledOnTouchOutside(true); //点击外围消失
        dialog.show();
    }

    /**
     * An empty stock string becomes "0", so any quantity fails the check. With stock "5", a
     * quantity of 6 shows the out-of-stock tip and 5 posts the order. The dialog is dismissed only
     * by a successful order.
     */
    private void judgeStockAndBuyNow(String goodsNum, Dialog dialog) {
        if (!TextUtils.isEmpty(goodsNum) && goodsNum != null) {
            int num = Integer.parseInt(goodsNum);
            if (stock != null) {
                if (stock.length() == 0) {
                    stock = "0";
                }
            }
            if (num > Integer.parseInt(stock)) {
                showTips("库存不足！");
            } else {
                postBuyNow(Integer.parseInt(goodsNum), dialog);
            }
        }
    }

    /**
     * Same stock rule as the buy path, but the dialog is dismissed as soon as the cart request is
     * sent, whatever its result.
     */
    private void judgeStockAndAddCart(String goodsNum, Dialog dialog) {
        if (!TextUtils.isEmpty(goodsNum) && goodsNum != null) {
            int num = Integer.parseInt(goodsNum);
            if (stock != null) {
                if (stock.length() == 0) {
                    stock = "0";
                }
            }
            if (num > Integer.parseInt(stock)) {
                showTips("库存不足！");
            } else {
                PostAddCart(goodsNum);
                dialog.dismiss();
            }
        }
    }


    /**
     * Stores the selection and size every time. A non-null selection replaces picUrl, sku_id and
     * stock and updates the dialog's price, number and image. A null selection clears
     * goodsAttrInfo but leaves those earlier values in place.
     */
    @Override
    public void getGoodsAttrInfo(GoodsAttrInfo.InfoBean goodsAttrInfo, int size, int positon) {
        this.goodsAttrInfo = goodsAttrInfo;
        this.dataSize = size;
        if (goodsAttrInfo != null) {
            MLog.e(TAG, positon, goodsAttrInfo.toString());
        }
        if (goodsAttrInfo != null) {
            picUrl = goodsAttrInfo.getPicture();
            sku_id = goodsAttrInfo.getSku_id();
            String sku_name = goodsAttrInfo.getSku_name();
            stock = goodsAttrInfo.getStock();
            String price = goodsAttrInfo.getPrice();
            if (!TextUtils.isEmpty(goods_code)) {
                mTvGoodsNum.setText("商品编号：" + goods_code);
            } else {
                mTvGoodsNum.setText("商品编号：" + goods_id);
            }
            mTvPrice.setText(price);
            Glide.with(this)
                    .load("" + picUrl)
                    .placeholder(R.drawable.zwt)
                    .into(mIvImg);
        }
    }

    /**
     * The quantity is sent as the text from the dialog. Every reply, success or not, marks the
     * application as needing a refresh and shows the server message.
     */
    private void PostAddCart(String goodsNum) {
        map.clear();
        map.put("goods_id", goods_id);
        map.put("goods_num", goodsNum);
        map.put("sku_id", sku_id);
        map.put("user_id", sp.getUser().getUid());
        map.put("shop_id", shop_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.beautymall.example/ymapi/Public/yimei/?service=Integral.PostAddCart", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                app.setNeedRefresh(1);
                dialog.dismiss();
                showTips(data.getMsg());
            }
        });
    }

    /**
     * Pauses the banner video when the screen leaves the foreground; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reloads the saved play position and path, then puts the banner's video view back into its
     * start state with the thumbnail visible and the volume icon hidden.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        bannerPosition = sharedPreferencesUtil.getInt("banner_play_position", 0);
        firstPathFromOther = sharedPreferencesUtil.get("banner_play_path", "");
        if (banner != null) {
            CustomUiVideo videoView = banner.getVideoView();
            GSYVideoType.setShowType(-4);
            videoView.getImageViewStart().setVisibility(View.VISIBLE);
            videoView.setImageStart();
            videoView.getImageViewVolume().setVisibility(View.GONE);
            videoView.getThumbRel().setVisibility(View.VISIBLE);
            banner.showVideoImageView(videoView, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    /**
     * Resets the saved play position and path, sets seek-at-start back to 0, releases all videos,
     * recycles the description bitmaps and the adapter's bitmaps, cancels the news timer and
     * removes the floating bubble.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        sharedPreferencesUtil.putInt("banner_play_position", 0);
        sharedPreferencesUtil.put("banner_play_path", "");
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "seek-at-start", 0);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        GSYVideoManager.releaseAllVideos();

        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            bitmap.recycle();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        bitmaps = null;

        adapter.releaseBitmap();

        if(timeUtils!=null){
            timeUtils.cancle();
        }

        if(EasyFloat.isShow(this,"YmService")){
            EasyFloat.dismiss(this,"YmService");
            EasyFloat.hide(this,"YmService");
        }

    }

    /**
     * Detaches the player's completion callback before finishing, then removes the floating bubble
     * if it is still showing.
     */
    @Override
    public void onBackPressed() {
        if (player != null) {
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();

        if(EasyFloat.isShow(this,"YmService")){
            EasyFloat.dismiss(this,"YmService");
            EasyFloat.hide(this,"YmService");

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Every stop writes 0 to banner_play_position, the key that bannerVideo and onRestart read.
     */
    @Override
    public void onStop() {
        super.onStop();
        sharedPreferencesUtil.putInt("banner_play_position", 0);
    }

    //异步加载描述中的图片，按屏幕宽度缩放后刷新文本
    class MyImageGetter implements Html.ImageGetter {
        /**
         * Returns an empty HtmlDrawable at once so fromHtml can finish. When Glide delivers the
         * bitmap, it is scaled to the window width and bounded to its new size. Setting the same
         * text again makes the view lay out the spans with the new bounds; invalidate alone only
         * redraws.
         */
        @Override
        public Drawable getDrawable(String source) {
            final HtmlDrawable drawable = new HtmlDrawable();
            Glide.with(YmServiceDetailActivity.this)
                    .asBitmap()
                    .load(source)
                    .placeholder(R.drawable.zwt)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = getWindowManager().getDefaultDisplay().getWidth();
                            int height = getWindowManager().getDefaultDisplay().getHeight();
                            resource = zoom(resource, width, height);
                            drawable.bitmap = resource;
                            bitmaps.add(resource);
                            //计算span大小
                            drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());//drawable大小
                            tvDesc2.invalidate();
                            tvDesc2.setText(tvDesc2.getText());
                        }
                    });
            return drawable;
        }
    }

    /**
     * 逐步降低JPEG质量，把图片压缩到约100KB以内
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 对图片进行放大，缩小
     */
    private Bitmap zoom(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float sx = ((float) w / width);
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sx);//长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Builds "user,title" lines from the goods news. A single item is added twice, so the rotation
     * has two identical entries.
     */
    private void configVerticalMarquee(ServiceDetail.InfoBean.GoodsInfoBean goodsInfo) {
        final List<String> message=new ArrayList<>();
        List<ServiceDetail.InfoBean.NewsBean> news = goodsInfo.getNews();
        for(int i=0;i<news.size();i++){
            message.add(news.get(i).getNews_user()+","+news.get(i).getNews_title());
            if(news.size()==1){
                message.add(news.get(i).getNews_user()+","+news.get(i).getNews_title());
            }
        }

        // Cancels any earlier timer and removes any showing bubble, so a repeated detail response
        // does not stack timers.
        if(timeUtils!=null){
            timeUtils.cancle();
        }
        if(EasyFloat.isShow(YmServiceDetailActivity.this,"YmService")){
            EasyFloat.dismiss(YmServiceDetailActivity.this,"YmService");
            EasyFloat.hide(YmServiceDetailActivity.this, "YmService");
        }
        // Each tick, with delay 0 and period 8000, shows the non-draggable bubble tagged
        // "YmService" at (0, 300), fills it with the next line and posts a dismiss 4000 later.
        // With three lines, the indexes run 0, 1, 2, 0.
        timeUtils=new TimerUtil(new TimerUtil.TaskListener() {
            @Override
            public void taskCallBack() {
                EasyFloat.with(YmServiceDetailActivity.this)
                        .setLayout(R.layout.float_window)
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setTag("YmService")
                        .setDragEnable(false)
                        .setAnimator(new EasyFloatAnimator())
                        .setLocation(0, 300)
                        .show();
                TextView tvFloat=(TextView) EasyFloat.getFloatView(YmServiceDetailActivity.this,"YmService").findViewById(R.id.tvFloat);
                // Resets the index once it reaches or passes the list size, so it always stays a
                // valid position.
                if(indexMessage==message.size()||indexMessage>message.size()){indexMessage=0;}
                    // An empty news list gives null, which hides the text and removes the bubble
                    // for that tick.
                    String picUrl_news = message.isEmpty() ? null : message.get(indexMessage);
                    if(picUrl_news != null && picUrl_news.length() > 0){
                        tvFloat.setVisibility(View.VISIBLE);
                        tvFloat.setText(picUrl_news);
                    }else{
                       tvFloat.setVisibility(View.GONE);
                        if(EasyFloat.isShow(YmServiceDetailActivity.this,"YmService")){
                            EasyFloat.dismiss(YmServiceDetailActivity.this,"YmService");
                            EasyFloat.hide(YmServiceDetailActivity.this, "YmService");
                        }
                    }
                indexMessage++;//每次索引向下移动一位
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(EasyFloat.isShow(YmServiceDetailActivity.this,"YmService")){
                            EasyFloat.dismiss(YmServiceDetailActivity.this,"YmService");
                        }
                    }
                },4000);
            }
        },0,8000);
        timeUtils.ww();

    }

    /**
     * The merchant-entry button requires login, then opens MerchantEntryActivity.
     */
    private void merchantEntry() {
        btnRuZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(YmServiceDetailActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(YmServiceDetailActivity.this, MerchantEntryActivity.class);
                    startActivity(intent);

                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK, which receives the outcome from the platform app
        // here.
        UMShareAPI.get(YmServiceDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
