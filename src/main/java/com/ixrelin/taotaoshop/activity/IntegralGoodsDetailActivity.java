/*
 * Shows one points-exchange goods item in a pull-to-refresh list. The list header holds a banner,
 * the name, the points price, the rating, tag chips and a detail/review switch; the footer holds
 * an HTML description and a grid of recommended goods. init builds these views and getGoodsDetail
 * fills them from the server. Tapping the review header switches the shared adapter to mode "2",
 * and getGoodsCommentList then pages through reviews, with a pull-up loading the next page. The
 * cart and buy buttons open a bottom sheet where a spec is picked through the DialogLvAdapter
 * callback, and the quantity is checked against stock before the cart or buy-now request is
 * posted. Every request reuses the single map field and clears it first.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.DialogLvAdapter;
import com.ixrelin.taotaoshop.adapter.IntegralGoodsDetail1Adapter;
import com.ixrelin.taotaoshop.adapter.IntegralGoodsDetail2Adapter;
import com.ixrelin.taotaoshop.adapter.IntegralGoodsDetailGoodsAttrAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.bean.IntegralGoodsDetail;
import com.ixrelin.taotaoshop.bean.IsCollectData;
import com.ixrelin.taotaoshop.bean.PostBuyNow;
import com.ixrelin.taotaoshop.utils.ACache;
import com.ixrelin.taotaoshop.utils.GlideImageLoader;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.HtmlDrawable;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.MyListView;
import com.ixrelin.taotaoshop.view.StarBarView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 积分商品详情
 */
public class IntegralGoodsDetailActivity extends BaseActivity implements DialogLvAdapter.GoodsAttrInfoListener {
    @SuppressWarnings("unused")
    private static final String TAG = "IntegralGoodsDetailActi";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.integral_goods_detail_lv)
    PullToRefreshListView mIntegralGoodsDetailLv;
    @BindView(R.id.integral_goods_detail_tv_home)
    TextView mIntegralGoodsDetailTvHome;
    @BindView(R.id.integral_goods_detail_iv_collect)
    ImageView mIntegralGoodsDetailIvCollect;
    @BindView(R.id.integral_goods_detail_ll_collect)
    LinearLayout mIntegralGoodsDetailLlCollect;
    @BindView(R.id.integral_goods_detail_ll_car)
    LinearLayout mIntegralGoodsDetailLlCar;
    @BindView(R.id.integral_goods_detail_tv_buy)
    TextView mIntegralGoodsDetailTvBuy;
    @BindView(R.id.integral_goods_detail_ll2)
    LinearLayout mIntegralGoodsDetailLl2;
    @BindView(R.id.integral_goods_detail_iv_to_top)
    ImageView mIntegralGoodsDetailIvToTop;
    /**
     * Views inside the list header, found in init; they are null until init has run.
     */
    private Banner banner;
    private TextView tvName;
    private TextView tvPrice;
    private StarBarView ratingBar;
    private TextView tvRating;
    private TextView tvCount;
    private TagFlowLayout tagFlowLayout;
    private TextView tvDetail;
    private TextView tvComment;
    private TabLayout tabLayout;
    private MyListView lvAttr;
    /**
     * Footer with the HTML description and the recommendation grid; it is attached only in detail
     * mode and detached in review mode.
     */
    private View footer;
    private View view1, view2;
    private String goods_id;
    /**
     * List mode passed to adapter.setType: "1" shows the detail pictures with the footer, "2"
     * shows reviews with pull-up paging.
     */
    private String flag = "1";
    /**
     * Shared request body; every request method clears it and refills it before posting.
     */
    private Map map;
    private SharedPreferencesUtil sp;
    private TextView tvDescription;
    private IntegralGoodsDetail.InfoBean infoBean;
    private MyGridView grid;
    private IntegralGoodsDetail1Adapter adapter;
    /**
     * Current review page, starting at 1: a pull-up increments it, a tab change or the review
     * header resets it to 1, and a failed load may roll it back.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Position of the selected review tab as a string, "0" for the first tab; it is sent as
     * evaluate_type.
     */
    private String evaluate_type = "0";
    /**
     * Reviews gathered across pages: page 1 replaces the list and later pages append to it; the
     * list is handed to the adapter.
     */
    private List<IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean> data = new ArrayList<>();
    /**
     * Scaled bitmaps made for inline description images, kept so onDestroy can recycle them.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private String msg;
    private List<IntegralGoodsDetail.InfoBean.GoodsNatureBean> mGoods_nature;
    private String mPoint_exchange;
    private String mGoods_name;
    private String shop_id;
    private String goods_picture;
    /**
     * Set from the detail response, then replaced by the chosen spec's stock in getGoodsAttrInfo;
     * it is parsed as a decimal integer when checking quantities.
     */
    private String stock;
    private ACache aCache;
    /**
     *弹窗相关
     */
    private TextView mTvTitle;
    /**
     * Views of the bottom sheet, re-bound each time showSelectStyleDialog runs, so
     * getGoodsAttrInfo writes into the most recently built sheet.
     */
    private TextView mTvPrice;
    private TextView mTvGoodsNum;
    private TextView mTv;
    /**
     * Null until a spec is picked; sent unchanged with the cart and buy-now requests.
     */
    private String sku_id;
    /**
     * Last spec selection reported by DialogLvAdapter; null means no spec is chosen yet.
     */
    private GoodsAttrInfo.InfoBean goodsAttrInfo;
    private ImageView mIvImg;
    private String user_id;
    /**
     * datasize from the same callback; while no spec is chosen, zero lets the sheet buttons go
     * ahead without a spec.
     */
    private int dataSize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_goods_detail);
        // Binding has to come before init, which uses the bound list view.
        ButterKnife.bind(this);
        toolbar(toolbar, "商品详情", R.mipmap.left, R.mipmap.shopcar);
        init();
    }
    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }
    @Override
    public void ToolBarRightListener() {
        /**
         * 跳转到首页，并且跳转到购物车界面
         */
        if (!sp.isLogin()) {
            showTips("您还未登录！");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag", "GoodsDetail");
            startActivity(intent);
        }
    }
    /**
     * Builds the header and footer, wires every listener, and only then fires the first detail
     * request, so all the views that request fills already exist.
     */
    private void init() {
        aCache = ACache.get(this);
        map = new HashMap<String, Object>();
        sp = new SharedPreferencesUtil(this);
        // A null extra is passed on unchanged to every request and to the recommendation click.
        goods_id = getIntent().getStringExtra("goods_id");
        adapter = new IntegralGoodsDetail1Adapter(this);
        mIntegralGoodsDetailLv.setAdapter(adapter);
        View header = LayoutInflater.from(this).inflate(R.layout.header_integral_goods_detail, null);
        banner = (Banner) header.findViewById(R.id.integral_goods_detail_banner);
        tvName = (TextView) header.findViewById(R.id.integral_goods_detail_tv_name);
        tvPrice = (TextView) header.findViewById(R.id.integral_goods_detail_tv_price);
        ratingBar = (StarBarView) header.findViewById(R.id.integral_goods_detail_rb);
        tvRating = (TextView) header.findViewById(R.id.integral_goods_detail_tv_rating);
        tvCount = (TextView) header.findViewById(R.id.integral_goods_detail_tv_buy_count);
        tagFlowLayout = (TagFlowLayout) header.findViewById(R.id.integral_goods_detail_fl);
        tvDetail = (TextView) header.findViewById(R.id.integral_goods_detail_tv_detail);
        tvComment = (TextView) header.findViewById(R.id.integral_goods_detail_tv_comment);
        tabLayout = (TabLayout) header.findViewById(R.id.integral_goods_detail_tab);
        lvAttr = (MyListView) header.findViewById(R.id.integral_goods_detail_lv_attr);
        view1 = header.findViewById(R.id.integral_goods_detail_view1);
        view2 = header.findViewById(R.id.integral_goods_detail_view2);
        // Switches to detail mode: hides the review tabs, shows the attribute list and turns
        // pulling off, since detail mode has no paging.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.setVisibility(View.GONE);
                tvDetail.setTextColor(getResources().getColor(R.color.newcolor));
                tvComment.setTextColor(Color.parseColor("#555555"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                lvAttr.setVisibility(View.VISIBLE);
                // Removing before adding keeps the footer attached exactly once, whether or not it
                // was attached before.
                mIntegralGoodsDetailLv.getRefreshableView().removeFooterView(footer);
                mIntegralGoodsDetailLv.getRefreshableView().addFooterView(footer);
                flag = "1";
                adapter.setType(flag);
                adapter.notifyDataSetChanged();
                mIntegralGoodsDetailLv.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        });
        // Switches to review mode: shows the tabs, hides the attributes, drops the footer and
        // allows pulling from the end. It then reloads page 1 of the review type that is currently
        // selected.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.setVisibility(View.VISIBLE);
                tvDetail.setTextColor(Color.parseColor("#555555"));
                tvComment.setTextColor(getResources().getColor(R.color.newcolor));
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                lvAttr.setVisibility(View.GONE);
                mIntegralGoodsDetailLv.getRefreshableView().removeFooterView(footer);
                flag = "2";
                adapter.setType(flag);
                adapter.notifyDataSetChanged();
                mIntegralGoodsDetailLv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                page = 1;
                getGoodsCommentList(goods_id, evaluate_type, page, limit);
            }
        });
        footer = LayoutInflater.from(this).inflate(R.layout.footer_integral_goods_detail, null);
        grid = (MyGridView) footer.findViewById(R.id.integral_goods_detail_grid);
        tvDescription = (TextView) footer.findViewById(R.id.integral_goods_detail_tv_description);
        mIntegralGoodsDetailLv.getRefreshableView().addHeaderView(header);
        mIntegralGoodsDetailLv.getRefreshableView().addFooterView(footer);
        // Fixed chip labels; they do not come from the server.
        List<String> list = new ArrayList<>();
        list.add("支持走快递");
        list.add("积分兑换");
        TagAdapter<String> myAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(IntegralGoodsDetailActivity.this).inflate(R.layout.fl_item_integral_goods_detail, parent, false);
                view.setText(s);
                return view;
            }
        };
        tagFlowLayout.setAdapter(myAdapter);
        // Clearing first means the strip holds exactly these four tabs, so a tab's position 0 to 3
        // can serve as evaluate_type.
        tabLayout.removeAllTabs();
        String[] strings = {"全部评价", "好评", "中评", "差评"};
        for (int i = 0; i < 4; i++ ) {
            View listener_view = LayoutInflater.from(this).inflate(R.layout.item_tab_integral_goods_detail, null);
            TextView tvType = (TextView) listener_view.findViewById(R.id.item_tab_tv_type);
            tvType.setText(strings[i]);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(listener_view);
            tabLayout.addTab(tab);
        }
        // Selecting tab 2, for example, requests evaluate_type "2" from page 1. Reselecting a tab
        // does nothing, so tapping the current tab does not reload.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                evaluate_type = String.valueOf(tab.getPosition());
                page = 1;
                getGoodsCommentList(goods_id, evaluate_type, page, limit);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The screen opens in detail mode, so pulling starts disabled.
        mIntegralGoodsDetailLv.setMode(PullToRefreshBase.Mode.DISABLED);
        mIntegralGoodsDetailLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
                // 上拉加载下一页评论
                page ++ ;
                getGoodsCommentList(goods_id, evaluate_type, page, limit);
            }
        });
        // The first load uses page 1 and type "0"; configForPicDetail reads the review counts from
        // this same detail response.
        getGoodsDetail(goods_id, evaluate_type, page, limit);
    }
    /**
     * 商品详情
     * @param evaluate_type
     * @param page
     * @param limit
     */
    private void getGoodsDetail(final String goods_id, final String evaluate_type, final int page, int limit) {
        map.clear();
        map.put("goods_id", goods_id);
        // Guests are sent as user_id "0".
        if (sp.isLogin()) {
            map.put("user_id", sp.getUser().getUid());
        }  else {
            map.put("user_id", "0");
        }
        map.put("evaluate_type", evaluate_type);
        map.put("page", page);
        map.put("limit", limit);
        // The loading dialog is dismissed in both callbacks.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/api/Public/?service=Integral.GetGoodsDetail", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request
                                        request, Exception e) {
                dialog.dismiss();
                // Ends any pull indicator that is still running.
                mIntegralGoodsDetailLv.onRefreshComplete();
                showTips("网络请求超时，请重试！");
            }
            @Override
            public void onResponse(final Data data) {
                msg = data.getMsg();
                dialog.dismiss();
                mIntegralGoodsDetailLv.onRefreshComplete();
                // Only code 1 fills the screen; any other code just closes the dialog, with the
                // message kept in msg.
                if (data.getCode() == 1) {
                    // Stored in a field, so the shop button stays inactive until a detail load
                    // succeeds.
                    infoBean = GsonUtil.GsonToBean(data.getInfoData(), IntegralGoodsDetail.InfoBean.class);
                    final List<IntegralGoodsDetail.InfoBean.GoodsBannerBean> goods_banner = infoBean.getGoods_banner();
                    mGoods_name = infoBean.getGoods_name();
                    mPoint_exchange = infoBean.getPoint_exchange();
                    shop_id = infoBean.getShop_id();
                    goods_picture = infoBean.getGoods_picture();
                    stock = infoBean.getStock();
                    stock = infoBean.getStock();
                    String star = infoBean.getStar();
                    String sales = infoBean.getSales();
                    String is_collect = infoBean.getIs_collect();
                    mGoods_nature = infoBean.getGoods_nature();
                    final List<IntegralGoodsDetail.InfoBean.RecommendBean> recommend = infoBean.getRecommend();
                    tvName.setText(mGoods_name);
                    tvPrice.setText(mPoint_exchange);
                    tvRating.setText(star + "评分");
                    // star is also parsed as a float for the star bar; text that is not numeric
                    // throws NumberFormatException.
                    ratingBar.setStarRating(Float.parseFloat(star));
                    tvCount.setText(sales + "人兑换");
                    // "0" shows the not-collected icon; any other value shows the collected one.
                    if ("0".equals(is_collect)) {
                        mIntegralGoodsDetailIvCollect.setImageResource(R.mipmap.favourite);
                    } else {
                        mIntegralGoodsDetailIvCollect.setImageResource(R.mipmap.sc1);
                    }
                    final IntegralGoodsDetail.InfoBean.GoodsEvaluateBean goods_evaluate = infoBean.getGoods_evaluate();
                    final List<IntegralGoodsDetail.InfoBean.DetailImgBean> detail_img = infoBean.getDetail_img();
                    final String detail_word = infoBean.getDetail_word();
                    configForBanner(goods_banner);
                    // Needs the four tabs created in init, because it writes the review counts
                    // into their custom views.
                    configForPicDetail(goods_evaluate, detail_img, detail_word);
                    configForRecommend(recommend);
                    List<IntegralGoodsDetail.InfoBean.GoodsAttributeBean> goods_attribute = infoBean.getGoods_attribute();
                    // Fills the attribute list that is visible only in detail mode.
                    IntegralGoodsDetailGoodsAttrAdapter adapter2 = new IntegralGoodsDetailGoodsAttrAdapter(IntegralGoodsDetailActivity.this, goods_attribute);
                    lvAttr.setAdapter(adapter2);
                }
            }
        });
    }
    /**
     * 获取商品评论列表
     * @param evaluate_type
     * @param page
     * @param limit
     */
    private void getGoodsCommentList(final String goods_id, final String evaluate_type, final int page, int limit) {
        // Sends the same parameters as the detail load; only the review part of the response is
        // used here.
        map.clear();
        map.put("goods_id", goods_id);
        if (sp.isLogin()) {
            map.put("user_id", sp.getUser().getUid());
        }  else {
            map.put("user_id", "0");
        }
        map.put("evaluate_type", evaluate_type);
        map.put("page", page);
        map.put("limit", limit);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/api/Public/?service=Integral.GetGoodsDetail", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request
                                        request, Exception e) {
                dialog.dismiss();
                // The page parameter shadows the field, so this.page is used to reach the field.
                // Example: a pull to page 3 fails, so the field goes back to 2 and the next pull
                // asks for 3 again. If a tab change has reset the field to 1 in the meantime, the
                // check fails and 1 is kept.
                if (page > 1 && IntegralGoodsDetailActivity.this.page == page) {
                    IntegralGoodsDetailActivity.this.page = page - 1;
                }
                mIntegralGoodsDetailLv.onRefreshComplete();
                showTips("网络请求超时，请重试！");
            }
            @Override
            public void onResponse(final Data data) {
                msg = data.getMsg();
                dialog.dismiss();
                mIntegralGoodsDetailLv.onRefreshComplete();
                if (data.getCode() == 1) {
                    // This local shadows the infoBean field, which keeps the bean from the detail
                    // load.
                    IntegralGoodsDetail.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), IntegralGoodsDetail.InfoBean.class);
                    IntegralGoodsDetail.InfoBean.GoodsEvaluateBean goods_evaluate = infoBean.getGoods_evaluate();
                    configForCommentList(goods_evaluate);
                }
            }
        });
    }
    /**
     * 推荐商品
     * @param recommend_list
     */
    private void configForRecommend(final List<IntegralGoodsDetail.InfoBean.RecommendBean> recommend_list) {
        IntegralGoodsDetail2Adapter adapter = new IntegralGoodsDetail2Adapter(this, recommend_list);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String goods_id = recommend_list.get(position).getGoods_id();
                Intent intent = new Intent(IntegralGoodsDetailActivity.this, IntegralGoodsDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
            }
        });
    }
    /**
     * 详情
     * @param goods_evaluate
     * @param detail_img
     * @param detail_word
     */
    private void configForPicDetail(final IntegralGoodsDetail.InfoBean.GoodsEvaluateBean goods_evaluate, final List<IntegralGoodsDetail.InfoBean.DetailImgBean> detail_img, String detail_word) {
        // Counts in tab order: total, good, neutral, bad. The total goes through "" + because it
        // is not taken as a string like the others. The tab count must not exceed these four
        // entries.
        String[] nums = {"" + goods_evaluate.getEvaluate_num(), goods_evaluate.getHao_num(), goods_evaluate.getZhong_num(), goods_evaluate.getCha_num()};
        for (int i = 0,len = tabLayout.getTabCount(); i < len; i++ ) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView tvCount = (TextView) tab.getCustomView().findViewById(R.id.item_tab_tv_count);
            tvCount.setText(nums[i]);
        }
        // MyImageGetter returns empty drawables at once and fills them when Glide finishes, so the
        // text appears first and the images after.
        CharSequence text = Html.fromHtml(detail_word, new MyImageGetter(), null);
        tvDescription.setText(text);
        adapter.setPicDetail(detail_img);
        // The current mode is applied again so that opening in review mode still shows reviews
        // after the pictures arrive.
        adapter.setType(flag);
        adapter.notifyDataSetChanged();
    }
    /**
     * 按宽度等比缩放图片
     * @param bitmap
     * @param width
     * @param height
     * @return
     */
    private Bitmap zoom(Bitmap bitmap, int width, int height) {
        int imgw = bitmap.getWidth();
        int imgh = bitmap.getHeight();
        float scaleWidth = ((float) width / imgw);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap retBitmap = Bitmap.createBitmap(bitmap, 0, 0, imgw, imgh, matrix, true);
        return retBitmap;
    }
    /**
     * 评论列表
     * @param bean
     */
    private void configForCommentList(IntegralGoodsDetail.InfoBean.GoodsEvaluateBean bean) {
        // On page 1 the list is replaced, and an empty result leaves it empty. On later pages an
        // empty result only shows a "no more data" toast and leaves the list as it was.
        List<IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean> evaluate = bean.getEvaluate();
        if (page == 1) {
            data.clear();
            if (evaluate.size() != 0) {
                data.addAll(evaluate);
            }
        } else {
            if (evaluate.size() == 0) {
                showTips("暂无更多数据");
            } else {
                data.addAll(evaluate);
            }
        }
        adapter.setData(data);
        adapter.setType(flag);
        adapter.notifyDataSetChanged();
    }
    /**
     * 配置图片
     * @param banner_list
     */
    private void configForBanner(final List<IntegralGoodsDetail.InfoBean.GoodsBannerBean> banner_list) {
        List<String> stringList = new ArrayList<>();
        for (IntegralGoodsDetail.InfoBean.GoodsBannerBean banner_bean : banner_list) {
            String image = banner_bean.getImage_url();
            // Concatenating with "" turns a null URL into the text "null" instead of adding a null
            // entry.
            image = image + "";
            stringList.add(image);
        }
        banner.setImages(stringList);
        GlideImageLoader glideImageLoader = new GlideImageLoader("IntegralGoodsDetailActivity");
        banner.setImageLoader(glideImageLoader);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Autoplay is set up before start() so the banner begins cycling as soon as it is shown;
        // clicks on the banner do nothing.
        banner.startAutoPlay();
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }
    /**
     * Cart and buy open the same spec sheet, whose two buttons then choose between adding to the
     * cart and buying now. Collect needs a login but, unlike the other two, does not redirect to
     * the login screen.
     */
    @OnClick({R.id.integral_goods_detail_ll_car, R.id.integral_goods_detail_tv_home, R.id.integral_goods_detail_tv_buy, R.id.integral_goods_detail_ll_collect, R.id.integral_goods_detail_iv_to_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integral_goods_detail_ll_car:
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showSelectStyleDialog();
                }
                break;
            case R.id.integral_goods_detail_tv_home:
                // The shop page opens only after a successful detail load has set infoBean.
                if (infoBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, ShopActivity.class);
                    intent.putExtra("shop_id", infoBean.getShop_id());
                    startActivity(intent);
                }
                break;
            case R.id.integral_goods_detail_tv_buy:
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showSelectStyleDialog();
                }
                break;
            case R.id.integral_goods_detail_ll_collect:
                if (!sp.isLogin()) {
                    showTips("您还未登录！");
                } else {
                    postMyFavorite();
                }
                break;
            case R.id.integral_goods_detail_iv_to_top:
                // Position 0 is the header, so this scrolls back to the banner.
                mIntegralGoodsDetailLv.getRefreshableView().setSelection(0);
                break;
        }
    }
    /**
     * 收藏
     */
    private void postMyFavorite() {
        // Posts type "0" with this goods_id; the is_collect value in the response then sets the
        // icon.
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("type", "0");
        map.put("fav_id", goods_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/api/Public/?service=Member.PostMyFavorite", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(IntegralGoodsDetailActivity.this, "网络请求超时，请重试！");
            }
            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    showTips(data.getMsg());
                    IsCollectData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), IsCollectData.InfoBean.class);
                    String is_collect = infoBean.getIs_collect();
                    if (is_collect.equals("0")) {
                        mIntegralGoodsDetailIvCollect.setImageResource(R.mipmap.favourite);
                    } else {
                        mIntegralGoodsDetailIvCollect.setImageResource(R.mipmap.ysc);
                    }
                } else {
                    MyUtils.showToast(IntegralGoodsDetailActivity.this, data.getMsg());
                }
            }
        });
    }
    /**
     * 弹窗
     */
    private void showSelectStyleDialog() {
        // Builds a new sheet on every call and points the shared sheet fields at its views. The
        // title, price and picture come from the last detail load and are null before it.
        final Dialog dialog = new Dialog(this, R.style.My_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_detail_layout, null);
        Button btnOk = (Button) view.findViewById(R.id.dialog_btn_ok);
        Button btnBuy = (Button) view.findViewById(R.id.dialog_btn_buy);
        mIvImg = (ImageView) view.findViewById(R.id.dialog_iv_img);
        Button btnDismiss = (Button) view.findViewById(R.id.dialog_btn_dismiss);
        mTvTitle = (TextView) view.findViewById(R.id.dialog_tv_title);
        mTvPrice = (TextView) view.findViewById(R.id.dialog_tv_price);
        mTvGoodsNum = (TextView) view.findViewById(R.id.dialog_tv_goods_num);
        mTv = (TextView) view.findViewById(R.id.dialog_tv);
        MyListView myListView = (MyListView) view.findViewById(R.id.dialog_lv);
        final TextView mTvMinus = (TextView) view.findViewById(R.id.tv_minus);
        final TextView mTvNum = (TextView) view.findViewById(R.id.tv_num);
        TextView mTvPlus = (TextView) view.findViewById(R.id.tv_plus);
        mTvTitle.setText(mGoods_name);
        mTvPrice.setText(mPoint_exchange);
        mTvGoodsNum.setText("商品编号："+goods_id);
        Glide.with(this).load(""+goods_picture).placeholder(R.drawable.zwt).into(mIvImg);
        // The adapter reports each spec choice back through getGoodsAttrInfo, which updates price,
        // picture, sku_id and stock.
        final DialogLvAdapter adapter1 = new DialogLvAdapter(this, mGoods_nature, goods_id);
        myListView.setAdapter(adapter1);
        adapter1.setOnGoodsAttrInfoListener(this);
        // At 1 the count stays 1 and minus becomes unclickable; otherwise it goes down by one, for
        // example "3" becomes "2". Plus makes minus clickable again.
        mTvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mTvNum.getText().toString();
                if (!TextUtils.isEmpty(text) && text != null) {
                    int count = Integer.parseInt(text);
                    if (count == 1) {
                        mTvMinus.setClickable(false);
                    } else {
                        mTvMinus.setClickable(true);
                        count--;
                    }
                    mTvNum.setText(String.valueOf(count));
                }
            }
        });
        // With stock "5" and the count at 5, the next value 6 is over stock, so a toast shows and
        // the count stays 5. A stock that is null or not numeric makes the parse throw.
        mTvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvMinus.setClickable(true);
                String text = mTvNum.getText().toString();
                if (!TextUtils.isEmpty(text) && text != null) {
                    int count = Integer.parseInt(text);
                    count++;
                    if (count > Integer.parseInt(stock)) {
                        showTips("库存不足！");
                    } else {
                        mTvNum.setText(String.valueOf(count));
                    }
                }
            }
        });
        // Goes ahead when a spec is chosen, or when the adapter reported no specs (dataSize 0);
        // otherwise it asks for a spec. A guest's tap does nothing. Both fields outlive the sheet,
        // so the last choice carries over to a sheet opened again.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sp.isLogin()){
                    String text = mTvNum.getText().toString();
                    if (goodsAttrInfo != null) {
                        judgeStockAndAddCart(text, dialog);
                    } else {
                        if (dataSize == 0) {
                            judgeStockAndAddCart(text, dialog);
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
                /**
                 * 立即购买
                 */
                if(sp.isLogin()){
                    String text = mTvNum.getText().toString();
                    if (goodsAttrInfo != null) {
                        judgeStockAndBuyNow(text, dialog);
                    } else {
                        if (dataSize == 0) {
                            judgeStockAndBuyNow(text, dialog);
                        } else {
                            showTips("请选择规格");
                        }
                    }
                }
            }
        });
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Bottom sheet at full width and 70% of the display height, for example 1344 px on a 1920
        // px display.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        Display display = getWindowManager().getDefaultDisplay();
        lp.height = (int) (display.getHeight() * 0.7);
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * 判断库存并注册获取服务器立即购买数据
     * @param s
     */
    private void judgeStockAndBuyNow(String s, Dialog dialog) {
        // Empty text does nothing; the sheet is passed on so that it closes only after a
        // successful buy-now response.
        if (!TextUtils.isEmpty(s) && s != null) {
            int count = Integer.parseInt(s);
            if (count > Integer.parseInt(stock)) {
                showTips("库存不足！");
            } else {
                postBuyNow(count, dialog);
            }
        }
    }
    /**
     * 注册获取服务器立即购买数据
     * @param count
     */
    private void postBuyNow(int count, Dialog mdialog) {
        // goods_num is sent as an int here, while the cart request sends it as the raw string;
        // sku_id may still be null.
        map.clear();
        final String uid = sp.getUser().getUid();
        map.put("user_id", uid);
        map.put("shop_id", shop_id);
        map.put("goods_id", goods_id);
        map.put("goods_num", count);
        map.put("sku_id", sku_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(IntegralGoodsDetailActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/api/Public/?service=Integral.PostBuyNow", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }
            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // On success the response bean and the same parameters go to the
                // order-confirmation screen and both dialogs close; on failure the sheet stays
                // open and the message is shown.
                if (data.getCode() == 1) {
                    PostBuyNow.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PostBuyNow.InfoBean.class);
                    Intent intent = new Intent(IntegralGoodsDetailActivity.this, AffirmOrderActivity.class);
                    intent.putExtra("tag", "YmServiceDetail");
                    intent.putExtra("PostBuyNow", infoBean);
                    intent.putExtra("user_id", uid);
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("goods_id", goods_id);
                    intent.putExtra("goods_num", count);
                    intent.putExtra("sku_id", sku_id);
                    startActivity(intent);
                    dialog.dismiss();
                    mdialog.dismiss();
                } else {
                    showTips(data.getMsg());
                }
            }
        });
    }
    /**
     * 判断库存并加入购物车
     * @param s
     * @param dialog
     */
    private void judgeStockAndAddCart(String s, final Dialog dialog) {
        // Unlike buy-now, nothing happens when stock is empty. The sheet closes right after the
        // request is posted, before any response arrives.
        if (!TextUtils.isEmpty(s) && s != null) {
            int count = Integer.parseInt(s);
            if (!TextUtils.isEmpty(stock) && stock != null) {
                if (count > Integer.parseInt(stock)) {
                    showTips("库存不足！");
                } else {
                    PostAddCart(s);
                    dialog.dismiss();
                }
            }
        }
    }
    /**
     * 加入购物车
     * @param s
     */
    private void PostAddCart(String s) {
        // The server message is shown whether or not the add succeeded.
        map.clear();
        map.put("goods_id", goods_id);
        map.put("goods_num", s);
        map.put("sku_id", sku_id);
        String uid = sp.getUser().getUid();
        map.put("user_id", uid);
        map.put("shop_id", shop_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/api/Public/?service=Integral.PostAddCart", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }
            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                showTips(data.getMsg());
            }
        });
    }
    /**
     * Called by DialogLvAdapter. A non-null selection replaces sku_id and stock and updates the
     * price and picture in the last sheet built; null only clears the selection and keeps the
     * earlier sku_id and stock.
     */
    @Override
    public void getGoodsAttrInfo(GoodsAttrInfo.InfoBean goodsAttrInfo, int datasize, int posistion) {
        this.goodsAttrInfo = goodsAttrInfo;
        dataSize = datasize;
        if (goodsAttrInfo != null) {
            goodsAttrInfo.getGoods_id();
            String picture = goodsAttrInfo.getPicture();
            sku_id = goodsAttrInfo.getSku_id();
            goodsAttrInfo.getSku_name();
            stock = goodsAttrInfo.getStock();
            String price = goodsAttrInfo.getPrice();
            mTvPrice.setText(price);
            Glide.with(this).load(""+picture).placeholder(R.drawable.zwt).into(mIvImg);
        }
    }
    /**
     * Recycles the bitmaps made for description images, then drops the list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0, len = bitmaps.size(); i < len; i++) {
            Bitmap bitmap = bitmaps.get(i);
            bitmap.recycle();
        }
        bitmaps.clear();
        bitmaps = null;
    }
    class MyImageGetter implements Html.ImageGetter {
        @SuppressWarnings("ResultOfMethodCallIgnored")
        @Override
        public Drawable getDrawable(String s) {
            // Returned at once with no bitmap; the Glide callback fills it in later.
            final HtmlDrawable drawable = new HtmlDrawable();
            Glide.with(IntegralGoodsDetailActivity.this).asBitmap().load(s).placeholder(R.drawable.zwt).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Images are scaled to the display width; zoom ignores the height it is given.
                    int width = getWindowManager().getDefaultDisplay().getWidth();
                    int height = getWindowManager().getDefaultDisplay().getHeight();
                    Bitmap bitmap = resource;
                    bitmap = zoom(bitmap, width, height);
                    // Kept so onDestroy can recycle the scaled copy.
                    bitmaps.add(bitmap);
                    drawable.bitmap = bitmap;
                    drawable.setBounds(0, 0, drawable.bitmap.getWidth(), drawable.bitmap.getHeight());
                    tvDescription.invalidate();
                    // invalidate alone only redraws; setting the same text again makes the
                    // TextView lay out again with the drawable's new bounds.
                    tvDescription.setText(tvDescription.getText());
                }
            });
            return drawable;
        }
    }
}
