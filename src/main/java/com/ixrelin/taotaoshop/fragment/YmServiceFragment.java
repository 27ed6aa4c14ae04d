/*
 * Shows beauty-industry listings in two modes on one screen: a pull-to-refresh grid of services
 * and a pull-to-refresh list of shops, switched by tapping the right-hand title. Each mode keeps
 * its own page counter, category id and sort code. City and industry id are shared by both modes,
 * and are read from and written to MyApplication and SharedPreferences, so a category picked here
 * survives hiding and restarts. Views are bound in onCreateView before onViewCreated runs init,
 * which creates the request maps and adapters every later load depends on. Pickers, sort popups
 * and the category bar each reset a page counter to 1 and reload.
 */
package com.ixrelin.taotaoshop.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.CityListActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.SearchActivity;
import com.ixrelin.taotaoshop.activity.YmOrgDetailActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.adapter.YmClassifyRecyAdapter;
import com.ixrelin.taotaoshop.adapter.YmOrgAdapter;
import com.ixrelin.taotaoshop.adapter.YmOrgAll1Adapter;
import com.ixrelin.taotaoshop.adapter.YmOrgAll2Adapter;
import com.ixrelin.taotaoshop.adapter.YmOrgClassifyAdapter;
import com.ixrelin.taotaoshop.adapter.YmOrgSortAdapter;
import com.ixrelin.taotaoshop.adapter.YmZxAdapter;
import com.ixrelin.taotaoshop.bean.CategoryList;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.Home;
import com.ixrelin.taotaoshop.bean.Service;
import com.ixrelin.taotaoshop.bean.ServiceShopData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 医美——服务
 */

public class YmServiceFragment  extends Fragment implements YmClassifyRecyAdapter.OnClassifyItemClickListener {
    /**
     * Views bound in onCreateView. ymLl and ymGv hold the service mode's filter row and grid.
     * rlTop is the top bar whose margin is shifted for the status bar.
     */
    @BindView(R.id.ym_iv_search)
    ImageView ymIvSearch;
    @BindView(R.id.ym_iv)
    ImageView ymIv;
    @BindView(R.id.ym_tv_all)
    TextView ymTvAll;
    @BindView(R.id.ym_rl2)
    RelativeLayout ymRl2;
    @BindView(R.id.ym_iv3)
    ImageView ymIv3;
    @BindView(R.id.ym_tv_sort)
    TextView ym_tv_sort;
    @BindView(R.id.ym_rl3)
    RelativeLayout ymRl3;
    @BindView(R.id.ym_tv_city)
    TextView ymTvCity;
    @BindView(R.id.ym_rl)
    RelativeLayout ymRl;
    @BindView(R.id.ym_ll)
    LinearLayout ymLl;
    @BindView(R.id.ym_gv)
    PullToRefreshGridView ymGv;
    @BindView(R.id.ym_recy)
    RecyclerView ymRecy;
    @BindView(R.id.ll_ym_service)
    LinearLayout mLlYmService;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_pop)
    ImageView ivPop;
    /**
     * Cast from getActivity(), so this fragment must be hosted by MainActivity; its showTips is
     * used for most messages.
     */
    private MainActivity activity;
    /**
     * Reused request bodies: map for the service list, map1 for the shop list. Each load clears
     * its map before filling it, so no parameter from an earlier request stays in it. Both are raw
     * Maps, so they accept mixed value types.
     */
    private Map map,map1;
    /**
     * Next service page to request. It starts at 1, a pull-up increments it, and a failed pull-up
     * rolls it back.
     */
    private int pageno=1;
    private int pagesize=10;
    /**
     * Shared by both lists. It is replaced by MyApplication's city name whenever that is non-null,
     * and by the city picker's result.
     */
    private String city="漯河";//当前定位城市
    /**
     * Service rows accumulated across pages; a grid click position indexes this list directly.
     */
    private List<Service.InfoBean> data = new ArrayList<>();
    private YmZxAdapter adapter;
    /**
     * Category filter of the service list. category_id1 is the shop list's own counterpart, so the
     * two-level pickers can filter the lists apart.
     */
    private String category_id="0";
    private MyApplication app;
    /**
     * Parent categories, and the children of the selected parent, as last shown in a two-level
     * picker. Click positions in the picker index into these lists.
     */
    private List<CategoryList.InfoBean> dataCategory=new ArrayList<>();
    private List<CategoryList.InfoBean.ChildListBean> dataChild=new ArrayList<>();
    private String category_id1="0";
    /**
     * Adapters of the two-level picker, recreated every time a picker popup opens.
     */
    private YmOrgAll1Adapter adapterAll;
    private YmOrgAll2Adapter adapterAll2;

//医院
    @BindView(R.id.ym_org_rl)
    RelativeLayout mYmOrgRl;
    @BindView(R.id.ym_org_iv1)
    ImageView mYmOrgIv1;
    @BindView(R.id.ym_org_tv_city)
    TextView mYmOrgTvCity;
    @BindView(R.id.ym_org_rl2)
    RelativeLayout mYmOrgRl2;
    @BindView(R.id.ym_org_iv2)
    ImageView mYmOrgIv2;
    @BindView(R.id.ym_org_tv_all)
    TextView mYmOrgTvAll;
    @BindView(R.id.ym_org_rl3)
    RelativeLayout mYmOrgRl3;
    @BindView(R.id.ym_org_iv3)
    ImageView mYmOrgIv3;
    @BindView(R.id.ym_org_tv_sort)
    TextView mYmOrgTvSort;
    @BindView(R.id.ym_org_lv)
    PullToRefreshListView mYmOrgLv;
    @BindView(R.id.ym_org_ll)
    LinearLayout mYmOrgLl;
    @BindView(R.id.ym_org_gray_view)
    View mYmOrgGrayView;
    @BindView(R.id.ym_tv_title)
    TextView ymTvTitle;
    @BindView(R.id.ym_tv_right)
    TextView ymTvRight;

    /**
     * Shop-mode counterparts: adapter1 and data1 hold the shop list, and pageno1 and pagesize1
     * page it.
     */
    private YmOrgAdapter adapter1;
    private int pageno1=1;
    private int pagesize1=10;
    /**
     * Sort codes sent to the server, from 0 to 3 as set by the sort popups: sort_type for shops,
     * goods_sort_type for services.
     */
    private int sort_type=0;
    private int goods_sort_type=0;
    private List<ServiceShopData.InfoBean.ShopListBean> data1=new ArrayList<>();
    private SharedPreferencesUtil sp;
    /**
     * Industry id sent with both lists and with the category-list request. When MyApplication
     * holds none, init sets "1" and onHiddenChanged sets "0".
     */
    private String industry_id="0";

    /**
     * False while the service grid is shown, true while the shop list is. It decides which list a
     * shared action reloads.
     */
    private boolean isYmOrg=false;
    private YmClassifyRecyAdapter classifyAdapter;
    private int currentScrollTo=0;
    private String currentIndustryId="1";
    private String currentCategoryId="0";
    /**
     * Industry categories from MyApplication, copied here only when a shop-list load succeeds. The
     * industry popup and the category bar callback index into it by position.
     */
    private List<Home.InfoBean.IndustryCategoryBean> industry;
    /**
     * Title texts captured around a mode switch so the two can be swapped.
     */
    private String title;
    private String right;

    /**
     * Inflates and binds the layout. On Lollipop and later it replaces rlTop's layout params with
     * a full-width LinearLayout one whose top margin is the status bar height plus 10 px, which
     * places the top bar below the status bar. This replacement assumes rlTop's parent is a
     * LinearLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ym, container, false);
        ButterKnife.bind(this, view);
        activity = (MainActivity) getActivity();
        app = (MyApplication) activity.getApplication();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, getStatusBarHeight(activity) + 10, 0, 0);
            rlTop.setLayoutParams(layoutParams);
        }
        return view;
    }

    /**
     * 获得状态栏的高度
     */
    private int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        // Looks the height up as the platform dimen "status_bar_height". getIdentifier returns 0
        // when there is no such resource, in which case this returns 0 and the top margin is just
        // 10 px.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reads the views bound in onCreateView, which has returned by now.
        init();
    }

    /**
     * Only refreshes both city labels from MyApplication. Neither list is reloaded here, unlike in
     * onHiddenChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (app.getCurrentCityName()!=null){
            city=app.getCurrentCityName();
            mYmOrgTvCity.setText(city);
            ymTvCity.setText(city);
        }

    }

    /**
     * Runs when the host shows or hides this fragment. On becoming visible it re-reads the
     * industry, city, category and bar position that other screens may have stored in
     * MyApplication, then reloads page 1 of whichever list is showing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (app.getIndustry_id()!=null){
                industry_id= app.getIndustry_id();
            }else {
                industry_id="0";
            }
            if (app.getCurrentCityName()!=null){
                city=app.getCurrentCityName();
                ymTvCity.setText(city);
                mYmOrgTvCity.setText(city);
            }
            // A stored category id of "0" leaves both local category ids as they are; any other id
            // is taken by both lists. The label handling is the same in both branches.
            if (!"0".equals(app.getCategory_id())){
                category_id=app.getCategory_id();
                category_id1=app.getCategory_id();
                if (app.getIndustryCategoryBeanList()!=null && app.getIndustryCategoryBeanList().size()>0){
                    // The stored bar position can exceed the cached category list. A position of 5
                    // with 3 categories falls back to the first category's name rather than
                    // indexing past the end.
                    if ((app.getScrollTo())<app.getIndustryCategoryBeanList().size()){
                        String category_name=app.getIndustryCategoryBeanList().get(app.getScrollTo()).getCategory_name();
                        ymTvAll.setText(category_name);
                        mYmOrgTvAll.setText(category_name);
                    }else {
                        String category_name=app.getIndustryCategoryBeanList().get(0).getCategory_name();
                        ymTvAll.setText(category_name);
                        mYmOrgTvAll.setText(category_name);
                    }
                }
            }else {
                if (app.getIndustryCategoryBeanList()!=null && app.getIndustryCategoryBeanList().size()>0){
                    if ((app.getScrollTo())<app.getIndustryCategoryBeanList().size()){
                        String category_name=app.getIndustryCategoryBeanList().get(app.getScrollTo()).getCategory_name();
                        ymTvAll.setText(category_name);
                        mYmOrgTvAll.setText(category_name);
                    }else {
                        String category_name=app.getIndustryCategoryBeanList().get(0).getCategory_name();
                        ymTvAll.setText(category_name);
                        mYmOrgTvAll.setText(category_name);
                    }
                }
            }
            // Moves the category bar to the stored position and highlights it there.
            ymRecy.scrollToPosition(app.getScrollTo());
            classifyAdapter.setSelectPosition(app.getScrollTo());
            classifyAdapter.notifyDataSetChanged();
         // Page 1 replaces the list contents in the response handler, so this reload drops every
         // old page.
         if (isYmOrg){
                pageno1=1;
                getServiceShop(pageno1);
            }else {
                pageno=1;
                getService(pageno);
            }
        }
    }

    /**
     * Wires listeners and adapters for both modes, restores the saved bar position, then loads
     * page 1 of both lists. The shop request is sent first, and its success also fills the
     * category bar and the industry field.
     */
    private void init() {
        sp=new SharedPreferencesUtil(activity);
        if (app.getCurrentCityName()!=null){
            city=app.getCurrentCityName();
            mYmOrgTvCity.setText(city);
            ymTvCity.setText(city);
        }
        // With no stored industry id, the default here is "1".
        if (app.getIndustry_id()!=null){
            industry_id= app.getIndustry_id();
        }else {
            industry_id="1";
        }
        //优先使用MainActivity传递的分类id，进行分类切换控制
        if (!TextUtils.isEmpty(MainActivity.pendingCategoryId) && MainActivity.pendingCategoryId!=null){
            category_id=MainActivity.pendingCategoryId;
        }else {
            category_id="0";
            category_id=app.getCategory_id();
        }
        MainActivity.pendingCategoryId="";

        // Both maps must exist before the two loads at the end of this method.
        map1=new HashMap<>();
        map=new HashMap<>();

        // Opens the search screen tagged "YmOrg", whichever mode is shown.
        ymIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, SearchActivity.class);
                intent.putExtra("tag","YmOrg");
                startActivity(intent);
            }
        });

        //机构
        adapter1 = new YmOrgAdapter(activity);
        mYmOrgLv.setAdapter(adapter1);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page.
        mYmOrgLv.setMode(PullToRefreshBase.Mode.BOTH);
        mYmOrgLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageno1 = 1;
                getServiceShop(pageno1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageno1++;
                getServiceShop(pageno1);
            }
        });
        mYmOrgLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(activity, YmOrgDetailActivity.class);
                // The pull-to-refresh list counts its refresh header as position 0, so row i maps
                // to data1 entry i-1.
                intent.putExtra("shop_id",data1.get(i-1).getShop_id());
                startActivity(intent);
            }
        });

        //服务
        ymGv.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new YmZxAdapter(activity);
        ymGv.setAdapter(adapter);
        ymGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pageno = 1;
                getService(pageno);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                pageno++;
                getService(pageno);
            }
        });
        ymGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(activity, YmServiceDetailActivity.class);
                // The grid has no header row, so the click position indexes data directly.
                intent.putExtra("goods_id",data.get(i).getGoods_id());
                startActivity(intent);
            }
        });
        // The service grid is the starting mode, matching isYmOrg being false.
        ymGv.setVisibility(View.VISIBLE);
        mYmOrgLv.setVisibility(View.GONE);

        //顶部分类——recy管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ymRecy.setLayoutManager(layoutManager);
        //是缓存取出上次选择分类保存的角标
        if (sp.getInt("scrollto",0)!=0){
            app.setScrollTo( sp.getInt("scrollto",0));
        }
        classifyAdapter = new YmClassifyRecyAdapter(activity);
        classifyAdapter.setOnClassifyItemClickListener(this);
        // The selection is set before the adapter has any items. Its items arrive from
        // getServiceShop's success handler.
        classifyAdapter.setSelectPosition(app.getScrollTo());
        ymRecy.setAdapter(classifyAdapter);
        ymRecy.scrollToPosition(app.getScrollTo());
        // Same out-of-range fallback as in onHiddenChanged: the first category's name is used when
        // the saved index is too large.
        if (app.getIndustryCategoryBeanList()!=null && app.getIndustryCategoryBeanList().size()>0){
            if ((app.getScrollTo())<app.getIndustryCategoryBeanList().size()){
                String category_name=app.getIndustryCategoryBeanList().get(app.getScrollTo()).getCategory_name();
                ymTvAll.setText(category_name);
                mYmOrgTvAll.setText(category_name);
            }else {
                String category_name=app.getIndustryCategoryBeanList().get(0).getCategory_name();
                ymTvAll.setText(category_name);
                mYmOrgTvAll.setText(category_name);
            }
        }

        //网络请求机构！
        getServiceShop(pageno1);
        getService(pageno);//分类——服务
    }

    /**
     * 获取机构
     */
    private void getServiceShop(int pageno) {
        // Loads one page of shops for the shared city and industry, using the shop-only category
        // and sort code. The parameter shadows the service page field, so the callbacks compare it
        // against pageno1.
        map1.clear();
        map1.put("city",city);
        map1.put("category_id",category_id1);
        map1.put("sort_type",String.valueOf(sort_type));
        map1.put("pageno",String.valueOf(pageno));
        map1.put("pagesize",String.valueOf(pagesize1));
        map1.put("industry_id",industry_id);
        // Only sort code 2, the third sort popup entry, adds the longitude and latitude held by
        // MyApplication.
        if (sort_type==2){
            map1.put("lng",app.getLongitude());
            map1.put("lat",app.getLatitude());
        }
        // The user id is added only when a user is logged in.
        if (sp.isLogin()){
            map1.put("uid",sp.getUser().getUid());
        }
        // Each request shows its own loading dialog, and both callbacks dismiss it.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.example/ymapi/Public/yimei/?service=Beauty.ServiceShop", map1, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                mYmOrgLv.onRefreshComplete();
                // Rolls back a failed next-page request. Asking for page 3 and failing sets
                // pageno1 back to 2, so the next pull-up asks for 3 again. The equality test skips
                // the rollback if pageno1 was reset in the meantime, for example by a pull-down to
                // 1.
                if (pageno > 1 && pageno1 == pageno) {
                    pageno1 = pageno - 1;
                }
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                mYmOrgLv.onRefreshComplete();
                if (data.getCode()==1){
                    // The info payload is parsed into a bean that holds the shop list.
                    ServiceShopData.InfoBean info = GsonUtil.GsonToBean(data.getInfoData(), ServiceShopData.InfoBean.class);
                    List<ServiceShopData.InfoBean.ShopListBean> data2 = info.getShop_list();
                    // Only a successful shop load refreshes the industry field that the industry
                    // popup and bar clicks read.
                    industry = app.getIndustryCategoryBeanList();//行业分类数据(缓存)，给pop提供数据

                    // Page 1 replaces data1, even with an empty result. Later pages append, and an
                    // empty later page only shows a tip. For example, 10 shops on page 1 then 4 on
                    // page 2 leaves 14 rows.
                    if (pageno == 1) {
                        data1.clear();
                        if (data2.size()!=0){
                            data1.addAll(data2);
                        }
                    } else {
                        if (data2.size() == 0) {
                            activity.showTips("暂无更多数据");
                        } else {
                            data1.addAll(data2);
                        }
                    }
                    // The category bar is refilled from MyApplication on every successful shop
                    // load.
                    classifyAdapter.setData(app.getIndustryCategoryBeanList());
                    classifyAdapter.notifyDataSetChanged();
                    adapter1.setmData(data1);
                    adapter1.notifyDataSetChanged();

                }else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * 获取服务列表
     */
    private void getService(final int pageno) {
        // Same paging scheme as getServiceShop, for the service grid, using the service category
        // and goods_sort_type and never sending a location. Numeric values go in as Integer
        // objects here, while getServiceShop puts strings.
        map.clear();
        map.put("pageno",pageno);
        map.put("pagesize",pagesize);
        map.put("city",city);
        map.put("sort_type",goods_sort_type);
        map.put("category_id",category_id);
        map.put("industry_id",industry_id);
        Log.e("asd", "category_id="+category_id );
        Log.e("asd", "sort_type="+sort_type );
        Log.e("asd", "industry_id="+industry_id );
        if (sp.isLogin()){
            map.put("uid",sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.example/ymapi/Public/yimei/?service=Beauty.ServiceIndex", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                ymGv.onRefreshComplete();
                // Same rollback as for shops. It tests the field through YmServiceFragment.this
                // because the final parameter shadows it.
                if (pageno > 1 && YmServiceFragment.this.pageno == pageno) {
                    YmServiceFragment.this.pageno = pageno - 1;
                }
                activity.showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                ymGv.onRefreshComplete();
                if (data.getCode() == 1) {
                    // The info payload is parsed as a list of service rows.
                    List<Service.InfoBean> data2 = GsonUtil.jsonToList(data.getInfoData(), Service.InfoBean.class);
                    // Page 1 clears first, so a reload never mixes with old pages.
                    if (pageno == 1) {
                        YmServiceFragment.this.data.clear();
                        if (data2.size()!=0){
                            YmServiceFragment.this.data.addAll(data2);
                        }
                    } else {
                        if (data2.size() == 0) {
                            activity.showTips("暂无更多数据");
                        } else {
                            YmServiceFragment.this.data.addAll(data2);
                        }
                    }
                    adapter.setData(YmServiceFragment.this.data);
                    adapter.notifyDataSetChanged();
                } else {
                    activity.showTips(data.getMsg());
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Routes the filter-row cells of both modes, the industry popup icon and the mode switch. The
     * two city cells differ only in request code: 2 reloads services and 3 reloads shops in
     * onActivityResult.
     */
    @OnClick({R.id.iv_pop, R.id.ym_org_rl, R.id.ym_org_rl2, R.id.ym_org_rl3, R.id.ym_rl, R.id.ym_rl2, R.id.ym_rl3, R.id.ym_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ym_rl://选择城市
                Intent intent=new Intent(activity,CityListActivity.class);
                intent.putExtra("tag","ym");
                startActivityForResult(intent,2);
                break;
            case R.id.ym_rl2:
                // Highlights the cell while its popup is open. The popup's dismiss listener
                // restores the arrow and the grey text.
                ymIv.setImageResource(R.mipmap.arrowo);
                ymTvAll.setTextColor(getResources().getColor(R.color.newcolor));
                showAllPopupWindow();//全部
                break;
            case R.id.ym_rl3:
                ymIv3.setImageResource(R.mipmap.arrowo);
                ym_tv_sort.setTextColor(getResources().getColor(R.color.newcolor));
                showSortPopupWindow1();//排序
                break;
            case R.id.ym_org_rl:
                Intent intent1=new Intent(activity,CityListActivity.class);
                intent1.putExtra("tag","ym");
                startActivityForResult(intent1,3);
                break;
            case R.id.ym_org_rl2:
                mYmOrgIv2.setImageResource(R.mipmap.arrowo);
                mYmOrgTvAll.setTextColor(getResources().getColor(R.color.newcolor));
                showAllPopupWindow1();//全部
                break;
            case R.id.ym_org_rl3:
                mYmOrgIv3.setImageResource(R.mipmap.arrowo);
                mYmOrgTvSort.setTextColor(getResources().getColor(R.color.newcolor));
                showSortPopupWindow();//排序
                break;
            case R.id.iv_pop:
                showClassifyPopupWindow();
                break;
            case R.id.ym_tv_right://机构→服务，服务→机构
                // Both texts are read before the swap, so the title shows the mode being entered
                // and the right text offers the way back.
                title=ymTvTitle.getText().toString();
                right=ymTvRight.getText().toString();
                // Leaving shop mode shows the service row and grid, hides the shop ones, and
                // reloads services from page 1.
                if (isYmOrg){
                    isYmOrg=false;
                    ymTvTitle.setText(right);
                    ymTvRight.setText(title);
                    ymIvSearch.setVisibility(View.VISIBLE);
                    ymLl.setVisibility(View.VISIBLE);
                    ymGv.setVisibility(View.VISIBLE);
                    mYmOrgLl.setVisibility(View.GONE);
                    mYmOrgLv.setVisibility(View.GONE);
                    pageno=1;
                    // Re-reading after the swap keeps title and right equal to what is now
                    // displayed.
                    title=ymTvTitle.getText().toString();
                    right=ymTvRight.getText().toString();
                    getService(pageno);//网络请求！
                }else {
                    // Entering shop mode mirrors the branch above with the shop views and pageno1.
                    isYmOrg=true;
                    ymTvTitle.setText(right);
                    ymTvRight.setText(title);
                    ymIvSearch.setVisibility(View.VISIBLE);
                    mYmOrgLl.setVisibility(View.VISIBLE);
                    mYmOrgLv.setVisibility(View.VISIBLE);
                    ymLl.setVisibility(View.GONE);
                    ymGv.setVisibility(View.GONE);
                    pageno1=1;
                    title=ymTvTitle.getText().toString();
                    right=ymTvRight.getText().toString();
                    getServiceShop(pageno1);//网络请求！
                }
                break;
        }
    }

    /**
     * 弹出分类列表pop
     */
    private void showClassifyPopupWindow() {
        // Swaps the icon and shows the grey overlay while the industry grid popup is open. The
        // popup is focusable with a background, so a touch outside dismisses it, and the dismiss
        // listener undoes both changes.
        ivPop.setImageResource(R.mipmap.on);
        mYmOrgGrayView.setVisibility(View.VISIBLE);
        View view1 = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_classify, null);
        MyGridView view = (MyGridView) view1.findViewById(R.id.ym_org_classify_gv);
        PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The grid shows the industry list cached by the last successful shop load.
        view.setAdapter(new YmOrgClassifyAdapter(activity,industry));
        //机构分类点击-同时根据选择分类回调服务页面或机构页面
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick keeps the bar, both lists' filters and MyApplication in step, then
                // reloads page 1 of the visible list.
                ymRecy.scrollToPosition(position);
                classifyAdapter.setSelectPosition(position);
                classifyAdapter.notifyDataSetChanged();

                pageno1 = 1;
                pageno = 1;
                industry_id=industry.get(position).getIndustry_type();
                String category_name=industry.get(position).getCategory_name();
                app.setIndustry_id(industry_id);
                app.setScrollTo(position);
                app.setIndustry_icon(industry.get(position).getCategory_pic());
                app.setIndustry_name(industry.get(position).getCategory_name());
                category_id=industry.get(position).getCategory_id();
                category_id1=industry.get(position).getCategory_id();
                app.setCategory_id(industry.get(position).getCategory_id());
                currentIndustryId=industry_id;
                currentScrollTo=position;
                ymTvAll.setText(industry.get(position).getCategory_name());
                mYmOrgTvAll.setText(industry.get(position).getCategory_name());
                //根据分类切换机构列表或服务列表
                if (isYmOrg){
                    getServiceShop(pageno1);//机构
                }else {
                    getService(pageno);//服务
                }
                // The picked index is saved as "scrollto", which init restores on the next
                // creation.
                sp.put("industry_id",industry.get(position).getIndustry_type());
                sp.put("industry_icon",industry.get(position).getCategory_pic());
                sp.put("industry_name","美妆个护");
                sp.putInt("scrollto",position);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        // Anchored under the icon and shifted 160 px to the left.
        popupWindow.showAsDropDown(ivPop, -160, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mYmOrgGrayView.setVisibility(View.GONE);
                mYmOrgIv3.setImageResource(R.mipmap.arrowg);
                ivPop.setImageResource(R.mipmap.up);
            }
        });
    }

    /**
     * 机构弹出排序popwindow
     */
    private void showSortPopupWindow() {
        // Shop sort popup. The tapped label is shown in the sort cell and mapped to sort_type by
        // its text, so the list entries and the case labels must match exactly. For example, the
        // second entry gives 1.
        mYmOrgGrayView.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_sort, null);
        ListView sortNav = (ListView) view.findViewById(R.id.ym_org_sort_lv);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final List<String> data = new ArrayList<>();
        data.add("综合排序");
        data.add("销量最高");
        data.add("好评优先");
        data.add("优选最新");
        sortNav.setAdapter(new YmOrgSortAdapter(activity,data));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        popupWindow.showAsDropDown(mYmOrgLl, -160, 0);
        sortNav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mYmOrgTvSort.setText(data.get(position));
                switch (data.get(position)) {
                    case "综合排序":
                        sort_type = 0;
                        break;
                    case "销量最高":
                        sort_type = 1;
                        break;
                    case "好评优先":
                        sort_type = 2;
                        break;
                    case "优选最新":
                        sort_type = 3;
                        break;
                }
                // A new sort restarts paging at page 1.
                pageno1 = 1;
                getServiceShop(pageno1);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mYmOrgGrayView.setVisibility(View.GONE);
                mYmOrgIv3.setImageResource(R.mipmap.arrowg);
                mYmOrgTvSort.setTextColor(Color.parseColor("#888888"));
            }
        });
    }

    /**
     * 服务弹出排序popwindow
     */
    private void showSortPopupWindow1() {
        // Service counterpart of the popup above. It writes goods_sort_type, reloads the grid, and
        // is anchored under the service filter row.
        mYmOrgGrayView.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_sort, null);
        ListView sortNav = (ListView) view.findViewById(R.id.ym_org_sort_lv);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final List<String> data = new ArrayList<>();
        data.add("综合排序");
        data.add("销量最高");
        data.add("好评优先");
        data.add("优选最新");
        sortNav.setAdapter(new YmOrgSortAdapter(activity,data));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        popupWindow.showAsDropDown(ymLl, -160, 0);
        sortNav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ym_tv_sort.setText(data.get(position));
                switch (data.get(position)) {
                    case "综合排序":
                        goods_sort_type = 0;
                        break;
                    case "销量最高":
                        goods_sort_type = 1;
                        break;
                    case "好评优先":
                        goods_sort_type = 2;
                        break;
                    case "优选最新":
                        goods_sort_type = 3;
                        break;
                }
                pageno = 1;
                getService(pageno);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mYmOrgGrayView.setVisibility(View.GONE);
                ymIv3.setImageResource(R.mipmap.arrowg);
                ym_tv_sort.setTextColor(Color.parseColor("#888888"));
            }
        });
    }

    /**
     * 机构弹出全部popwindow
     */
    private void showAllPopupWindow1() {
        // Two-level category picker for shops, with parents in the left list and the selected
        // parent's children in the grid. The popup is built first but shown only after the
        // category request returns code 1; with any other code nothing is shown.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_all, null);
        ListView listView = (ListView) view.findViewById(R.id.ym_org_all_lv1);
        GridView listView2 = (GridView) view.findViewById(R.id.ym_org_all_lv2);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a parent swaps the grid to its children and mirrors them in dataChild,
                // so a grid position indexes the same child.
                adapterAll.setSelectPos(position);
                adapterAll.notifyDataSetChanged();
                List<CategoryList.InfoBean.ChildListBean> data2 = dataCategory.get(position).getChild_list();
                adapterAll2.setData(data2);
                adapterAll2.notifyDataSetChanged();
                dataChild.clear();
                dataChild.addAll(data2);
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A child sets only the shop category id, leaving the service category as it is,
                // and reloads shops from page 1.
                popupWindow.dismiss();
                CategoryList.InfoBean.ChildListBean bean = dataChild.get(position);
                category_id1 = bean.getCategory_id();
                String category_name = bean.getCategory_name();
                Log.e("asd", category_name);
                mYmOrgTvAll.setText(category_name);
                pageno1=1;
                getServiceShop(pageno1);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mYmOrgGrayView.setVisibility(View.GONE);
                mYmOrgIv2.setImageResource(R.mipmap.arrowg);
                mYmOrgTvAll.setTextColor(Color.parseColor("#888888"));
            }
        });
        // New adapters are assigned to the fields each time the popup opens, so the click handlers
        // above and the callback below use the ones on screen.
        listView.setAdapter(adapterAll = new YmOrgAll1Adapter(activity));
        listView2.setAdapter(adapterAll2 = new YmOrgAll2Adapter(activity));
        Map<String, String> map = new HashMap<>();
        // Categories are requested for the current industry id.
        map.put("industry_type", industry_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.example/ymapi/Public/yimei/?service=Beauty.GetCategoryList", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                activity.showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    mYmOrgGrayView.setVisibility(View.VISIBLE);
                    List<CategoryList.InfoBean> data2 = GsonUtil.jsonToList(data.getInfoData(), CategoryList.InfoBean.class);
                    // The first parent's children are shown at first, so the response must hold at
                    // least one parent.
                    List<CategoryList.InfoBean.ChildListBean> data3 = data2.get(0).getChild_list();
                    dataChild.clear();
                    dataCategory.clear();
                    dataChild.addAll(data3);
                    dataCategory.addAll(data2);
                    adapterAll.setData(data2);
                    adapterAll.notifyDataSetChanged();
                    adapterAll2.setData(data3);
                    // Shown only now, once both adapters have their data.
                    popupWindow.showAsDropDown(mYmOrgLl, -160, 0);
                }
            }
        });
    }

    /**
     * 服务弹出全部popwindow
     */
    private void showAllPopupWindow() {
        // Service version of the two-level picker. A child sets category_id, reloads the grid,
        // then moves the category bar to the matching entry.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_all, null);
        ListView listView = (ListView) view.findViewById(R.id.ym_org_all_lv1);
        GridView listView2 = (GridView) view.findViewById(R.id.ym_org_all_lv2);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterAll.setSelectPos(position);
                adapterAll.notifyDataSetChanged();
                List<CategoryList.InfoBean.ChildListBean> data2 = dataCategory.get(position).getChild_list();
                adapterAll2.setData(data2);
                adapterAll2.notifyDataSetChanged();
                dataChild.clear();
                dataChild.addAll(data2);
                Log.e("asd", "点击1");
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                CategoryList.InfoBean.ChildListBean bean = dataChild.get(position);
                category_id = bean.getCategory_id();
                String category_name = bean.getCategory_name();
                ymTvAll.setText(category_name);
                pageno=1;
                getService(pageno);

                // The bar lists categories, so the picked child is found there by its id.
                List<Home.InfoBean.IndustryCategoryBean> bar = app.getIndustryCategoryBeanList();
                // When no entry matches, the bar selection stays as it was; a null bar list skips
                // the loop.
                for (int i = 0; bar != null && i < bar.size(); i++) {
                    if (TextUtils.equals(category_id, bar.get(i).getCategory_id())) {
                        ymRecy.scrollToPosition(i);
                        classifyAdapter.setSelectPosition(i);
                        classifyAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                Log.e("asd", "点击2");
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mYmOrgGrayView.setVisibility(View.GONE);
                ymIv.setImageResource(R.mipmap.arrowg);
                ymTvAll.setTextColor(Color.parseColor("#888888"));
            }
        });
        listView.setAdapter(adapterAll = new YmOrgAll1Adapter(activity));
        listView2.setAdapter(adapterAll2 = new YmOrgAll2Adapter(activity));
        Map<String, String> map = new HashMap<>();
        map.put("industry_type", industry_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.example/ymapi/Public/yimei/?service=Beauty.GetCategoryList", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                activity.showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    mYmOrgGrayView.setVisibility(View.VISIBLE);
                    List<CategoryList.InfoBean> data2 = GsonUtil.jsonToList(data.getInfoData(), CategoryList.InfoBean.class);
                    List<CategoryList.InfoBean.ChildListBean> data3 = data2.get(0).getChild_list();
                    dataChild.clear();
                    dataCategory.clear();
                    dataChild.addAll(data3);
                    dataCategory.addAll(data2);
                    adapterAll.setData(data2);
                    adapterAll.notifyDataSetChanged();
                    adapterAll2.setData(data3);
                    // Anchored under the service filter row rather than the shop one.
                    popupWindow.showAsDropDown(ymLl, -160, 0);
                }
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes set the shared city and both labels, but only the list whose cell
        // opened the picker reloads. The other list uses the new city on its next load.
        if (requestCode == 2) {
            // A cancelled picker leaves the city unchanged.
            if (resultCode == Activity.RESULT_OK) {
                pageno = 1;
                // The picker returns the city name as the "city" extra. It replaces the field,
                // which the local variable shadows here.
                String city = data.getStringExtra("city");
                this.city = city;
                ymTvCity.setText(city);
                mYmOrgTvCity.setText(city);
                getService(pageno);//网络请求！
            }
        }else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                pageno1 = 1;
                String city = data.getStringExtra("city");
                this.city = city;
                ymTvCity.setText(city);
                mYmOrgTvCity.setText(city);
                getServiceShop(pageno1);//机构网络请求！
            }
        }
    }

    /**
     * Called by YmClassifyRecyAdapter when a bar item is tapped. It makes the same state changes
     * as a pick in the industry popup, except scrolling the bar, then reloads page 1 of the
     * visible list. It indexes into industry, which a successful shop load fills.
     */
    @Override
    public void setOnClassifyItemClick(int currentScrollTo) {
        classifyAdapter.setSelectPosition(currentScrollTo);
        classifyAdapter.notifyDataSetChanged();
        pageno1 = 1;
        pageno = 1;
        industry_id=industry.get(currentScrollTo).getIndustry_type();
        String category_name=industry.get(currentScrollTo).getCategory_name();
        currentIndustryId=industry_id;
        this.currentScrollTo=currentScrollTo;
        app.setIndustry_id(industry_id);
        app.setScrollTo(currentScrollTo);
        mYmOrgTvAll.setText(industry.get(currentScrollTo).getCategory_name());
        ymTvAll.setText(industry.get(currentScrollTo).getCategory_name());
        app.setCategory_id(industry.get(currentScrollTo).getCategory_id());
        category_id1=industry.get(currentScrollTo).getCategory_id();
        category_id=industry.get(currentScrollTo).getCategory_id();
        app.setIndustry_icon(industry.get(currentScrollTo).getCategory_pic());
        app.setIndustry_name(industry.get(currentScrollTo).getCategory_name());

        //根据分类切换机构列表或服务列表
        if (isYmOrg){
            getServiceShop(pageno1);//机构
            ymTvAll.setText(industry.get(currentScrollTo).getCategory_name());
            mYmOrgTvAll.setText(industry.get(currentScrollTo).getCategory_name());
        }else {
            ymTvAll.setText(industry.get(currentScrollTo).getCategory_name());
            mYmOrgTvAll.setText(industry.get(currentScrollTo).getCategory_name());
            getService(pageno);//服务
        }
        // Persists the choice so init can restore the bar position on the next creation.
        sp.put("industry_id",industry.get(currentScrollTo).getIndustry_type());
        sp.put("industry_icon",industry.get(currentScrollTo).getCategory_pic());
        sp.put("industry_name","美妆个护");
        sp.putInt("scrollto",currentScrollTo);

    }

}
