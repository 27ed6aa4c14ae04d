/*
 * Shows the user's recharge records page by page: the first page loads in onCreate, and each pull
 * from the bottom of the scroll view asks for the next page. pageNo, the reused request map and
 * the list the adapter displays are shared between the refresh listener and the network callbacks.
 * A first page replaces the list, and later pages are appended to it. After each change the
 * adapter is notified, and the pull indicator and loading dialog are closed whether the request
 * succeeds or fails.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.RechargeRecordData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class RechargeRecordActivity extends BaseActivity {

    private static final String TAG = "RechargeRecordActivity";
    @BindView(R.id.rechargeRecordRefreshScrollview)
    PullToRefreshScrollView rechargeRecordRefreshScrollview;
    @BindView(R.id.rechargeRecordRecyclerView)
    MyRecyclerView rechargeRecordRecyclerView;

    /**
     * A one-based page counter. It goes up before each load-more request and goes back down if
     * that request fails.
     */
    private int pageNo = 1;
    /**
     * This same list instance is handed to the adapter, so any change made to it here shows up
     * after a notifyDataSetChanged call.
     */
    private List<RechargeRecordData.InfoBean> infoBeenData = new ArrayList<>();
    private RechargeRecordAdapter rechargeRecordAdapter;
    private Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(R.id.constTop)
                .init();
        map = new HashMap();

        // Only pulling from the end is enabled, so the gesture always loads the next page and
        // never reloads page 1.
        rechargeRecordRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        rechargeRecordRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo++;
                request();
            }
        });

        // The adapter renders each record with the item_recharge_record layout.
        rechargeRecordAdapter = new RechargeRecordAdapter(R.layout.item_recharge_record, infoBeenData);
        rechargeRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeRecordRecyclerView.setAdapter(rechargeRecordAdapter);

        // The first request runs with pageNo still at 1, so it fills the list from empty.
        request();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.linLeftBack:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 查询充值到账记录
     */
    private void request() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // The shared map is cleared so each request sends only the current page number.
        map.clear();
        map.put("pageno", pageNo);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Deposit.HasRechargeLst", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RechargeRecordActivity.this, "网络请求超时，请重试！");
                // Rolls back the increment made by the pull listener, so the same page is asked
                // for again next time; for example, a failed page 3 leaves pageNo at 2, and the
                // next pull requests 3 again. Page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                rechargeRecordRefreshScrollview.onRefreshComplete();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Ends the pull indicator on success as well; otherwise the scroll view would stay
                // in its refreshing state.
                rechargeRecordRefreshScrollview.onRefreshComplete();
                MLog.e(TAG, data.getInfoData());
                // Only code 1 is handled as success; the info payload is parsed as a JSON list of
                // records.
                if (data.getCode() == 1) {
                    List<RechargeRecordData.InfoBean> infoBeanList = GsonUtil.jsonToList(data.getInfoData(), RechargeRecordData.InfoBean.class);
                    if (pageNo == 1) {
                        infoBeenData.clear();
                        if (infoBeanList.size() > 0) {
                            infoBeenData.addAll(infoBeanList);
                            rechargeRecordAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // For pages after the first, an empty result means the end of the records,
                        // so a tip is shown instead of changing the list.
                        if (infoBeanList.size() == 0) {
                            showTips("暂无更多数据");
                        } else {
                            infoBeenData.addAll(infoBeanList);
                            rechargeRecordAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (data.getCode() == 0) {

                }
            }
        });

    }

}
