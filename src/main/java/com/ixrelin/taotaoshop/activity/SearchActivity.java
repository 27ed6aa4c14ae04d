/*
 * Shows a keyword search screen whose results come from a remote service and fill a
 * pull-to-refresh list. The intent extra "tag" picks the mode. "Shop" searches goods inside one
 * shop_id and hides the tabs. "YmOrg", or no tag at all, shows three tabs that set the type code
 * and rerun the search, sending from_type "1" or "0". A search starts either at once on the
 * keyboard action or 1200 ms after the last edit through a Handler message. Each search fills the
 * shared map and posts it, and on code 1 replaces both infoBeen and the adapter data, which keeps
 * item clicks lined up with the rows shown.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.SearchLvAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.Search;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.ClearEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView homeIvBack;
    @BindView(R.id.search_tab)
    TabLayout searchTab;
    @BindView(R.id.search_lv)
    PullToRefreshListView searchLv;

    @BindView(R.id.home_et_search)
    ClearEditText mHomeEtSearch;
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Type code sent as "type". Tab 0 sets "0", tab 1 sets "2" and tab 2 sets "1", so the tab
     * order differs from the code order. It stays "0" until a tab is selected.
     */
    private String type = "0";
    /**
     * Request parameters, reused by both searches and cleared before each one, so keys from one
     * kind of request (shop_id, city_id) never carry into the other.
     */
    private Map map;
    private SearchLvAdapter adapter;
    /**
     * Last parsed result list; item clicks index into it. It stays null until a response with code
     * 1 arrives.
     */
    private List<Search.InfoBean> infoBeen;
    /**
     * Only set in "Shop" mode; sent as shop_id by searchGoods.
     */
    private String shop_id;
    private String tag;
    /**
     * Re-read from the application before every intelligent search; an empty string is sent when
     * the app has no current city.
     */
    private String city_id = "";
    private SharedPreferencesUtil sp;

    private static final String TAG = "SearchActivity";
    private MyApplication app;
    /**
     * "1" for the "YmOrg" tag and "0" for no tag; any other non-empty tag leaves it null.
     */
    private String from_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        app = (MyApplication) getApplication();
        //动态设置沉浸式时要用到的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = getResources().getDimensionPixelSize(resourceId);
            toolbar.setPadding(0, height, 0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    height + DensityUtil.dip2px(this, 56));
            toolbar.setLayoutParams(layoutParams);
        }
        init();
    }

    private void init() {
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        tag = getIntent().getStringExtra("tag");
        // An empty tag fails TextUtils.isEmpty and takes the same path as a null tag.
        if (tag != null && !TextUtils.isEmpty(tag)) {
            if ("YmOrg".equals(tag)) {
                from_type="1";
                type = "0";
                searchTab.addTab(searchTab.newTab().setText("全部"));
                searchTab.addTab(searchTab.newTab().setText("商家店铺"));
                searchTab.addTab(searchTab.newTab().setText("商家商品"));
                // Selecting a tab maps its position to the type code, then searches with the
                // trimmed field text, or shows a tip if the text is blank. Reselecting the current
                // tab does nothing.
                searchTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getPosition() == 0) {
                            type = "0";
                        } else if (tab.getPosition() == 1) {
                            type = "2";
                        } else if (tab.getPosition() == 2) {
                            type = "1";
                        }
                        String search = mHomeEtSearch.getText().toString().trim();
                        if (TextUtils.isEmpty(search)) {
                            showTips("请输入关键字");
                        } else {
                            intelligentSearch(search, type);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            } else if ("Shop".equals(tag)) {
                // In "Shop" mode the tabs are hidden and type is never sent; every search goes
                // through searchGoods with this shop_id.
                shop_id = getIntent().getStringExtra("shop_id");
                searchTab.setVisibility(View.GONE);
            }
        } else {
            from_type="0";
            searchTab.addTab(searchTab.newTab().setText("全部"));
            searchTab.addTab(searchTab.newTab().setText("商家店铺"));
            searchTab.addTab(searchTab.newTab().setText("商家商品"));
            searchTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        type = "0";
                    } else if (tab.getPosition() == 1) {
                        type = "2";
                    } else if (tab.getPosition() == 2) {
                        type = "1";
                    }

                    String search = mHomeEtSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        showTips("请输入关键字");
                    } else {
                        intelligentSearch(search, type);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        adapter = new SearchLvAdapter(this);
        searchLv.setAdapter(adapter);
        // Pull gestures are disabled, so this listener stays idle; if it were triggered it would
        // only end the refresh after 1000 ms without loading anything.
        searchLv.setMode(PullToRefreshBase.Mode.DISABLED);
        searchLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "刷新了1");
                searchLv.postDelayed(new Runnable() {
                    @Override
                    public void run() {//下拉刷新执行
                        searchLv.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "刷新了2");
                searchLv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchLv.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        searchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the click position, so the first result row maps to index 0
                // of infoBeen. Type "1" opens the service detail with goods_id, type "2" opens the
                // org detail with shop_id, and any other type does nothing.
                Search.InfoBean info=infoBeen.get(position-1);
                String mId=info.getId();
                String type=info.getType();
                if("1".equals(type)){
                    Intent goods_store = new Intent();
                    goods_store.setClass(SearchActivity.this, YmServiceDetailActivity.class);
                    goods_store.putExtra("goods_id", mId);
                    startActivity(goods_store);
                }else if("2".equals(type)){
                    Intent goods_store = new Intent();
                    goods_store.setClass(SearchActivity.this, YmOrgDetailActivity.class);
                    goods_store.putExtra("shop_id", mId);
                    startActivity(goods_store);
                }
            }
        });
        mHomeEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The done, send and next actions, or an Enter key event, search at once. It
                // returns false, so the editor's own handling of the action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
                    if (!TextUtils.isEmpty(mHomeEtSearch.getText().toString().trim())) {//判断有没有输入东西
                        String search = mHomeEtSearch.getText().toString().trim();//得到输入框的字符
                        // searchGoods reads the field itself, so the trimmed text is only passed
                        // on in the other modes.
                        if ("Shop".equals(tag)) {
                            searchGoods();
                        } else {
                            intelligentSearch(search, type);
                        }
                    } else {
                        showTips("请输入关键字");
                    }
                }
                return false;
            }
        });
        mHomeEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounces typing. Each edit cancels the pending RC_SEARCH message and, if the
                // text is not blank, schedules a new one INTERVAL ms later. For example, typing
                // "a" at t=0 schedules t=1200; typing "b" at t=300 cancels that and schedules
                // t=1500, so only one search runs. Clearing the field cancels the message and
                // schedules nothing.
                if (mHandler.hasMessages(RC_SEARCH)) {//用来判断当前handler有没有message
                    mHandler.removeMessages(RC_SEARCH);//移除所有
                }
                if (editable.toString().trim().length() > 0) {//这里的EditText如果不为空的话
                    Message msg = new Message();
                    msg.what = RC_SEARCH;
                    // Carries the untrimmed text, so the delayed intelligent search receives
                    // spaces that the keyboard-action path would have trimmed.
                    msg.obj = editable.toString();
                    mHandler.sendMessageDelayed(msg, INTERVAL);
                }
            }
        });
    }


    private final int RC_SEARCH = 1;
    private final int INTERVAL = 1200;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * handleMessage and the searches it starts run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RC_SEARCH:
                    String search = (String) msg.obj;
                    if ("Shop".equals(tag)) {
                        searchGoods();
                    } else {
                        intelligentSearch(search, type);
                    }
                    break;
            }
        }
    };


    //获取商品网络请求
    private void searchGoods() {
        map.clear();
        map.put("keyword", mHomeEtSearch.getText().toString().trim());
        map.put("shop_id", shop_id);
        // uid is added only for a logged-in user, so anonymous searches omit the key entirely.
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        // Both callbacks dismiss this dialog.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Index.SearchGoods", map, new OKHttp3Util.ResultCallback() {


            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                // The result area is shown for any response. When the code is not 1, the list and
                // infoBeen keep their previous contents.
                mSearchLl.setVisibility(View.VISIBLE);
                dialog.dismiss();
                if (response.getCode() == 1) {
                    // infoBeen and the adapter get the same list object, so a click position
                    // always refers to the row the user sees.
                    infoBeen = GsonUtil.jsonToList(response.getInfoData(), Search.InfoBean.class);
                    if (infoBeen.size() > 0) {
                    }
                    adapter.setData(infoBeen);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 医美首页搜索
     *
     */
    private void intelligentSearch(String search,String searchType){
        // Falls back to an empty string when the application has no current city id.
        if(app.getCurrentCityId()!=null){
            city_id=app.getCurrentCityId();
        }else{
            city_id="";
        }
        map.clear();
        map.put("keyword", search);
        map.put("city_id", city_id);
        map.put("type", searchType);//0=全部，1=商家商品，2=商家店铺
        map.put("from_type", from_type);
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Index.IntelligentSearch", map, new OKHttp3Util.ResultCallback() {


            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                mSearchLl.setVisibility(View.VISIBLE);
                dialog.dismiss();
                if (response.getCode() == 1) {
                    infoBeen = GsonUtil.jsonToList(response.getInfoData(), Search.InfoBean.class);
                    if (infoBeen.size() > 0) {
                    }
                    adapter.setData(infoBeen);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.toolbar_iv_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search, so no request starts after the activity is
        // destroyed.
        mHandler.removeMessages(RC_SEARCH);
        super.onDestroy();
    }
}
