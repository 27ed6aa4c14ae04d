/*
 * Shows the integral-shop screen: a list with pull-to-refresh turned off, whose header holds an
 * image banner, a horizontal category strip and an advert grid, followed by the goods rows. After
 * the view is created, init builds the header and fires one GET request. On a success code, the
 * response is parsed and the banner, categories, adverts and goods are configured in that order,
 * with category and industry_type stored for later clicks. Banner and advert clicks go through
 * judgeAndSkip, and category clicks through onIntegralItemClick; these open detail or list
 * activities, or switch MainActivity's tab. The host must be MainActivity, and its application
 * must be MyApplication.
 */
package com.ixrelin.taotaoshop.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cdc.mlog.MLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.IntegralGoodsDetailActivity;
import com.ixrelin.taotaoshop.activity.IntegralShopListActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.ShopActivity;
import com.ixrelin.taotaoshop.activity.YmOrgDetailActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.adapter.IntegralShop1Adapter;
import com.ixrelin.taotaoshop.adapter.IntegralShop2Adapter;
import com.ixrelin.taotaoshop.adapter.IntegralShop3Adapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.Integral;
import com.ixrelin.taotaoshop.utils.GlideImageLoader;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class IntegralShopFragment extends Fragment implements IntegralShop1Adapter.OnIntegralItemClickListener {
    @BindView(R.id.integral_shop_lv)
    PullToRefreshListView integralShopLv;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.view_top)
    View viewTop;
    private static final String TAG = "IntegralShopFragment";
    /**
     * Host activity, cast once in onCreateView. It is used as the Context, for showTips and tab
     * switching, and for the status-bar lookup.
     */
    private MainActivity activity;
    private Banner mBanner;
    private RecyclerView mRecy;
    private MyGridView mGrid;
    private IntegralShop3Adapter adapter;
    private IntegralShop2Adapter adapter1;
    /**
     * Set from the network response and read by onIntegralItemClick. That click can only fire
     * after configForRecy installs the category adapter, which happens after this field is
     * assigned.
     */
    private List<Integral.InfoBean.CategoryBean> category;
    /**
     * Screen-wide industry_type from the response, forwarded with every category-strip launch;
     * advert and banner clicks pass their own item's value instead.
     */
    private String industry_type;
    /**
     * Shared application object; here only onHiddenChanged uses it, to clear its category id.
     */
    private MyApplication app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_shop, container, false);
        ButterKnife.bind(this, view);
        // Throws ClassCastException unless the fragment is hosted by MainActivity.
        activity = (MainActivity) getActivity();
        app = (MyApplication) activity.getApplication();
        // On Lollipop and later, the spacer viewTop is sized to the status bar height plus 5
        // pixels, so a 72-pixel status bar gives a 77-pixel spacer. On older versions the spacer
        // is removed from layout entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.height = getStatusBarHeight(activity) + 5;// 高度设为状态栏高度
            viewTop.setLayoutParams(linearParams);
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewTop.setVisibility(View.GONE);
        }
        return view;
    }

    //获取状态栏的高度
    private int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such dimension exists, so the result stays 0 and the
        // spacer becomes just 5 pixels tall.
        int result = 0;
        //获得状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源id获取响应的尺寸值
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here, after onCreateView has bound integralShopLv, because init adds its
        // header to that list.
        init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Repeats the spacer sizing from onCreateView each time the host shows or hides this
        // fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.height = getStatusBarHeight(activity) + 5;// 高度设为状态栏高度
            viewTop.setLayoutParams(linearParams);
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewTop.setVisibility(View.GONE);
        }
        // The application's category id is reset to an empty string only when the fragment becomes
        // visible, not when it is hidden.
        if (!hidden) {
            app.setCategory_id("");
        }
    }

    private void init() {
        // The header is inflated with no parent, so layout attributes on its root are not applied
        // from the XML.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_integral_shop, null);
        mBanner = view.findViewById(R.id.integral_shop_banner);
        mRecy = view.findViewById(R.id.integral_shop_recy);
        // A span count of 1 with horizontal orientation lays the categories out in a single row
        // that scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(activity, 1);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        mRecy.setLayoutManager(manager);
        mGrid = view.findViewById(R.id.integral_shop_grid);
        // Pull-to-refresh is disabled, so the data loads only once per view creation, through the
        // call at the end of this method.
        integralShopLv.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView lv = integralShopLv.getRefreshableView();
        // The header is added now, before the goods adapter is set in the response callback. It
        // becomes a list row ahead of the goods, which shifts the goods click positions.
        lv.addHeaderView(view);
        getIntegralIndex();

    }

    private void getIntegralIndex() {
        // Log lines ms1, ms2 and ms3 record timestamps at request start, at response arrival and
        // at the end of UI setup, for timing the load.
        MLog.e(TAG, "ms1------->" + System.currentTimeMillis());
        // The dialog is dismissed in both callbacks, so it goes away on a network failure as well
        // as on any response.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.getAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.GetIntegralIndex", new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                activity.showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, "ms2------->" + System.currentTimeMillis());
                // A code of 1 is the success case. Any other code shows the server's message and
                // leaves the header views and the goods list empty.
                if (data.getCode() == 1) {
                    Integral.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), Integral.InfoBean.class);
                    final List<Integral.InfoBean.BannerBean> banner = infoBean.getBanner();
                    category = infoBean.getCategory();
                    final List<Integral.InfoBean.AdvBean> adv = infoBean.getAdv();
                    final List<Integral.InfoBean.IntegralGoodsBean> integral_goods = infoBean.getIntegral_goods();
                    industry_type = infoBean.getIndustry_type();
                    // Runs after category and industry_type are stored above, so the category
                    // adapter installed next can rely on them.
                    configForBanner(banner);
                    configForRecy(category);
                    configForGrid(adv);
                    configForLv(integral_goods);
                    MLog.e(TAG, "ms3------->" + System.currentTimeMillis());
                } else {
                    activity.showTips(data.getMsg());
                }
            }
        });
    }

    private void configForLv(final List<Integral.InfoBean.IntegralGoodsBean> integral_goods) {
        // The adapter receives the pull-to-refresh list as well as the goods data.
        adapter = new IntegralShop3Adapter(activity, integral_goods, integralShopLv);
        integralShopLv.setAdapter(adapter);
        integralShopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions count header rows, and the code treats the first two rows as
                // headers, one of them the header added in init. So position 2 opens
                // integral_goods.get(0), and position 5 opens the fourth goods item.
                String goods_id = integral_goods.get(position-2).getGoods_id();
                Intent intent = new Intent(activity, IntegralGoodsDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
            }
        });
    }

    private void configForGrid(final List<Integral.InfoBean.AdvBean> adv) {
        adapter1 = new IntegralShop2Adapter(activity, adv);
        mGrid.setAdapter(adapter1);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header rows, so position indexes adv directly.
                Integral.InfoBean.AdvBean advBean = adv.get(position);
                String type = advBean.getType();
                // Each advert carries its own industry_type, which shadows the field of the same
                // name for this click.
                String industry_type = advBean.getIndustry_type();
                String adv_url = advBean.getAdv_url();
                String is_point = advBean.getIs_point();
                judgeAndSkip(type, industry_type, adv_url, is_point);
            }
        });
    }

    private void configForRecy(List<Integral.InfoBean.CategoryBean> category) {
        IntegralShop1Adapter adapter = new IntegralShop1Adapter(activity, category);
        mRecy.setAdapter(adapter);
        adapter.setOnIntegralItemClickListener(this);
    }

    private void configForBanner(final List<Integral.InfoBean.BannerBean> banner) {
        // Collects only the image addresses. Concatenating with an empty string turns a null
        // address into the text null rather than a null entry.
        List<String> urls = new ArrayList();
        for (Integral.InfoBean.BannerBean bannerBean : banner) {
            urls.add(bannerBean.getAdv_image() + "");
            MLog.e(TAG, "图片地址1--->" + bannerBean.getAdv_image());
        }
        mBanner.setImages(urls);
        mBanner.setImageLoader(new GlideImageLoader(TAG));
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置自动轮播
        mBanner.startAutoPlay();
        // start is called after every setting above, so the images, loader, style and indicator
        // are in place when the banner builds its pages.
        mBanner.start();
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The code treats banner click positions as starting at 1, so position 1 maps to
                // banner.get(0); routing then matches the advert grid.
                Integral.InfoBean.BannerBean bannerBean = banner.get(position - 1);
                String type = bannerBean.getType();
                String industry_type = bannerBean.getIndustry_type();
                String adv_url = bannerBean.getAdv_url();
                String is_point = bannerBean.getIs_point();
                judgeAndSkip(type, industry_type, adv_url, is_point);
                MLog.e(TAG, "选中的图片的pos---->" + position);
            }
        });
    }

    /**
     * Routes a click by two flags. If point equals "0", the service screens are used; any other
     * value, including null, picks the integral screens. Within each, type "0" opens a goods
     * detail, "1" opens a category list, and anything else opens a shop page. An empty or null id
     * does nothing. For example, point "1", type "1" and id "8" open IntegralShopListActivity with
     * category_id "8" and the given industry_type.
     */
    private void judgeAndSkip(String type, String industry_type, String id, String point) {
        if (!TextUtils.isEmpty(id)) {
            if ("0".equals(point)) {
                if ("0".equals(type)) {//服务商品详情页
                    Intent intent = new Intent();
                    intent.setClass(activity, YmServiceDetailActivity.class);
                    intent.putExtra("goods_id", id);
                    startActivity(intent);
                } else if ("1".equals(type)) {//服务商品列表界面
                    // The id is stored in the static MainActivity.pendingCategoryId before the tab switch
                    // rather than passed in an intent.
                    MainActivity.pendingCategoryId = id;
                    // Both calls on MainActivity take the same index 2, so changing one means
                    // changing the other.
                    activity.switchFragment(2);
                    activity.radioCheck(2);
                } else {//机构介绍页面
                    // Any type other than "0" or "1", including null, is treated as an
                    // organisation's shop id.
                    Intent intent = new Intent();
                    intent.setClass(activity, YmOrgDetailActivity.class);
                    intent.putExtra("shop_id", id);
                    startActivity(intent);
                }
            } else {
                if ("0".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(activity, IntegralGoodsDetailActivity.class);
                    intent.putExtra("goods_id", id);
                    startActivity(intent);
                } else if ("1".equals(type)) {
                    // Only this branch forwards the industry_type argument; the other five ignore
                    // it.
                    Intent intent = new Intent();
                    intent.setClass(activity, IntegralShopListActivity.class);
                    intent.putExtra("category_id", id);
                    intent.putExtra("industry_type", industry_type);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, ShopActivity.class);
                    intent.putExtra("shop_id", id);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onIntegralItemClick(int pos) {
        // pos indexes category directly, with no header offset. The extras mirror the type "1"
        // integral branch of judgeAndSkip, but use the screen-wide industry_type field.
        Intent intent = new Intent(activity, IntegralShopListActivity.class);
        intent.putExtra("category_id", category.get(pos).getCategory_id());
        intent.putExtra("industry_type", industry_type);
        startActivity(intent);
    }
}
