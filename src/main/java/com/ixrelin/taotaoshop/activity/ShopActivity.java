/*
 * Shows one shop's storefront, chosen by the "shop_id" intent extra. init wires the click handlers
 * and starts two asynchronous POST requests: one fills the header, banner, rating, collect icon,
 * ad images and two upper grids, and the other fills the goods grid for the current goods_type.
 * Response callbacks store the parsed lists in fields, and the grid and image click handlers read
 * those fields later, so a tap can only reach data once the matching response has set it. Two
 * mirrored tab bars switch goods_type among "0", "1" and "2" and reload the goods grid. Every
 * request rebuilds the shared map field and opens a loading dialog that both of its callbacks
 * dismiss, and the collect and customer-service buttons first require a logged-in user.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.Shop1Adapter;
import com.ixrelin.taotaoshop.adapter.Shop2Adapter;
import com.ixrelin.taotaoshop.adapter.Shop3Adapter;
import com.ixrelin.taotaoshop.bean.ChartInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.IntegralShopGoods;
import com.ixrelin.taotaoshop.bean.IsCollectData;
import com.ixrelin.taotaoshop.bean.Shop;
import com.ixrelin.taotaoshop.utils.GlideImageLoader;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.MyScrollView;
import com.ixrelin.taotaoshop.view.PullUpToLoadMore;
import com.ixrelin.taotaoshop.view.StarBarView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * showTips, used for several messages below, is not defined in this class and comes from
 * BaseActivity.
 */
public class ShopActivity extends BaseActivity {

    private static final String TAG = "ShopActivity";
    /**
     * ButterKnife.bind in onCreate injects every view field below, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.shop_iv_back)
    ImageView shopIvBack;
    @BindView(R.id.shop_tv_search)
    TextView shopTvSearch;
    @BindView(R.id.shop_iv_to_top)
    ImageView shopIvToTop;
    @BindView(R.id.shop_banner)
    Banner shopBanner;
    @BindView(R.id.shop_grid)
    MyGridView shopGrid;
    @BindView(R.id.shop_iv_img)
    ImageView shopIvImg;
    @BindView(R.id.shop_grid2)
    MyGridView shopGrid2;
    @BindView(R.id.shop_ptlm)
    PullUpToLoadMore shopPtlm;
    @BindView(R.id.shop_rl)
    RelativeLayout shopRl;
    @BindView(R.id.shop_rl2)
    RelativeLayout shopRl2;
    @BindView(R.id.shop_grid3)
    GridView shopGrid3;
    @BindView(R.id.shop_scroll)
    ScrollView shopScroll;
    @BindView(R.id.shop_scroll2)
    MyScrollView shopScroll2;
    @BindView(R.id.shop_iv_top_bg)
    ImageView mShopIvTopBg;
    @BindView(R.id.shop_tv_rating)
    TextView mShopTvRating;
    @BindView(R.id.shop_iv_logo)
    ImageView shopIvLogo;
    @BindView(R.id.shop_iv_collect)
    ImageView mShopIvCollect;
    @BindView(R.id.shop_tv_name)
    TextView shopTvName;

    /**
     * Star bar whose rating is set from the shop_credit text once the shop response arrives.
     */
    @BindView(R.id.shop_rb)
    StarBarView shopRb;


    @BindView(R.id.shop_iv_img2)
    ImageView mShopIvImg2;
    @BindView(R.id.shop_iv_bg2)
    ImageView mShopIvBg2;
    /**
     * First tab bar: four entries, each with a container, a label and an indicator view; entries 2
     * to 4 also carry a count label, and entry 1 has a logo image switched between the index and
     * index1 mipmaps.
     */
    @BindView(R.id.tab_shop_rl1)
    RelativeLayout mTabShopRl1;
    @BindView(R.id.tab_shop_iv_logo1)
    ImageView mTabShopIvLogo1;
    @BindView(R.id.tab_shop_tv_type1)
    TextView mTabShopTvType1;
    @BindView(R.id.tab_shop_view1)
    View mTabShopView1;
    @BindView(R.id.tab_shop_rl2)
    RelativeLayout mTabShopRl2;
    @BindView(R.id.tab_shop_tv_count2)
    TextView mTabShopTvCount2;
    @BindView(R.id.tab_shop_tv_type2)
    TextView mTabShopTvType2;
    @BindView(R.id.tab_shop_view2)
    View mTabShopView2;
    @BindView(R.id.tab_shop_rl3)
    RelativeLayout mTabShopRl3;
    @BindView(R.id.tab_shop_tv_count3)
    TextView mTabShopTvCount3;
    @BindView(R.id.tab_shop_tv_type3)
    TextView mTabShopTvType3;
    @BindView(R.id.tab_shop_view3)
    View mTabShopView3;
    @BindView(R.id.tab_shop_rl4)
    RelativeLayout mTabShopRl4;
    @BindView(R.id.tab_shop_tv_count4)
    TextView mTabShopTvCount4;
    @BindView(R.id.tab_shop_tv_type4)
    TextView mTabShopTvType4;
    @BindView(R.id.tab_shop_view4)
    View mTabShopView4;
    /**
     * Second tab bar mirrors the first with only a label and an indicator per entry; most tab
     * clicks recolour both bars so they mark the same entry.
     */
    @BindView(R.id.tab2_shop_rl1)
    RelativeLayout mTab2ShopRl1;
    @BindView(R.id.tab2_shop_tv_type1)
    TextView mTab2ShopTvType1;
    @BindView(R.id.tab2_shop_view1)
    View mTab2ShopView1;
    @BindView(R.id.tab2_shop_rl2)
    RelativeLayout mTab2ShopRl2;
    @BindView(R.id.tab2_shop_tv_type2)
    TextView mTab2ShopTvType2;
    @BindView(R.id.tab2_shop_view2)
    View mTab2ShopView2;
    @BindView(R.id.tab2_shop_rl3)
    RelativeLayout mTab2ShopRl3;
    @BindView(R.id.tab2_shop_tv_type3)
    TextView mTab2ShopTvType3;
    @BindView(R.id.tab2_shop_view3)
    View mTab2ShopView3;
    @BindView(R.id.tab2_shop_rl4)
    RelativeLayout mTab2ShopRl4;
    @BindView(R.id.tab2_shop_tv_type4)
    TextView mTab2ShopTvType4;
    @BindView(R.id.tab2_shop_view4)
    View mTab2ShopView4;
    @BindView(R.id.shop_ll)
    LinearLayout shopLl;


    /**
     * Gives login state and the current user's uid to every request built here.
     */
    private SharedPreferencesUtil sp;
    /**
     * Raw parameter map shared by all four request methods; each one clears and refills it before
     * posting, so it holds the parameters of the request built most recently.
     */
    private Map map;
    /**
     * Read once in init and reused for every request, for the search screen and as the fav_id when
     * collecting.
     */
    private String shop_id;
    /**
     * Goods category sent with the goods request; starts at "0", and each reloading tab click sets
     * it to "0", "1" or "2" alongside the reload.
     */
    private String goods_type = "0";
    private boolean flag = false;
    /**
     * Goods list from the last getIntegralShopGoods response; shopGrid3 taps index into it, so it
     * has to be the same list the grid's current adapter was built from.
     */
    private List<IntegralShopGoods.InfoBean> infoBeen;
    /**
     * Height of shopScroll, measured after the first layout in init; it stays 0 until then, and
     * the tab clicks skip their scroll while it is 0.
     */
    private int mHeight;
    /**
     * Lists from the shop response kept in fields because handlers outside the callback read them:
     * shop_adv by the two ad images, shop_align_adv by shopGrid and shop_recommend_goods by
     * shopGrid2.
     */
    private List<Shop.InfoBean.ShopAdvBean> shop_adv;
    private List<Shop.InfoBean.ShopAlignAdvBean> shop_align_adv;
    private List<Shop.InfoBean.ShopRecommendGoodsBean> shop_recommend_goods;

    /**
     * The layout must be set before ButterKnife.bind so the bound views exist, and binding has to
     * come before init, which uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        init();

    }


    /**
     * Reads the shop id, installs the three grid item handlers, defers the height measurement,
     * sets the initial second-bar state and starts both loads without waiting for either to
     * finish.
     */
    private void init() {
        sp = new SharedPreferencesUtil(this);
        map = new HashMap();
        Intent intent = getIntent();
        shop_id = intent.getStringExtra("shop_id");
        shopScroll2.smoothScrollTo(0, 0);
        shopGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto shop_align_adv because configForGrid2 built this
                // grid's Shop1Adapter from that same list; adv_urls is passed on as the target id
                // for judgeAndSkip.
                Shop.InfoBean.ShopAlignAdvBean shopAlignAdvBean = shop_align_adv.get(position);
                String type = shopAlignAdvBean.getType();
                String targetId = shopAlignAdvBean.getAdv_urls();
                String industryType = shopAlignAdvBean.getIndustry_type();

                judgeAndSkip(type, industryType, targetId);
            }
        });
        shopGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Shop.InfoBean.ShopRecommendGoodsBean shopRecommendGoodsBean = shop_recommend_goods.get(position);
                String point_exchange_type = shopRecommendGoodsBean.getPoint_exchange_type();
                // point_exchange_type "0" opens YmServiceDetailActivity; any other value, null
                // included, opens IntegralGoodsDetailActivity. Both receive the goods_id.
                if ("0".equals(point_exchange_type)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(ShopActivity.this, YmServiceDetailActivity.class);
                    intent1.putExtra("goods_id", shopRecommendGoodsBean.getGoods_id());
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(ShopActivity.this, IntegralGoodsDetailActivity.class);
                    intent1.putExtra("goods_id", shopRecommendGoodsBean.getGoods_id());
                    startActivity(intent1);
                }
            }
        });
        shopGrid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same routing rule as shopGrid2, applied to the goods list of whichever tab was
                // loaded last.
                IntegralShopGoods.InfoBean infoBean = infoBeen.get(position);
                String point_exchange_type = infoBean.getPoint_exchange_type();
                if ("0".equals(point_exchange_type)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(ShopActivity.this, YmServiceDetailActivity.class);
                    intent1.putExtra("goods_id", infoBean.getGoods_id());
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(ShopActivity.this, IntegralGoodsDetailActivity.class);
                    intent1.putExtra("goods_id", infoBean.getGoods_id());
                    startActivity(intent1);
                }
            }
        });
        // post runs the read after the view has been laid out; calling getHeight directly here
        // would give 0 because nothing has been measured yet.
        shopScroll.post(new Runnable() {
            @Override
            public void run() {
                mHeight = shopScroll.getHeight();
            }
        });
        // Initial second-bar state: entry 2 gets #9e7d41 with its indicator shown and entry 1 gets
        // #333333 with its indicator hidden, matching the goods_type "0" load started below.
        mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
        mTab2ShopTvType2.setTextColor(Color.parseColor("#9e7d41"));
        mTab2ShopView1.setVisibility(View.INVISIBLE);
        mTab2ShopView2.setVisibility(View.VISIBLE);

        // Each of these calls clears the shared map first, so the goods request rebuilds it from
        // scratch with goods_type added.
        getIntegralShop(shop_id);
        getIntegralShopGoods(shop_id, goods_type);
    }

    /**
     * Posts shop_id, goods_type and user_id, then replaces shopGrid3's adapter with a new
     * Shop3Adapter over the parsed list.
     */
    private void getIntegralShopGoods(String shop_id, String goods_type) {
        map.clear();
        map.put("shop_id", shop_id);
        map.put("goods_type", goods_type);
        // Guests are sent with user_id "0" instead of a uid.
        if (sp.isLogin()) {
            map.put("user_id", sp.getUser().getUid());
        } else {
            map.put("user_id", "0");
        }
        // The loading dialog is closed as the first step of both callbacks, whether the request
        // fails or answers.
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Integral.GetInteralShopGoods", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Both branches parse the info payload and rebuild the grid, so the outcome does
                // not depend on the response code; infoBeen is replaced before the adapter is set
                // so that taps index the list the grid shows.
                if (data.getCode() == 1) {
                    infoBeen = GsonUtil.jsonToList(data.getInfoData(), IntegralShopGoods.InfoBean.class);
                    Shop3Adapter adapter = new Shop3Adapter(ShopActivity.this, infoBeen);
                    shopGrid3.setAdapter(adapter);
                } else {
                    infoBeen = GsonUtil.jsonToList(data.getInfoData(), IntegralShopGoods.InfoBean.class);
                    Shop3Adapter adapter = new Shop3Adapter(ShopActivity.this, infoBeen);
                    shopGrid3.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Loads the shop's own data; on code 1 it fills the name, rating, counts, images, banner, both
     * upper grids and the collect icon, and any other code only closes the dialog, showing no
     * message and leaving the page unfilled.
     */
    private void getIntegralShop(String shop_id) {
        map.clear();
        map.put("shop_id", shop_id);
        if (sp.isLogin()) {
            map.put("user_id", sp.getUser().getUid());
        } else {
            map.put("user_id", "0");
        }
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Integral.GetInteralShop", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // The info payload becomes one Shop.InfoBean; shop_nav and shop_adv are
                    // dereferenced with no null check, so the response is expected to contain
                    // both.
                    Shop.InfoBean shopBean = GsonUtil.GsonToBean(data.getInfoData(), Shop.InfoBean.class);
                    String top_background_img = shopBean.getTop_background_img();
                    String shop_name = shopBean.getShop_name();
                    String shop_credit = shopBean.getShop_credit();
                    String shop_logo = shopBean.getShop_logo();
                    Shop.InfoBean.ShopNavBean shop_nav = shopBean.getShop_nav();
                    String mGoods_num = shop_nav.getGoods_num();
                    String mNew_goods = shop_nav.getNew_goods();
                    String mPromotion_nums = shop_nav.getPromotion_nums();
                    final List<Shop.InfoBean.ShopBannerBean> shop_banner = shopBean.getShop_banner();
                    String align_background_img = shopBean.getAlign_background_img();
                    // Stored in fields before anything is drawn so the grid and ad-image click
                    // handlers can read them.
                    shop_align_adv = shopBean.getShop_align_adv();
                    shop_adv = shopBean.getShop_adv();
                    shop_recommend_goods = shopBean.getShop_recommend_goods();
                    String is_collect = shopBean.getIs_collect();
                    //顶部背景图
                    getBitmapFromNetOrCache(top_background_img + "", mShopIvTopBg);
                    shopTvName.setText(shop_name);
                    mShopTvRating.setText(shop_credit + "评分");
                    // The credit text must parse as a float, for example "4.5" gives 4.5 stars;
                    // null text throws NullPointerException and non-numeric text throws
                    // NumberFormatException at this point.
                    shopRb.setStarRating(Float.parseFloat(shop_credit));
                    //logo
                    getBitmapFromNetOrCache(shop_logo + "", shopIvLogo);
                    // The three counts go to tab entries 2, 3 and 4 in that order: goods_num,
                    // new_goods, promotion_nums.
                    mTabShopTvCount2.setText(mGoods_num);
                    mTabShopTvCount3.setText(mNew_goods);
                    mTabShopTvCount4.setText(mPromotion_nums);

                    //轮播图
                    configForBanner(shop_banner);

                    //logo层背景图
                    getBitmapFromNetOrCache(align_background_img + "", mShopIvBg2);
                    // configForGrid fills shopGrid2 with the recommended goods, while
                    // configForGrid2 below fills shopGrid with the aligned ads: the reverse of
                    // their numbering.
                    configForGrid(shop_recommend_goods);
                    //当前店铺是否被收藏
                    if ("0".equals(is_collect)) {
                        // is_collect "0" shows the collection icon; any other value, null
                        // included, falls to the ysc1 icon.
                        mShopIvCollect.setImageResource(R.mipmap.collection);
                    } else {
                        mShopIvCollect.setImageResource(R.mipmap.ysc1);
                    }

                    //logo层
                    configForGrid2(shop_align_adv);
                    // shop_adv fills two image slots: size 0 leaves the zwt placeholder in both,
                    // size 1 fills only shopIvImg, and 2 or more fill both from the first two
                    // entries and ignore the rest.
                    int size = shop_adv.size();
                    switch (size) {
                        case 0:
                            // Loading an empty string yields no image, so each view shows the zwt
                            // placeholder.
                            Glide.with(ShopActivity.this).load("").placeholder(R.drawable.zwt).into(shopIvImg);
                            Glide.with(ShopActivity.this).load("").placeholder(R.drawable.zwt).into(mShopIvImg2);
                            break;

                        case 1:
                            Glide.with(ShopActivity.this).load("" + shop_adv.get(0).getGoods_img()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.zwt).into(shopIvImg);
                            Glide.with(ShopActivity.this).load("").placeholder(R.drawable.zwt).into(mShopIvImg2);
                            break;

                        case 2:
                            Glide.with(ShopActivity.this).load("" + shop_adv.get(0).getGoods_img()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.zwt).into(shopIvImg);
                            Glide.with(ShopActivity.this).load("" + shop_adv.get(1).getGoods_img()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.zwt).into(mShopIvImg2);
                            break;

                        // Three or more ads are handled like two: only indexes 0 and 1 are used.
                        default:
                            Glide.with(ShopActivity.this).load("" + shop_adv.get(0).getGoods_img()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.zwt).into(shopIvImg);
                            Glide.with(ShopActivity.this).load("" + shop_adv.get(1).getGoods_img()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.zwt).into(mShopIvImg2);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Glide with a full disk cache for both the original and transformed images; callers append ""
     * to the URL, so a null value arrives here as the text "null".
     */
    public void getBitmapFromNetOrCache(String url, ImageView imageView) {
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * A new Shop1Adapter replaces any previous one; shopGrid's click handler relies on it wrapping
     * the same list held in shop_align_adv.
     */
    private void configForGrid2(List<Shop.InfoBean.ShopAlignAdvBean> shop_align_adv) {
        Shop1Adapter adapter = new Shop1Adapter(this, shop_align_adv);
        shopGrid.setAdapter(adapter);
    }

    /**
     * Same pattern for shopGrid2 with Shop2Adapter over shop_recommend_goods.
     */
    private void configForGrid(List<Shop.InfoBean.ShopRecommendGoodsBean> shop_recommend_goods) {
        Shop2Adapter adapter = new Shop2Adapter(this, shop_recommend_goods);
        shopGrid2.setAdapter(adapter);
    }


    /**
     * Copies each banner_url into the image list, sets the Glide loader and a centred circle
     * indicator, then starts autoplay and the banner; an empty list gives a banner with no images.
     */
    private void configForBanner(final List<Shop.InfoBean.ShopBannerBean> shop_banner) {
        List list = new ArrayList();
        // Appending "" turns a null banner_url into the text "null" so the list never holds null.
        for (Shop.InfoBean.ShopBannerBean index : shop_banner) {
            list.add(index.getBanner_url() + "");
        }
        shopBanner.setImages(list);
        shopBanner.setImageLoader(new GlideImageLoader("ShopActivity"));
        shopBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        shopBanner.setIndicatorGravity(BannerConfig.CENTER);
        shopBanner.startAutoPlay();
        shopBanner.start();
        shopBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The listener reports positions counted from 1, so the first image at position 1
                // maps to shop_banner index 0.
                Shop.InfoBean.ShopBannerBean shopBannerBean = shop_banner.get(position - 1);
                String type = shopBannerBean.getType();
                String industryType = shopBannerBean.getIndustry_type();
                String targetId = shopBannerBean.getAdv_url();
                judgeAndSkip(type, industryType, targetId);

            }
        });
    }

    /**
     * ButterKnife routes clicks from every listed id to this one method, and the view id chooses
     * the action. Tab clicks recolour both bars, set goods_type and, except for tab_shop_rl1,
     * reload the goods grid.
     */
    @OnClick({R.id.shop_iv_back,
            R.id.shop_ll, R.id.shop_iv_img, R.id.shop_iv_img2, R.id.shop_iv_to_top, R.id.shop_ll_call, R.id.shop_ll_collect,
            R.id.shop_tv_search, R.id.tab2_shop_rl1, R.id.tab2_shop_rl2,
            R.id.tab2_shop_rl3, R.id.tab2_shop_rl4, R.id.tab_shop_rl1, R.id.tab_shop_rl2,
            R.id.tab_shop_rl3, R.id.tab_shop_rl4})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.shop_iv_back:
                finish();
                break;
            //点击头部图片
            case R.id.shop_iv_img:
                // Guards against the shop response not having arrived yet or carrying no ads; the
                // first ad is routed by its type and goods_url, not by the goods_img it displays.
                if (shop_adv != null && shop_adv.size() > 0) {
                    judgeAndSkip(shop_adv.get(0).getType(), shop_adv.get(0).getIndustry_type(), shop_adv.get(0).getGoods_url());
                }
                break;
            case R.id.shop_iv_img2:
                // The second image needs at least two ads before its entry can be read.
                if (shop_adv != null && shop_adv.size() > 1) {
                    judgeAndSkip(shop_adv.get(1).getType(), shop_adv.get(1).getIndustry_type(), shop_adv.get(1).getGoods_url());
                }
                break;
            //回到顶部
            case R.id.shop_iv_to_top:
                shopPtlm.scrollToTop();
                break;
            //客服
            case R.id.shop_ll_call:
                // Customer service needs a uid, so guests get a message and the login screen;
                // return ends the handler without waiting for the login result.
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                getChartInfo();
                break;
            //收藏
            case R.id.shop_ll_collect:
                // Same login gate as customer service, since postMyFavorite reads the uid without
                // a check.
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                postMyFavorite();
                break;
            //搜索
            case R.id.shop_tv_search:
                // The search screen receives this shop's id and the tag "Shop".
                Intent intent = new Intent();
                intent.setClass(this, SearchActivity.class);
                intent.putExtra("shop_id", shop_id);
                intent.putExtra("tag", "Shop");
                startActivity(intent);
                break;

            // Marks entry 1 of the first bar, scrolls the load-more container to the top and
            // reloads goods_type "0". In the second bar, entry 1 is marked first, but the four
            // calls after scrollToTop mark entry 2 again, so entry 2 is what stays shown.
            case R.id.tab2_shop_rl1:
                mTabShopIvLogo1.setImageResource(R.mipmap.index);
                mTabShopTvCount2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount4.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType1.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvType2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType4.setTextColor(Color.parseColor("#232323"));
                mTabShopView1.setVisibility(View.VISIBLE);
                mTabShopView2.setVisibility(View.INVISIBLE);
                mTabShopView3.setVisibility(View.INVISIBLE);
                mTabShopView4.setVisibility(View.INVISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType3.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType4.setTextColor(Color.parseColor("#333333"));
                mTab2ShopView1.setVisibility(View.VISIBLE);
                mTab2ShopView2.setVisibility(View.INVISIBLE);
                mTab2ShopView3.setVisibility(View.INVISIBLE);
                mTab2ShopView4.setVisibility(View.INVISIBLE);
                shopPtlm.scrollToTop();
                mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopView1.setVisibility(View.INVISIBLE);
                mTab2ShopView2.setVisibility(View.VISIBLE);
                goods_type = "0";
                getIntegralShopGoods(shop_id, "0");
                break;
            case R.id.tab2_shop_rl2:
                // Marks entry 2 in both bars and reloads goods_type "0" without scrolling.
                mTabShopIvLogo1.setImageResource(R.mipmap.index1);
                mTabShopTvCount2.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvCount3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount4.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType1.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType2.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvType3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType4.setTextColor(Color.parseColor("#232323"));
                mTabShopView1.setVisibility(View.INVISIBLE);
                mTabShopView2.setVisibility(View.VISIBLE);
                mTabShopView3.setVisibility(View.INVISIBLE);
                mTabShopView4.setVisibility(View.INVISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopTvType3.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType4.setTextColor(Color.parseColor("#333333"));
                mTab2ShopView1.setVisibility(View.INVISIBLE);
                mTab2ShopView2.setVisibility(View.VISIBLE);
                mTab2ShopView3.setVisibility(View.INVISIBLE);
                mTab2ShopView4.setVisibility(View.INVISIBLE);
                flag = true;
                goods_type = "0";
                getIntegralShopGoods(shop_id, "0");
                break;
            // Marks entry 3 in both bars and reloads goods_type "1" without scrolling.
            case R.id.tab2_shop_rl3:
                mTabShopIvLogo1.setImageResource(R.mipmap.index1);
                mTabShopTvCount2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount3.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvCount4.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType1.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType3.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvType4.setTextColor(Color.parseColor("#232323"));
                mTabShopView1.setVisibility(View.INVISIBLE);
                mTabShopView2.setVisibility(View.INVISIBLE);
                mTabShopView3.setVisibility(View.VISIBLE);
                mTabShopView4.setVisibility(View.INVISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType3.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopTvType4.setTextColor(Color.parseColor("#333333"));
                mTab2ShopView1.setVisibility(View.INVISIBLE);
                mTab2ShopView2.setVisibility(View.INVISIBLE);
                mTab2ShopView3.setVisibility(View.VISIBLE);
                mTab2ShopView4.setVisibility(View.INVISIBLE);
                flag = true;
                goods_type = "1";
                getIntegralShopGoods(shop_id, "1");
                break;
            // Marks entry 4 in both bars and reloads goods_type "2" without scrolling.
            case R.id.tab2_shop_rl4:
                mTabShopIvLogo1.setImageResource(R.mipmap.index1);
                mTabShopTvCount2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount4.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvType1.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType4.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopView1.setVisibility(View.INVISIBLE);
                mTabShopView2.setVisibility(View.INVISIBLE);
                mTabShopView3.setVisibility(View.INVISIBLE);
                mTabShopView4.setVisibility(View.VISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType3.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType4.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopView1.setVisibility(View.INVISIBLE);
                mTab2ShopView2.setVisibility(View.INVISIBLE);
                mTab2ShopView3.setVisibility(View.INVISIBLE);
                mTab2ShopView4.setVisibility(View.VISIBLE);
                flag = true;
                goods_type = "2";
                getIntegralShopGoods(shop_id, "2");
                break;
            // Same recolouring as tab2_shop_rl1, with the second bar ending on entry 2, but no
            // scroll and no reload, so the goods grid keeps its current list and goods_type is
            // unchanged.
            case R.id.tab_shop_rl1:
                mTabShopIvLogo1.setImageResource(R.mipmap.index);
                mTabShopTvCount2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount4.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType1.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvType2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType4.setTextColor(Color.parseColor("#232323"));
                mTabShopView1.setVisibility(View.VISIBLE);
                mTabShopView2.setVisibility(View.INVISIBLE);
                mTabShopView3.setVisibility(View.INVISIBLE);
                mTabShopView4.setVisibility(View.INVISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#232323"));
                mTab2ShopTvType3.setTextColor(Color.parseColor("#232323"));
                mTab2ShopTvType4.setTextColor(Color.parseColor("#232323"));
                mTab2ShopView1.setVisibility(View.VISIBLE);
                mTab2ShopView2.setVisibility(View.INVISIBLE);
                mTab2ShopView3.setVisibility(View.INVISIBLE);
                mTab2ShopView4.setVisibility(View.INVISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopView1.setVisibility(View.INVISIBLE);
                mTab2ShopView2.setVisibility(View.VISIBLE);
                break;
            // Marks entry 2 in both bars, scrolls, and reloads goods_type "0".
            case R.id.tab_shop_rl2:
                mTabShopIvLogo1.setImageResource(R.mipmap.index1);
                mTabShopTvCount2.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvCount3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount4.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType1.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType2.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvType3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType4.setTextColor(Color.parseColor("#232323"));
                mTabShopView1.setVisibility(View.INVISIBLE);
                mTabShopView2.setVisibility(View.VISIBLE);
                mTabShopView3.setVisibility(View.INVISIBLE);
                mTabShopView4.setVisibility(View.INVISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopTvType3.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType4.setTextColor(Color.parseColor("#333333"));
                mTab2ShopView1.setVisibility(View.INVISIBLE);
                mTab2ShopView2.setVisibility(View.VISIBLE);
                mTab2ShopView3.setVisibility(View.INVISIBLE);
                mTab2ShopView4.setVisibility(View.INVISIBLE);
                // Scrolls the load-more container by the measured height of shopScroll; this is
                // skipped while mHeight is still 0 because layout has not happened yet.
                if (mHeight != 0) {
                    shopPtlm.smoothScroll(mHeight, true, 1);
                }
                flag = true;
                goods_type = "0";
                getIntegralShopGoods(shop_id, "0");
                break;
            // Marks entry 3 in both bars, scrolls, and reloads goods_type "1".
            case R.id.tab_shop_rl3:
                mTabShopIvLogo1.setImageResource(R.mipmap.index1);
                mTabShopTvCount2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount3.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvCount4.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType1.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType3.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvType4.setTextColor(Color.parseColor("#232323"));
                mTabShopView1.setVisibility(View.INVISIBLE);
                mTabShopView2.setVisibility(View.INVISIBLE);
                mTabShopView3.setVisibility(View.VISIBLE);
                mTabShopView4.setVisibility(View.INVISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType3.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopTvType4.setTextColor(Color.parseColor("#333333"));
                mTab2ShopView1.setVisibility(View.INVISIBLE);
                mTab2ShopView2.setVisibility(View.INVISIBLE);
                mTab2ShopView3.setVisibility(View.VISIBLE);
                mTab2ShopView4.setVisibility(View.INVISIBLE);
                if (mHeight != 0) {
                    shopPtlm.smoothScroll(mHeight, true, 1);
                }
                flag = true;
                goods_type = "1";
                getIntegralShopGoods(shop_id, "1");
                break;
            // Marks entry 4 in both bars, scrolls, and reloads goods_type "2".
            case R.id.tab_shop_rl4:
                mTabShopIvLogo1.setImageResource(R.mipmap.index1);
                mTabShopTvCount2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvCount4.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopTvType1.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType2.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType3.setTextColor(Color.parseColor("#232323"));
                mTabShopTvType4.setTextColor(Color.parseColor("#9e7d41"));
                mTabShopView1.setVisibility(View.INVISIBLE);
                mTabShopView2.setVisibility(View.INVISIBLE);
                mTabShopView3.setVisibility(View.INVISIBLE);
                mTabShopView4.setVisibility(View.VISIBLE);
                mTab2ShopTvType1.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType2.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType3.setTextColor(Color.parseColor("#333333"));
                mTab2ShopTvType4.setTextColor(Color.parseColor("#9e7d41"));
                mTab2ShopView1.setVisibility(View.INVISIBLE);
                mTab2ShopView2.setVisibility(View.INVISIBLE);
                mTab2ShopView3.setVisibility(View.INVISIBLE);
                mTab2ShopView4.setVisibility(View.VISIBLE);
                if (mHeight != 0) {
                    shopPtlm.smoothScroll(mHeight, true, 1);
                }
                flag = true;
                goods_type = "2";
                getIntegralShopGoods(shop_id, "2");
                break;
        }

    }

    /**
     * Shared routing for banner items, aligned-ad grid items and the two ad images: the type picks
     * the target screen and targetId is passed as that screen's key.
     */
    private void judgeAndSkip(String type, String industryType, String targetId) {
        // type "0" opens the goods detail with targetId as goods_id; "1" opens the category list
        // with targetId as category_id plus industry_type; any other value, null included, opens
        // another ShopActivity with targetId as shop_id, stacked on top of this one.
        if ("0".equals(type)) {
            //商品
            Intent intent = new Intent();
            intent.setClass(this, IntegralGoodsDetailActivity.class);
            intent.putExtra("goods_id", targetId);
            startActivity(intent);
        } else if ("1".equals(type)) {
            //分类
            Intent intent = new Intent();
            intent.setClass(this, IntegralShopListActivity.class);
            intent.putExtra("category_id", targetId);
            intent.putExtra("industry_type", industryType);
            startActivity(intent);
        } else {
            //其他门店
            Intent intent = new Intent();
            intent.setClass(this, ShopActivity.class);
            intent.putExtra("shop_id", targetId);
            startActivity(intent);
        }
    }

    /**
     * 关注/取消关注
     */
    private void postMyFavorite() {
        // Sends uid, type "1" and this shop's id as fav_id; the icon is then set from the
        // is_collect value in the reply rather than flipped locally, so it shows the state the
        // server reports.
        map.clear();
        // getUser() is read without a guard; onClick runs this only after confirming the user is
        // logged in.
        map.put("uid", sp.getUser().getUid());
        map.put("type", "1");
        map.put("fav_id", shop_id);
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Member.PostMyFavorite", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ShopActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // On code 1 the server's message is shown before the icon is updated; other codes
                // show only the message and leave the icon as it was.
                if (data.getCode() == 1) {
                    showTips(data.getMsg());
                    IsCollectData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), IsCollectData.InfoBean.class);
                    if (infoBean.getIs_collect().equals("0")) {
                        mShopIvCollect.setImageResource(R.mipmap.collection);
                    } else {
                        mShopIvCollect.setImageResource(R.mipmap.ysc1);
                    }
                } else {
                    MyUtils.showToast(ShopActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server how to contact this shop. contact_type "0" opens the dialer filled with the
     * returned mobile number, and any other value opens ContactUsActivity with the returned url; a
     * failing code shows the server's message.
     */
    private void getChartInfo() {
        map.clear();
        map.put("shop_id", shop_id);
        map.put("uid", sp.getUser().getUid());
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Chart.ChartInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ShopActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ChartInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ChartInfoData.InfoBean.class);
                    if ("0".equals(infoBean.getContact_type())) {//拨打电话
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user; the "tel:" scheme marks the rest as a
                        // phone number.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data2 = Uri.parse("tel:" + infoBean.getMobile());
                        intent.setData(data2);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ShopActivity.this, ContactUsActivity.class);
                        intent.putExtra("url", infoBean.getUrl());
                        startActivity(intent);
                    }
                } else {
                    MyUtils.showToast(ShopActivity.this, data.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Autoplay was started in configForBanner, so it is stopped here to keep the banner from
        // cycling after the activity is destroyed.
        shopBanner.stopAutoPlay();
    }


}
