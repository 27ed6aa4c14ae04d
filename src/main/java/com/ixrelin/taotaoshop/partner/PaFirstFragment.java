/*
 * First page of the partner home, hosted by PartnersActivity. onCreateView binds the views and
 * caches the host. onViewCreated shows a floating button that returns to MainActivity, sets up the
 * three-column grid, then posts two requests. The partner.index response fills the notice marquee,
 * the banner and the navigation grid. The partner.UserCenter response stores partner_status, which
 * decides what tapping the share-subscription item does. onHiddenChanged repeats both requests and
 * restores the floating window when the page is shown again, and removes the window when it is
 * hidden.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.cdc.mlog.MLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.taobao.library.HorizontalMarqueeView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerData;
import com.ixrelin.taotaoshop.bean.PartnerUserCenterData;
import com.ixrelin.taotaoshop.partner.tree.MyTeamTreeActivity;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.GlideImageLoader;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 合伙人计划首页第一个fragment
 */
public class PaFirstFragment extends Fragment {

    private static final String TAG = "PaFirstFragment";

    @BindView(R.id.bannerPartners)
    Banner bannerPartners;
    @BindView(R.id.tvMarqueeNotice)
    HorizontalMarqueeView tvMarqueeNotice;
    @BindView(R.id.floatingCall)
    ImageView floatingCall;
    @BindView(R.id.partnersGrid)
    RecyclerView partnersGrid;

    /**
     * Set by a cast in onCreateView, so this fragment must be hosted by PartnersActivity or that
     * cast throws.
     */
    private PartnersActivity activity;
    /**
     * Shared by both requests; each request clears and refills it before posting.
     */
    private Map map;
    private SharedPreferencesUtil sp;
    /**
     * Starts as "0", so tapping the subscription item before the user-center reply arrives opens
     * RenChouActivity.
     */
    private String status = "0";
    private MyApplication app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pa_first, container, false);
        ButterKnife.bind(this, view);
        // Plain init here; onViewCreated and onHiddenChanged later repeat it with constTop as the
        // title bar.
        ImmersionBar.with(this).init();
        activity = (PartnersActivity) getActivity();
        app = (MyApplication) activity.getApplication();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        // The floating window has its own floatingCall button, separate from the bound field of
        // the same id. Tapping it opens MainActivity and finishes the partner activity.
        EasyFloat.with(activity)
                .setLayout(R.layout.dialog_float_view, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        View floatingCall = (View) view.findViewById(R.id.floatingCall);
                        floatingCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                startActivity(intent);
                                activity.finish();
                            }
                        });
                    }
                })
                .setLocation(DensityUtil.dip2px(activity, 300), DensityUtil.dip2px(activity, 180))
                .show();
        // Must run before the two requests, because they use the map and sp that init creates.
        init();
        requestPartnerIndex();
        requestPartnerUserCenter();
    }

    /**
     * Called only when show/hide toggles the page, not on first display, which onViewCreated
     * already covers.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).titleBar(R.id.constTop).init();
            requestPartnerIndex();
            requestPartnerUserCenter();
            // The check prevents a second floating window when one is still showing.
            if (!EasyFloat.isShow()) {
                EasyFloat.with(activity)
                        .setLayout(R.layout.dialog_float_view, new OnInvokeView() {
                            @Override
                            public void invoke(View view) {
                                View floatingCall = (View) view.findViewById(R.id.floatingCall);
                                floatingCall.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, MainActivity.class);
                                        startActivity(intent);
                                        activity.finish();
                                    }
                                });
                            }
                        })
                        .setLocation(DensityUtil.dip2px(activity, 300), DensityUtil.dip2px(activity, 180))
                        .show();
            }
        } else {
            // Hiding the page removes the floating window so it does not stay over the other pages
            // of the activity.
            if (EasyFloat.isShow()) {
                EasyFloat.dismiss();
            }
        }
    }

    private void init() {
        map = new HashMap();
        sp = new SharedPreferencesUtil(activity);
        // Three columns, so nine navigation items fill three rows.
        partnersGrid.setLayoutManager(new GridLayoutManager(activity, 3));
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
     * partnersGrid is listed but has no case, so a click on the grid view itself does nothing
     * here; item taps go through the adapter listener in configNav.
     */
    @OnClick({R.id.floatingCall, R.id.partnersGrid, R.id.viewTransParent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatingCall:
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
                activity.finish();
                break;
            // Opens the full notice list.
            case R.id.viewTransParent: {
                Intent intent1 = new Intent(activity, PartnerNoticeListActivity.class);
                startActivity(intent1);
            }
            break;
        }
    }


    /**
     * 请求合伙人首页数据
     */
    private void requestPartnerIndex() {
        Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        // Because the map is cleared first, deviceId from this request never carries over to the
        // user-center request and vice versa.
        map.put("uid", sp.getUser().getUid());
        // Device id from the utilcode library, sent alongside uid.
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());

        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=partner.index", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                MLog.e(TAG, data.getInfoData());
                if (data.getCode() == 1) {
                    try {
                        // Only the info part of the response is parsed, unlike
                        // NormalQuestionActivity, which parses the whole string.
                        PartnerData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PartnerData.InfoBean.class);
                        // Runs in order. If one step throws, for example on a null notice, the
                        // later steps are skipped and the "data load failed" toast appears.
                        configMarqueeNotice(infoBean.getNotice());
                        configBanner(infoBean.getCarousel());
                        configNav(infoBean.getNav());
                    } catch (Exception e) {
                        MLog.e(TAG, e.toString());
                        MyUtils.showToast(activity, "数据加载失败，请重试！");
                    }

                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * 设置滚动公告
     *
     * @param notice
     */
    private void configMarqueeNotice(PartnerData.InfoBean.Notice notice) {
        tvMarqueeNotice.setMarqueeTv(notice.getTitle());
        tvMarqueeNotice.setAnimDuration(4);
        // Title text and duration must be set before the animation starts.
        tvMarqueeNotice.startAndTextAnim();
    }

    /**
     * 设置轮播图
     *
     * @param imageUrls
     */
    private void configBanner(List<String> imageUrls) {
        bannerPartners.setImages(imageUrls);
        // Loader created with this fragment's tag.
        bannerPartners.setImageLoader(new GlideImageLoader(TAG));
        bannerPartners.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        bannerPartners.setIndicatorGravity(BannerConfig.CENTER);
        bannerPartners.startAutoPlay();
        bannerPartners.start();
    }

    /**
     * 设置导航栏目
     *
     * @param nav
     */
    private void configNav(List<PartnerData.InfoBean.Nav> nav) {
        // A new adapter is built for each index response, including each refetch when the page is
        // unhidden.
        PaFirstAdapter paFirstAdapter = new PaFirstAdapter(R.layout.item_gv_partners, nav);
        partnersGrid.setAdapter(paFirstAdapter);
        paFirstAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by position alone, so the labels hold only if the server returns the
                // items in this order; positions past 8 do nothing.
                int index = position; // 获取item的位置
                switch (index) {
                    case 0: {//资质展示
                        Intent intent = new Intent(activity, QualificationShowActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 1: {//操作说明
                        Intent intent = new Intent(activity, PartnerOperationListActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 2: {//常见问题
                        Intent intent = new Intent(activity, NormalQuestionActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 3: {//股份认筹
                        // Reads the field at tap time, so the latest user-center result applies.
                        configRenChou(status);
                    }
                    break;
                    case 4: {//一键分享
                        Intent intent = new Intent(activity, PartnerShareActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 5: {//平台导航
                        Intent intent = new Intent(activity, PlatformNavigationActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 6: {//我的团队
                        Intent intent = new Intent(activity, MyTeamTreeActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 7: {//我的收益
                        Intent intent = new Intent(activity, MyProfitActivity.class);
                        // type 0 is passed to MyProfitActivity as an extra.
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                    break;
                    case 8: {//客服中心
                        Intent intent = new Intent(activity, KeFuZhongXinActivity.class);
                        startActivity(intent);
                    }
                    break;

                }
            }
        });
    }


    /**
     * 请求合伙人个人中心数据
     */
    private void requestPartnerUserCenter() {
        Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        // Only uid is sent to the user-center service.
        map.put("uid", sp.getUser().getUid());

        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=partner.UserCenter", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    try {
                        PartnerUserCenterData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PartnerUserCenterData.InfoBean.class);
                        // Status updates only on success; on any failure the previous value,
                        // initially "0", stays in place.
                        configUser(infoBean);
                    } catch (Exception e) {
                        MLog.e(TAG, e.toString());
                        MyUtils.showToast(activity, "数据加载失败，请重试！");
                    }

                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * 填充个人信息
     *
     * @param userInfo
     */
    private void configUser(PartnerUserCenterData.InfoBean userInfo) {
        // The only user-center field this page keeps.
        status = userInfo.getPartner_status();
    }

    /**
     * "0" opens the subscription screen, "1" shows the tip "already subscribed", "-1" shows
     * "frozen", and any other value does nothing.
     */
    private void configRenChou(String status) {
        if (status.equals("0")) {
            Intent intent = new Intent(activity, RenChouActivity.class);
            startActivity(intent);
        } else if (status.equals("1")) {
            // The tip is shown by the host activity.
            activity.showTips("已认筹");
        } else if (status.equals("-1")) {
            activity.showTips("已冻结");
        }
    }
}
