/*
 * Shows a paged grid of advertisement goods, with the user's total and today's reward figures,
 * loaded from a remote list service. Loads run when the view is created, on pull-down (page 1), on
 * pull-up (next page) and on resume while the application's refresh flag is 1. A page-1 load
 * replaces the list and builds a new adapter. Later pages append to adv_goods_list and notify the
 * existing adapter. A failed later page steps the page field back. Tapping a cell opens a detail
 * screen with that item's goods and advertisement ids.
 */
package com.ixrelin.taotaoshop.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AdvertisementDetail2Activity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.bean.AdvertisementListBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GlideUtils;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class AdvertisementFragment extends Fragment {
    private static final String TAG = "AdvertisementFragment";
    /**
     * The last page requested. Pull-up advances it before asking, and a failed request for page 2
     * or later steps it back.
     */
    private int page = 1;
    /**
     * Created anew on each successful page-1 load. It stays null until then, which pull-up checks.
     */
    private AdavertisementAdapter adapter;
    @BindView(R.id.sv_advertisement)
    PullToRefreshScrollView sv_advertisement;
    /**
     * The adapter reads this field on every call, so replacing the reference on page 1 takes
     * effect.
     */
    private List<AdvertisementListBean.InfoBean.AdvGoodsListBean> adv_goods_list = new ArrayList<>();
    @BindView(R.id.integral_shop_lv)
    MyGridView integralShopLv;
    // 头布局
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;//系统状态栏高度

    @BindView(R.id.tv_advertisement_total)
    TextView tv_advertisement_total;//累计广告奖励

    @BindView(R.id.tv_advertisement_today)
    TextView tv_advertisement_today;//今日广告奖励

    private MainActivity activity;
    private SharedPreferencesUtil sp;
    private MyApplication app;
    private HashMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advertisement, container, false);
        ButterKnife.bind(this, view);
        // Casts the host to MainActivity, so this fragment works only inside that activity.
        activity = (MainActivity) getActivity();
        app = (MyApplication) activity.getApplication();
        sp = new SharedPreferencesUtil(activity);
        map = new HashMap();
        // From Lollipop on, the top bar is pushed down by the status bar height plus 10 px; for a
        // 63 px status bar its top margin becomes 73 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, getStatusBarHeight(activity) + 10, 0, 0);
            ll_top.setLayoutParams(params);
        }

        return view;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0
     * when the id is not found.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page = 1;
        getAdvertisementList(page);
        sv_advertisement.setMode(PullToRefreshBase.Mode.BOTH);
        sv_advertisement.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;//下拉刷新
                getAdvertisementList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The field advances before the request, and the new value is passed as the page
                // to fetch.
                // With no first page shown yet (its request failed), a pull-up asks for page 1.
                page = adapter == null ? 1 : page + 1;//上拉加载
                getAdvertisementList(page);
            }
        });
        integralShopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, AdvertisementDetail2Activity.class);
                // position indexes adv_goods_list directly, since the adapter shows the same list
                // in the same order.
                intent.putExtra("goods_id", adv_goods_list.get(position).getGoods_id());
                intent.putExtra("adv_id", adv_goods_list.get(position).getAdv_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh flag of 1 reloads page 1 once; the flag is then set to 0 so later resumes skip
        // the reload.
        if (app.getNeedRefresh() == 1) {
            page = 1;
            getAdvertisementList(page);
            app.setNeedRefresh(0);
        }
    }

    /**
     * @desc: 得到广告列表
     */
    private void getAdvertisementList(int page) {
        // The parameter shadows the field: the request sends this value, and the callbacks compare
        // it with the field to see whether a newer load has reset it.
        map.clear();
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        map.put("pageno", page);
        map.put("pagesize", "10");
        // The loading dialog made here is dismissed in both callbacks.
        Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        String url = "https://app.example/ymapi/Public/yimei/?service=Adv.GetAdvList";
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                sv_advertisement.onRefreshComplete();
                dialog.dismiss();
                // Undoes the pull-up advance so the next pull-up asks for the same page again: the
                // field is 3, pull-up makes it 4, and a failure sets it back to 3. If a pull-down
                // has reset the field meanwhile, it no longer matches and is left alone.
                if (page > 1 && AdvertisementFragment.this.page == page) {
                    AdvertisementFragment.this.page--;
                }
            }

            @Override
            public void onResponse(Data result) {
                sv_advertisement.onRefreshComplete();
                dialog.dismiss();
                // The info data is parsed before the code is checked; bean is used only when the
                // code is 1.
                AdvertisementListBean.InfoBean bean = GsonUtil.GsonToBean(result.getInfoData(), AdvertisementListBean.InfoBean.class);
                if (result.getCode() == 1) {
                    // Page 1 clears the old items, shows a tip when none came back, otherwise
                    // takes the returned list as the backing list, and then sets a new adapter.
                    if (page == 1) {
                        tv_advertisement_total.setText(bean.getAll_reward_coin());//累计广告奖励
                        tv_advertisement_today.setText(bean.getWait_reward_coin());//今日广告奖励
                        adv_goods_list.clear();
                        if (bean.getAdv_goods_list().size() == 0) {
                            activity.showTips("暂无数据哟");
                        } else {
                            adv_goods_list = bean.getAdv_goods_list();
                        }
                        initList();
                    } else if (page > 1) {
                        if (bean.getAdv_goods_list().size() == 0) {
                            activity.showTips("没有更多数据哟");
                        } else {
                            adv_goods_list.addAll(bean.getAdv_goods_list());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (page > 1 && AdvertisementFragment.this.page == page) {
                    AdvertisementFragment.this.page--;
                }
            }
        });
    }

    /**
     * A new adapter makes the grid rebind to the current adv_goods_list from its first item.
     */
    private void initList() {
        adapter = new AdavertisementAdapter();
        integralShopLv.setAdapter(adapter);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the application's shared category id is cleared.
        if (hidden == false) {//显示
            app.setCategory_id("");//没有筛选的分类
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 广告列表gridview的adapter
     */
    class AdavertisementAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return adv_goods_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated and tagged with a ViewHolder only when none is recycled, so each
            // row's view lookups run once.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.item_advertisement, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Loads the item's image URL into the row with a placeholder drawable and shows its
            // coin value.
            GlideUtils.GlideForUrl(activity, adv_goods_list.get(position).getAdv_img_url(), R.drawable.zwtheng, holder.iv_advertisement);
            holder.tv_taobi.setText(adv_goods_list.get(position).getCoin());
            return convertView;
        }

        public class ViewHolder {
            public View rootView;
            public ImageView iv_advertisement;
            public TextView tv_taobi;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.iv_advertisement = (ImageView) rootView.findViewById(R.id.iv_advertisement);
                this.tv_taobi = (TextView) rootView.findViewById(R.id.tv_taobi);
            }
        }
    }
}
