/*
 * Shows a list of partner activity strings in an auto-scrolling RecyclerView, filled from a server
 * request. onCreateView binds the view and captures the host, which must be a PartnersActivity or
 * the cast throws. onViewCreated applies the status-bar title padding, creates the request map and
 * preferences helper, attaches an adapter over the shared items list and fetches. Each time the
 * fragment is shown again it refetches. A successful response replaces the items, refreshes the
 * adapter and starts scrolling, and onDestroy stops it.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerDynamicData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class PaSecondFragment extends Fragment {
    private static final String TAG = "PaSecondFragment";

    @BindView(R.id.recyclerViewPaSecond)
    AutoPollRecyclerView recyclerViewPaSecond;
    /**
     * The adapter holds this same list instance, so the list is refilled in place and never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<String> items = new ArrayList<>();
    private PartnersActivity activity;
    private AutoPollAdapter autoPollAdapter;
    /**
     * Reused for every request's parameters and cleared before each post.
     */
    private Map map;
    private SharedPreferencesUtil sp;
    private MyApplication app;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pa_second, container, false);
        ButterKnife.bind(this,view);
        activity = (PartnersActivity) getActivity();
        app = (MyApplication) activity.getApplication();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(R.id.linPartnerTop)
                .init();
        // Must run before requestPartnerDynamic, which dereferences map and sp.
        init();
        recyclerViewPaSecond.setLayoutManager(new LinearLayoutManager(activity));
        autoPollAdapter = new AutoPollAdapter(items);
        recyclerViewPaSecond.setAdapter(autoPollAdapter);
        requestPartnerDynamic();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on show/hide transactions; only the reveal path re-applies the bar and reloads,
        // so repeated reveals each issue a new request.
        if (!hidden) {
            ImmersionBar.with(this)
                    .titleBar(R.id.linPartnerTop)
                    .init();
            requestPartnerDynamic();
        }
    }

    private void init() {
        map = new HashMap();
        sp = new SharedPreferencesUtil(activity);
    }

    private void requestPartnerDynamic() {
        // Both callback paths dismiss this dialog first, so it closes on success, server error or
        // network failure alike.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.Dynamic", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG,data.string());
                // Only code 1 is treated as success; any other code shows the server's msg text as
                // a toast and leaves the list untouched.
                if (data.getCode() == 1) {
                    try {
                        // A parse failure lands in the catch below with items unchanged, since
                        // clear runs only after parsing succeeds.
                        PartnerDynamicData partnerDynamicData = GsonUtil.GsonToBean(data.string(), PartnerDynamicData.class);
                        // New rows replace whatever items already holds.
                        items.clear();
                        items.addAll(partnerDynamicData.getInfo());
                        autoPollAdapter.notifyDataSetChanged();
                        // Scrolling starts only once rows exist; onDestroy is where it stops.
                        recyclerViewPaSecond.start();
                    }catch (Exception e){
                        MLog.e(TAG, e.toString());
                        MyUtils.showToast(activity, "数据加载失败，请重试！");
                    }
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field may be null if the view was never bound, so stop is skipped in that case.
        if (recyclerViewPaSecond!=null)
        recyclerViewPaSecond.stop();
    }
}
