/*
 * Shows a service shop's detail page with header info, banner, category tabs and a paged goods
 * list, plus dial and favourite actions. onCreate binds views, then init reads the shop id and
 * creates the shared parameter map and preferences helper. The first detail request fills the
 * header through setInfo and the list through initList. Later requests reuse that endpoint:
 * pulling up loads the next page and choosing a tab restarts at page 1 for that category, with
 * pageNo, category_id and goodsListBeen carrying list state between callbacks.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.YmOrgDetailAdapter;
import com.ixrelin.taotaoshop.bean.ChartInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.IsCollectData;
import com.ixrelin.taotaoshop.bean.ServiceShopDetailData;
import com.ixrelin.taotaoshop.utils.ACache;
import com.ixrelin.taotaoshop.utils.GlideImageLoader;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyListView;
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
 * 机构详情
 */
public class YmOrgDetailActivity extends BaseActivity {


    /**
     * Passed to the banner's image loader.
     */
    private static final String TAG = "YmOrgDetailActivity";
    @BindView(R.id.ym_org_detail_tab)
    TabLayout ymOrgDetailTab;
    @BindView(R.id.ym_org_detail_iv)
    ImageView ymOrgDetailIv;
    @BindView(R.id.ym_org_detail_view)
    View ymOrgDetailView;
    @BindView(R.id.ym_org_detail_tv)
    TextView ymOrgDetailTv;
    @BindView(R.id.ym_org_detail_rl)
    RelativeLayout ymOrgDetailRl;
    @BindView(R.id.ym_org_detail_iv2)
    ImageView ymOrgDetailIv2;
    @BindView(R.id.ym_org_detail_view2)
    View ymOrgDetailView2;
    @BindView(R.id.ym_org_detail_tv2)
    TextView ymOrgDetailTv2;
    @BindView(R.id.ym_org_detail_rl2)
    RelativeLayout ymOrgDetailRl2;
    @BindView(R.id.ym_org_detail_view3)
    View ymOrgDetailView3;
    @BindView(R.id.ym_org_detail_view4)
    View ymOrgDetailView4;
    @BindView(R.id.ym_org_detail_view5)
    View ymOrgDetailView5;
    @BindView(R.id.ym_org_detail_view6)
    View ymOrgDetailView6;
    @BindView(R.id.ym_org_detail_tv_org_name)
    TextView ymOrgDetailTvOrgName;
    @BindView(R.id.rb_score)
    StarBarView rbScore;
    @BindView(R.id.ym_org_detail_tv_rating)
    TextView ymOrgDetailTvRating;
    @BindView(R.id.ym_org_detail_tv_address)
    TextView ymOrgDetailTvAddress;
    @BindView(R.id.ym_org_detail_tv_time)
    TextView ymOrgDetailTvTime;
    @BindView(R.id.ym_org_detail_tv_service_count)
    TextView ymOrgDetailTvServiceCount;
    @BindView(R.id.ym_org_detail_tv_name)
    TextView ymOrgDetailTvName;
    @BindView(R.id.ym_org_detail_tv_desc)
    TextView ymOrgDetailTvDesc;
    @BindView(R.id.ym_org_detail_iv_more)
    ImageView ymOrgDetailIvMore;
    @BindView(R.id.ym_org_detail_banner)
    Banner ymOrgDetailBanner;
    @BindView(R.id.ym_org_detail_lv)
    MyListView ymOrgDetailLv;
    @BindView(R.id.ym_org_detail_rl3)
    RelativeLayout ymOrgDetailRl3;
    @BindView(R.id.ym_org_detail_rl4)
    RelativeLayout ymOrgDetailRl4;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pullRefreshScrollview;
    @BindView(R.id.ym_org_ll_dial)
    LinearLayout ymOrgLlDial;
    @BindView(R.id.ym_org_ll_collect)
    LinearLayout ymOrgLlCollect;
    @BindView(R.id.ym_org_ll)
    LinearLayout ymOrgLl;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private SharedPreferencesUtil sp;
    /**
     * One parameter map shared by all three requests; each clears it before filling, so init must
     * run before any request.
     */
    private Map map;
    private ACache aCache;
    private ServiceShopDetailData.InfoBean infoBean;
    private YmOrgDetailAdapter adapter;
    /**
     * Whether the shop description shows all lines; flipped by the more arrow.
     */
    private boolean isExtend = false;
    /**
     * Page most recently requested; starts at 1, grows on each pull-up and is stepped back when
     * that page's request fails.
     */
    private int pageNo = 1;
    private int pagesize = 10;
    /**
     * category_id "0" stands for the all-goods tab; shop_id comes from the launching intent.
     */
    private String shop_id, category_id = "0";
    /**
     * Backing list of the adapter; page 1 replaces it with the server's list and later pages
     * append to it.
     */
    private List<ServiceShopDetailData.InfoBean.GoodsListBean> goodsListBeen = new ArrayList<>();
    private boolean flag = false;
    /**
     * Every bitmap held here is recycled in onDestroy.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ym_org_detail);
        ButterKnife.bind(this);
        // init must come first because it creates map and sp and reads shop_id.
        init();
        // isFirst 1 makes this the only call that fills the header through setInfo.
        getServiceShopDetail(1, pageNo, category_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 获取服务商家详情接口
     */
    private void getServiceShopDetail(int isFirst, int pageNo, String categoryId) {
        // The uid is sent only when logged in, so guests still see the shop; inside the callbacks
        // pageNo means this request's page, while the field is reached through the activity.
        map.clear();
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        map.put("shop_id", shop_id);
        map.put("category_id", categoryId);
        map.put("pageno", pageNo);
        map.put("pagesize", pagesize);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(YmOrgDetailActivity.this, "正在加载...");
        String url = "https://api.example/ymapi/Public/yimei/?service=Beauty.ServiceShopDetail";
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                // Rolls the field back only if nothing has moved it since: pulling from 2 to 3 and
                // failing sets it back to 2, so the next pull asks for 3 again, while a tab switch
                // that reset it to 1 is left alone.
                if (pageNo > 1 && YmOrgDetailActivity.this.pageNo == pageNo) {
                    YmOrgDetailActivity.this.pageNo = pageNo - 1;
                }
                pullRefreshScrollview.onRefreshComplete();
                MyUtils.showToast(YmOrgDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                pullRefreshScrollview.onRefreshComplete();
                dialog.dismiss();
                // Responses with any other code change nothing on screen.
                if (data.getCode() == 1) {
                    infoBean = GsonUtil.GsonToBean(data.getInfoData(), ServiceShopDetailData.InfoBean.class);
                    if (isFirst == 1) {
                        setInfo(infoBean);
                    }
                    // Page 1, from the first load or a tab switch, clears the old list, takes the
                    // server's list as the new backing list and rebuilds the adapter.
                    if (pageNo == 1) {
                        goodsListBeen.clear();
                        goodsListBeen = infoBean.getGoods_list();
                        initList(goodsListBeen);
                    } else {
                        // An empty later page only shows a tip and leaves pageNo advanced, so the
                        // next pull asks for the page after it.
                        if (infoBean.getGoods_list().size() == 0) {
                            showTips("暂无更多数据");
                        } else {
                            goodsListBeen.addAll(infoBean.getGoods_list());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void initList(List<ServiceShopDetailData.InfoBean.GoodsListBean> infoData) {
        // An empty list gets one blank goods entry and the adapter is built with 0 instead of 1;
        // the item click handler returns early for entries whose goods id is null.
        if (infoData.size() == 0) {
            infoData.add(new ServiceShopDetailData.InfoBean.GoodsListBean());
            adapter = new YmOrgDetailAdapter(YmOrgDetailActivity.this, infoData, 0);
        } else {
            adapter = new YmOrgDetailAdapter(YmOrgDetailActivity.this, infoData, 1);
        }
        // Only pulling up from the end triggers the listener, which loads the next page of the
        // current category.
        pullRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ymOrgDetailLv.setAdapter(adapter);
        pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo++;
                getServiceShopDetail(0, pageNo, category_id);
            }
        });
    }

    private void setInfo(final ServiceShopDetailData.InfoBean infoBean) {
        ymOrgDetailTvName.setText(infoBean.getShop_name());
        ymOrgDetailTvDesc.setText(infoBean.getShop_description());
        // Posted so it runs after layout, when getLineCount reflects the text; the arrow is shown
        // only when the text reaches the max line count.
        ymOrgDetailTvDesc.post(new Runnable() {
            @Override
            public void run() {
                int lt = ymOrgDetailTvDesc.getLineCount();
                int lim = ymOrgDetailTvDesc.getMaxLines();
                if (lt < lim) {
                    ymOrgDetailIvMore.setVisibility(View.GONE);
                } else {
                    ymOrgDetailIvMore.setVisibility(View.VISIBLE);
                }
            }
        });

        ymOrgDetailIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between a 3-line limit and no limit, swapping the arrow icon to match.
                if (isExtend) {
                    isExtend = false;
                    ymOrgDetailTvDesc.setMaxLines(3);
                    ymOrgDetailIvMore.setImageResource(R.mipmap.arrow1);
                } else {
                    isExtend = true;
                    ymOrgDetailTvDesc.setMaxLines(Integer.MAX_VALUE);
                    ymOrgDetailIvMore.setImageResource(R.mipmap.arrowg1);
                }
            }
        });

        ymOrgDetailTvOrgName.setText(infoBean.getShop_name());
        // shop_credit must be a numeric string, since parseFloat throws otherwise; the same text
        // is shown with a 分 suffix.
        rbScore.setStarRating(Float.parseFloat(infoBean.getShop_credit()));
        ymOrgDetailTvRating.setText(infoBean.getShop_credit() + "分");
        ymOrgDetailTvAddress.setText(infoBean.getShop_address());
        ymOrgDetailTvTime.setText(infoBean.getOffice_hours());
        ymOrgDetailTvServiceCount.setText("商家商品(" + infoBean.getGoods_count() + ")");
        // is_collect must be non-null; "0" shows the uncollected style and any other value the
        // collected one.
        if (infoBean.getIs_collect().equals("0")) {
            ivCollect.setImageResource(R.mipmap.sc);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ivCollect.setImageResource(R.mipmap.sc1);
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(Color.parseColor("#a27d3a"));
        }
        // Tab 0 is the all-goods tab, so tab i maps to category i-1.
        ymOrgDetailTab.removeAllTabs();
        ymOrgDetailTab.addTab(ymOrgDetailTab.newTab().setText("全部"));
        for (int i = 0; i < infoBean.getCategory().size(); i++) {
            ymOrgDetailTab.addTab(ymOrgDetailTab.newTab().setText(infoBean.getCategory().get(i).getCategory_name()));
        }
        ymOrgDetailTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Attached after the tabs are added, so building them does not fire a reload.
        ymOrgDetailTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                flag = true;
                // Example: tab 0 gives category "0"; tab 2 gives the id of the second category in
                // the list.
                if ((tab.getPosition() - 1) < 0) {
                    category_id = "0";
                } else {
                    category_id = infoBean.getCategory().get(tab.getPosition() - 1).getCategory_id();
                }
                // Restarts paging with isFirst 0, so the header stays and only the list is
                // rebuilt.
                pageNo = 1;
                getServiceShopDetail(0, pageNo, category_id);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initBanner(infoBean.getShop_banner());
    }

    /**
     * 初始化banner
     */
    private void initBanner(List<String> list) {
        List<String> imageList = new ArrayList<>();
        // Appending "" turns each entry into its string form, so a null entry becomes "null".
        for (int i = 0; i < list.size(); i++) {
            imageList.add(list.get(i) + "");
        }
        ymOrgDetailBanner.setImages(imageList);
        ymOrgDetailBanner.setImageLoader(new GlideImageLoader(TAG));
        ymOrgDetailBanner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //        设置指示器的位置（小点点，左中右）
        ymOrgDetailBanner.setIndicatorGravity(BannerConfig.CENTER);
        // Auto-play is enabled before start, which begins showing the images.
        ymOrgDetailBanner.startAutoPlay();
        ymOrgDetailBanner.start();
        ymOrgDetailBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @OnClick({R.id.ym_org_ll_dial, R.id.ym_org_ll_collect})
    public void onViewClicked(View view) {
        // Both actions send the user's uid, so each requires login; guests get a tip and are sent
        // to the login screen.
        switch (view.getId()) {
            case R.id.ym_org_ll_dial:
                if (sp.isLogin()) {
                    getChartInfo();
                } else {
                    showTips("您还未登录！");
                    startActivity(new Intent(YmOrgDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.ym_org_ll_collect:
                if (sp.isLogin()) {
                    postMyFavorite();
                } else {
                    showTips("您还未登录！");
                    startActivity(new Intent(YmOrgDetailActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 获取会话信息接口
     */
    private void getChartInfo() {
        // Clearing the shared map drops parameters left by an earlier request.
        map.clear();
        map.put("shop_id", shop_id);
        map.put("uid", sp.getUser().getUid());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(YmOrgDetailActivity.this, "正在加载...");
        String url = "https://api.example/ymapi/Public/yimei/?service=Chart.ChartInfo";
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(YmOrgDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ChartInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ChartInfoData.InfoBean.class);
                    // Contact type "0" opens the dialer prefilled with the shop's number through
                    // ACTION_DIAL, which places no call by itself; any other type opens the
                    // customer-service page with the returned url.
                    if ("0".equals(infoBean.getContact_type())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + infoBean.getMobile()));
                        startActivity(intent);
                    } else {//客服系统
                        Intent intent = new Intent(YmOrgDetailActivity.this, ContactUsActivity.class);
                        intent.putExtra("url", infoBean.getUrl());
                        startActivity(intent);
                    }
                } else {
                    // A non-success code shows the server's message instead of opening anything.
                    MyUtils.showToast(YmOrgDetailActivity.this, data.getMsg());
                }
            }
        });
    }

    private void postMyFavorite() {
        // type "1" with fav_id set to the shop id marks this shop as the favourite target.
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("type", "1");
        map.put("fav_id", shop_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(YmOrgDetailActivity.this, "正在加载...");
        String url = "https://api.example/ymapi/Public/yimei/?service=Member.PostMyFavorite";
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(YmOrgDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // Shows the server message, then styles the button from the is_collect value
                    // the server returns, using the same rule as setInfo.
                    showTips(data.getMsg());
                    IsCollectData.InfoBean isCollectData = GsonUtil.GsonToBean(data.getInfoData(), IsCollectData.InfoBean.class);
                    if (isCollectData.getIs_collect().equals("0")) {
                        ivCollect.setImageResource(R.mipmap.sc);
                        tvCollect.setText("收藏");
                        tvCollect.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        ivCollect.setImageResource(R.mipmap.sc1);
                        tvCollect.setText("已收藏");
                        tvCollect.setTextColor(Color.parseColor("#a27d3a"));
                    }
                } else {
                    MyUtils.showToast(YmOrgDetailActivity.this, data.getMsg());
                }
            }
        });
    }

    private void init() {
        aCache = ACache.get(this);
        map = new HashMap<>();
        sp = new SharedPreferencesUtil(this);
        // Null when the launching intent lacks the extra, and that null is then sent as shop_id.
        shop_id = getIntent().getStringExtra("shop_id");

        toolbar(toolbar, "", R.mipmap.leftbusiness);
        ymOrgDetailLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes goodsListBeen, which stays the adapter's list because page 1
                // hands it to the adapter and later pages append to it.
                String goods_id = goodsListBeen.get(position).getGoods_id();
                if (goods_id == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(YmOrgDetailActivity.this, YmServiceDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        // Closes the screen when the toolbar's left button is pressed.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each stored bitmap, then clears and drops the list.
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.get(i).recycle();
        }
        bitmaps.clear();
        bitmaps = null;
    }
}
