/*
 * Shows a paged, filterable list of collage goods fetched from a remote service, and opens a
 * detail screen when a row is tapped. Every filter (city, industry, category, sort order, search
 * word) is kept in a field; each filter change resets page to 1 and calls getCollageList, which
 * sends all current filters at once. Page 1 responses replace the industry strip and the goods
 * list, while later pages append to the list. The chosen industry and its strip position are also
 * written to MyApplication and SharedPreferences so later screens start from the same choice.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cdc.mlog.MLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.CollageClassifyAdapter;
import com.ixrelin.taotaoshop.adapter.CollageClassifyRecyAdapter;
import com.ixrelin.taotaoshop.adapter.CollageListAdapter;
import com.ixrelin.taotaoshop.adapter.YmOrgAll1Adapter;
import com.ixrelin.taotaoshop.adapter.YmOrgAll2Adapter;
import com.ixrelin.taotaoshop.adapter.YmOrgSortAdapter;
import com.ixrelin.taotaoshop.bean.CategoryList;
import com.ixrelin.taotaoshop.bean.CollageListBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.ClearEditText;
import com.ixrelin.taotaoshop.view.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * The fields below are shared by the click handlers, the popup listeners and the network
 * callbacks, all of which run on the UI thread, so each request reads whatever filter values are
 * current when it is sent.
 */
public class CollageListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView toolbar_iv_left, iv_pop, iv_collage_all, iv_collage_zonghe;
    private TextView tv_collage_city, tv_collage_all, tv_collage_zonghe, toolbar_right;
    private ClearEditText home_et_search;
    private RelativeLayout rl_collage_city, rl_collage_all, rl_collage_zonghe, rl_top;
    private RecyclerView rv_collage_classify;
    private LinearLayout ll_collage_screen;
    private PullToRefreshListView lv_collage;
    private CollageListActivity activity;
    private CollageListAdapter myCollageAdapter;
    private YmOrgAll1Adapter adapterAll;
    private YmOrgAll2Adapter adapterAll2;
    private View collage_view;
    private CollageClassifyRecyAdapter classifyAdapter;
    /**
     * 1-based page number of the last requested page. Pull-down and every filter change reset it
     * to 1, pull-up increments it, and a failed later-page request decrements it again.
     */
    private int page = 1;
    private String city;
    private SharedPreferencesUtil sp;
    /**
     * Both are sent as strings. initView always overwrites industry_id, either with the
     * MyApplication value or with "1".
     */
    private String industry_id = "0", category_id = "0";
    /**
     * Ranges from 0 to 3 and is set only from the label chosen in the sort popup.
     */
    private int sort_type = 0;
    /**
     * Search word taken from the text box only when the toolbar_right button is pressed. Typing
     * alone does not change it.
     */
    private String search = "";
    /**
     * Replaced by the list from each page 1 response and shared with the strip adapter and the
     * grid popup. The strip and grid positions are indexes into this list.
     */
    private List<CollageListBean.InfoBean.IndustryBean> industry = new ArrayList<>();
    /**
     * Whichever list object this field points to is the one the current CollageListAdapter
     * displays.
     */
    private List<CollageListBean.InfoBean.CollageGoodsBean> collage_goods = new ArrayList<>();
    private List<CategoryList.InfoBean> dataCategory = new ArrayList<>();//点击全部筛选时用到的数据
    private List<CategoryList.InfoBean.ChildListBean> dataChild = new ArrayList<>();//点击全部筛选时用到的数据
    private MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_list);

        app = (MyApplication) getApplication();
        activity = this;
        sp = new SharedPreferencesUtil(this);
        initView();

        // Pushes the top bar down by the status bar height plus 10 px. For example, a 72 px status
        // bar gives a top margin of 82. The new LinearLayout params also reset the bar to
        // match-parent width and wrap-content height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);// 状态栏的高度

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, statusBarHeight + 10, 0, 0);
            rl_top.setLayoutParams(params);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared right after the reload, so one request from elsewhere causes exactly
        // one page-1 reload here. A flag of 0 leaves the list as it was.
        if (app.getNeedRefresh() == 1) {
            page = 1;
            getCollageList(page);
            app.setNeedRefresh(0);
        }
    }

    private void initView() {
        toolbar_iv_left = (ImageView) findViewById(R.id.toolbar_iv_left);
        home_et_search = (ClearEditText) findViewById(R.id.home_et_search);
        toolbar_right = (TextView) findViewById(R.id.toolbar_right);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        rv_collage_classify = (RecyclerView) findViewById(R.id.rv_collage_classify);
        iv_pop = (ImageView) findViewById(R.id.iv_pop);
        tv_collage_city = (TextView) findViewById(R.id.tv_collage_city);
        rl_collage_city = (RelativeLayout) findViewById(R.id.rl_collage_city);
        tv_collage_all = (TextView) findViewById(R.id.tv_collage_all);
        iv_collage_all = (ImageView) findViewById(R.id.iv_collage_all);
        rl_collage_all = (RelativeLayout) findViewById(R.id.rl_collage_all);
        tv_collage_zonghe = (TextView) findViewById(R.id.tv_collage_zonghe);
        iv_collage_zonghe = (ImageView) findViewById(R.id.iv_collage_zonghe);
        rl_collage_zonghe = (RelativeLayout) findViewById(R.id.rl_collage_zonghe);
        ll_collage_screen = (LinearLayout) findViewById(R.id.ll_collage_screen);
        lv_collage = (PullToRefreshListView) findViewById(R.id.lv_collage);
        collage_view = findViewById(R.id.collage_view);

        if (app.getCurrentCityName() != null) {
            city = app.getCurrentCityName();
            tv_collage_city.setText(city);
        }
        // With no industry stored in MyApplication, the first request uses industry "1" rather
        // than the field's initial "0".
        if (app.getIndustry_id() != null) {
            industry_id = app.getIndustry_id();
        } else {
            industry_id = "1";
        }

        // A null or empty MainActivity.pendingCategoryId leaves the category at "0".
        if (!TextUtils.isEmpty(MainActivity.pendingCategoryId) && MainActivity.pendingCategoryId != null) {
            category_id = MainActivity.pendingCategoryId;
        } else {
            category_id = "0";
        }

        home_et_search.setHint("输入你想要查找的商品");
        toolbar_iv_left.setOnClickListener(this);
        iv_pop.setOnClickListener(this);
        rl_collage_city.setOnClickListener(this);
        rl_collage_all.setOnClickListener(this);
        rl_collage_zonghe.setOnClickListener(this);
        toolbar_right.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_collage_classify.setLayoutManager(layoutManager);
        //记录推荐的滚动哪一个位置
        if (sp.getInt("scrollto", 0) != 0) {
            // Only a non-zero saved position is copied into MyApplication, so a saved 0 leaves the
            // application's current value in place.
            app.setScrollTo(sp.getInt("scrollto", 0));
        }
        classifyAdapter = new CollageClassifyRecyAdapter(this);
        classifyAdapter.setOnClassifyItemClickListener(new CollageClassifyRecyAdapter.OnClassifyItemClickListener() {
            @Override
            public void setOnClassifyItemClick(int position) {
                rv_collage_classify.scrollToPosition(position);
                classifyAdapter.setSelectPosition(position);
                classifyAdapter.notifyDataSetChanged();
                page = 1;
                industry_id = industry.get(position).getIndustry_id();
                String industry_name = industry.get(position).getIndustry_name();
                app.setIndustry_id(industry_id);
                app.setScrollTo(position);
                app.setIndustry_icon(industry.get(position).getIcon());
                app.setIndustry_name(industry.get(position).getIndustry_name());
                // The category is reset in both the activity and MyApplication, so a category
                // picked under the previous industry is not sent with the new one.
                category_id = "0";
                app.setCategory_id(category_id);
                getCollageList(page);
                //记住推荐的默认滚动位置和选择的行业信息
                sp.put("industry_id", industry.get(position).getIndustry_id());
                sp.put("industry_icon", industry.get(position).getIcon());
                sp.put("industry_name", industry.get(position).getIndustry_name());
                sp.putInt("scrollto", position);
            }
        });
        // The strip opens with the position stored in MyApplication already highlighted and
        // scrolled into view, before any industry data has arrived.
        classifyAdapter.setSelectPosition(app.getScrollTo());
        rv_collage_classify.setAdapter(classifyAdapter);
        rv_collage_classify.scrollToPosition(app.getScrollTo());

        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        // Either gesture ends through onRefreshComplete in the request callbacks.
        lv_collage.setMode(PullToRefreshBase.Mode.BOTH);
        lv_collage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getCollageList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request. If it fails, onError rolls the value back.
                page += 1;
                getCollageList(page);
            }
        });

        lv_collage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are treated as one ahead of the data index, so tapped position 1 opens
                // collage_goods index 0.
                String goods_id = collage_goods.get(position - 1).getGoods_id();
                String collage_goods_id = collage_goods.get(position - 1).getCollage_goods_id();
                Intent intent = new Intent(activity, CollageDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("collage_goods_id", collage_goods_id);
                startActivity(intent);
            }
        });

        // First load, using the city, industry and category resolved above.
        getCollageList(page);
    }

    //拼团
    private void getCollageList(int page) {
        // Each call opens its own loading dialog, and only that call's callback dismisses it.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        Map<String, Object> params = new HashMap<>();
        params.clear();
        // The page parameter shadows the field. Requests always ask for 10 items, and sort_type is
        // sent as its decimal string, for example "2".
        params.put("pageno", page);
        params.put("pagesize", "10");
        params.put("city", city);
        params.put("category_id", category_id);
        params.put("industry_id", industry_id);
        params.put("search_word", search);
        params.put("sort_type", sort_type + "");
        // The uid is added only for a logged-in user. Otherwise the request carries no user id.
        if (sp.isLogin()) {
            params.put("uid", sp.getUser().getUid());
        }
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Beauty.CollageGoodsList", params, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                lv_collage.onRefreshComplete();
                // Rolls back only a failed later page whose number is still the current one. For
                // example, if page 3 fails while the field is 3, it becomes 2 and the next pull-up
                // asks for 3 again. If a pull-down has meanwhile set it to 1, it is left alone.
                if (page > 1 && CollageListActivity.this.page == page) {
                    CollageListActivity.this.page = page - 1;
                }
                activity.showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(final Data data) {
                dialog.dismiss();
                lv_collage.onRefreshComplete();
                MLog.e("pintuan", data.getInfoData());
                // Responses with any code other than 1 only close the dialog and the refresh
                // indicator. The list and the page number stay unchanged.
                if (data.getCode() == 1) {
                    CollageListBean.InfoBean collageListBean = GsonUtil.GsonToBean(data.getInfoData(), CollageListBean.InfoBean.class);
                    if (page == 1) {
                        industry = collageListBean.getIndustry();
                        // Swaps the industries at indexes 3 and 4 before the strip shows them.
                        // Collections.swap throws IndexOutOfBoundsException when the list has
                        // fewer than five entries.
                        Collections.swap(industry, 3, 4);
                        classifyAdapter.setData(industry);
                        classifyAdapter.notifyDataSetChanged();
                        // An empty first page empties the visible list and shows a tip instead of
                        // keeping the old results.
                        if (collageListBean.getCollage_goods().size() == 0) {
                            collage_goods.clear();
                            showTips("没有数据哟");
                        } else {
                            collage_goods.clear();
                            // The field now points to the response's list, and initCollageList
                            // hands that same object to a new adapter, so later addAll calls reach
                            // it.
                            collage_goods = collageListBean.getCollage_goods();
                        }
                        // Page 1 always builds a fresh adapter, which also returns the list to its
                        // top.
                        initCollageList(collage_goods);
                    } else if (page > 1) {
                        // An empty later page leaves the list and the page number as they are. The
                        // next pull-up asks for the following page again.
                        if (collageListBean.getCollage_goods().size() == 0) {
                            showTips("没有更多数据哟");
                        } else {
                            // Later pages add to the same list object the current adapter holds,
                            // so a notify is enough here. If no first page has loaded yet, the
                            // adapter is built here instead.
                            collage_goods.addAll(collageListBean.getCollage_goods());
                            if (myCollageAdapter == null) {
                                initCollageList(collage_goods);
                            } else {
                                myCollageAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    //拼团列表
    private void initCollageList(List<CollageListBean.InfoBean.CollageGoodsBean> collage_goods) {
        // Builds a new adapter around the given list object and attaches it, replacing any earlier
        // adapter.
        myCollageAdapter = new CollageListAdapter(activity, collage_goods);
        lv_collage.setAdapter(myCollageAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.iv_pop:
                showClassifyPopupWindow();//全部行业下拉框
                break;
            case R.id.rl_collage_city:
                Intent intent = new Intent(activity, CityListActivity.class);
                intent.putExtra("tag", "collage");
                // Request code 111 is matched in onActivityResult, which reads the chosen city and
                // reloads.
                startActivityForResult(intent, 111);
                break;
            case R.id.rl_collage_all:
                // The highlighted arrow and colour set here are changed back to grey by the
                // popup's dismiss listener.
                iv_collage_all.setImageResource(R.mipmap.arrowo);
                tv_collage_all.setTextColor(getResources().getColor(R.color.newcolor));
                showAllPopupWindow();//全部下拉框
                break;
            case R.id.rl_collage_zonghe:
                iv_collage_zonghe.setImageResource(R.mipmap.arrowo);
                tv_collage_zonghe.setTextColor(getResources().getColor(R.color.newcolor));
                showSortPopupWindow();//综合下拉框
                break;
            case R.id.toolbar_right:
                // The trimmed text becomes the search word for this request and every later one
                // until the button is pressed again. An empty box clears the search.
                search = home_et_search.getText().toString().trim();
                page = 1;
                getCollageList(page);
                break;
        }
    }

    //全部行业下拉列表
    private void showClassifyPopupWindow() {
        iv_pop.setImageResource(R.mipmap.on);
        collage_view.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_classify, null);
        MyGridView mGridView = (MyGridView) view.findViewById(R.id.ym_org_classify_gv);
        // Passing true makes the popup focusable, so with the background drawable set below, a
        // touch outside dismisses it and runs the dismiss listener.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The grid uses the same industry list as the strip, so a grid position selects the same
        // item as a strip position.
        mGridView.setAdapter(new CollageClassifyAdapter(this, industry));

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Repeats the strip's selection steps and also keeps the strip in step with the
                // grid choice, then closes the popup.
                rv_collage_classify.scrollToPosition(position);
                classifyAdapter.setSelectPosition(position);
                classifyAdapter.notifyDataSetChanged();
                page = 1;
                industry_id = industry.get(position).getIndustry_id();
                String industry_name = industry.get(position).getIndustry_name();
                app.setIndustry_id(industry_id);
                app.setScrollTo(position);
                app.setIndustry_icon(industry.get(position).getIcon());
                app.setIndustry_name(industry.get(position).getIndustry_name());
                category_id = "0";
                app.setCategory_id(category_id);
                getCollageList(page);
                //记住推荐的默认滚动位置和选择的行业信息
                sp.put("industry_id", industry.get(position).getIndustry_id());
                sp.put("industry_icon", industry.get(position).getIcon());
                sp.put("industry_name", industry.get(position).getIndustry_name());
                sp.putInt("scrollto", position);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        // Anchored below the filter bar and shifted 160 px to the left.
        popupWindow.showAsDropDown(ll_collage_screen, -160, 0);
        // Hides the overlay and restores the arrow icon on every kind of close, including outside
        // touches.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                collage_view.setVisibility(View.GONE);
                iv_pop.setImageResource(R.mipmap.up);
            }
        });
    }

    //全部下拉列表
    private void showAllPopupWindow() {
        // Two-level category picker: the list on the left holds top-level categories, and the grid
        // on the right holds the children of the selected one. It is built and shown only after
        // the category request succeeds.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_all, null);
        ListView mAll1Lv = (ListView) view.findViewById(R.id.ym_org_all_lv1);
        GridView mAll2Gv = (GridView) view.findViewById(R.id.ym_org_all_lv2);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));

        mAll1Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterAll.setSelectPos(position);
                adapterAll.notifyDataSetChanged();
                // Choosing a parent category refills both the grid and dataChild with its
                // children, so grid positions stay valid indexes into dataChild.
                List<CategoryList.InfoBean.ChildListBean> child_list = dataCategory.get(position).getChild_list();
                adapterAll2.setData(child_list);
                adapterAll2.notifyDataSetChanged();
                dataChild.clear();
                dataChild.addAll(child_list);
            }
        });
        mAll2Gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // dataChild always mirrors the grid's current contents, so the tapped position
                // indexes the child that was shown.
                CategoryList.InfoBean.ChildListBean childListBean = dataChild.get(position);
                category_id = childListBean.getCategory_id();
                String category_name = childListBean.getCategory_name();
                tv_collage_all.setText(category_name);
                page = 1;
                getCollageList(page);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                collage_view.setVisibility(View.GONE);
                iv_collage_all.setImageResource(R.mipmap.arrowg);
                tv_collage_all.setTextColor(Color.parseColor("#888888"));
            }
        });

        // New adapters are created each time the popup opens, and the listeners above reach them
        // through these fields.
        adapterAll = new YmOrgAll1Adapter(activity);
        mAll1Lv.setAdapter(adapterAll);
        adapterAll2 = new YmOrgAll2Adapter(activity);
        mAll2Gv.setAdapter(adapterAll2);

        Map<String, String> params = new HashMap<>();
        // The categories requested are those of the currently selected industry.
        params.put("industry_type", industry_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Beauty.GetCategoryList", params, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                activity.showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(final Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    collage_view.setVisibility(View.VISIBLE);
                    List<CategoryList.InfoBean> infoBeen = GsonUtil.jsonToList(data.getInfoData(), CategoryList.InfoBean.class);
                    // The grid starts out with the children of the first category, which requires
                    // the response list to be non-empty.
                    List<CategoryList.InfoBean.ChildListBean> dataChild0 = infoBeen.get(0).getChild_list();
                    dataChild.clear();
                    dataCategory.clear();
                    dataChild.addAll(dataChild0);
                    dataCategory.addAll(infoBeen);
                    adapterAll.setData(infoBeen);
                    adapterAll.notifyDataSetChanged();
                    // No notify is needed because the popup has not been shown yet, and its first
                    // layout reads this data.
                    adapterAll2.setData(dataChild0);
                    // The popup appears only after a code 1 response, so an error or any other
                    // code shows nothing.
                    popupWindow.showAsDropDown(ll_collage_screen, -160, 0);
                }
            }
        });
    }

    //综合下拉列表
    private void showSortPopupWindow() {
        collage_view.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_sort, null);
        ListView mListView = (ListView) view.findViewById(R.id.ym_org_sort_lv);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // These labels are both shown in the list and matched in the click handler below, so the
        // two must stay identical.
        final List<String> data = new ArrayList<>();
        data.add("综合排序");
        data.add("销量最高");
        data.add("好评优先");
        data.add("优选最新");
        mListView.setAdapter(new YmOrgSortAdapter(activity, data));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        // Unlike the category popup, this one is shown immediately, because its options are fixed.
        popupWindow.showAsDropDown(ll_collage_screen, -160, 0);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_collage_zonghe.setText(data.get(position));
                // Maps the chosen label to its sort code. For example, "销量最高" gives 1, which is
                // sent as "1".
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
                page = 1;
                getCollageList(page);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                collage_view.setVisibility(View.GONE);
                iv_collage_zonghe.setImageResource(R.mipmap.arrowg);
                tv_collage_zonghe.setTextColor(Color.parseColor("#888888"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 111 from the city picker is handled. A cancelled pick leaves the city and
        // the list unchanged.
        switch (requestCode) {
            case 111:
                if (resultCode == RESULT_OK) {
                    page = 1;
                    // The picked city replaces the current one for all later requests, and the
                    // list restarts at page 1.
                    city = data.getStringExtra("city");
                    tv_collage_city.setText(city);
                    getCollageList(page);
                }
                break;
        }
    }
}
