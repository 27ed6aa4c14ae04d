/*
 * Shows the user's bill history page by page. onCreate binds the infoBeenData list to a
 * BillRecordAdapter and loads page 1. Each pull-up from the end raises pageNo and calls request()
 * for the next page. request() posts uid and pageNo to the Deposit.Bill service, replacing the
 * list for page 1 and appending to it for later pages. Tapping a record of type 3 or 5 with status
 * 1 opens WithdrawVoucherActivity with its id. pageNo is the state shared between the refresh
 * listener and the request callbacks.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.BilRecordData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class BillActivity extends BaseActivity {
    @BindView(R.id.billLv)
    MyRecyclerView billLv;
    @BindView(R.id.billRefreshScrollview)
    PullToRefreshScrollView billRefreshScrollview;
    private static final String TAG = "BillActivity";
    private String uid;
    private Map map = new HashMap<>();
    /**
     * Page counter that starts at 1; it is raised before a load-more request and lowered again if
     * that request fails.
     */
    private int pageNo = 1;
    /**
     * The adapter holds this same list, so request() changes it in place and then notifies the
     * adapter.
     */
    private List<BilRecordData.InfoBean> infoBeenData = new ArrayList<>();
    private BillRecordAdapter billRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        // Only pulling from the end is enabled, so there is no pull-down reload of page 1.
        billRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        billRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo++;
                request();
            }
        });

        billRecordAdapter = new BillRecordAdapter(R.layout.item_bill_record,
                infoBeenData);
        billLv.setLayoutManager(new LinearLayoutManager(this));
        billLv.setAdapter(billRecordAdapter);
        billRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row's bean from the adapter's data, which is infoBeenData.
                BilRecordData.InfoBean bilRecordData = (BilRecordData.InfoBean) adapter.getData().get(position);
                String billType = bilRecordData.getType();
                String billId = bilRecordData.getId();
                String billStatus = bilRecordData.getStatus();
                // This is the same condition BillRecordAdapter uses to show the arrow, so only
                // rows with an arrow respond to a tap.
                if ((billType.equals("3") && billStatus.equals("1")) || (billType.equals("5") && billStatus.equals("1"))) {
                    Intent intent = new Intent(BillActivity.this, WithdrawVoucherActivity.class);
                    intent.putExtra("id", billId);
                    startActivity(intent);
                }
            }
        });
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
    public void onClick(View v) {
        if (v.getId() == R.id.linLeftBack) {
            finish();
        }
    }

    /**
     * Loads page pageNo, which callers set before calling.
     */
    private void request() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        map.put("pageno", pageNo);
        OKHttp3Util.postAsyn("https://app.example/ymapi/Public/yimei/?service=Deposit.Bill", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                // Rolling back keeps the failed page next in line. If a pull to page 3 fails,
                // pageNo returns to 2, so the next pull asks for page 3 again. Page 1 is never
                // lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                MyUtils.showToast(BillActivity.this, "网络请求超时，请重试！");
                billRefreshScrollview.onRefreshComplete();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // The refresh indicator stops on every response, so the pull-up gesture can be
                // used again.
                billRefreshScrollview.onRefreshComplete();
                if (data.getCode() == 1) {
                    try {
                        List<BilRecordData.InfoBean> bilRecordData = GsonUtil.jsonToList(data.getInfoData(), BilRecordData.InfoBean.class);
                        // Page 1 replaces the list. An empty page 1 still clears it, but the
                        // adapter is notified only when items arrive.
                        if (pageNo == 1) {
                            infoBeenData.clear();
                            if (bilRecordData.size() > 0) {
                                infoBeenData.addAll(bilRecordData);
                                billRecordAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page only shows the no-more-data tip and leaves the
                            // list unchanged.
                            if (bilRecordData.size() == 0) {
                                showTips("暂无更多数据");
                            } else {
                                infoBeenData.addAll(bilRecordData);
                                billRecordAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while parsing the info data into records ends up here and
                        // shows the no-data tip.
                        showTips("暂无数据");
                    }
                } else if (data.getCode() == 0) {
                }
            }
        });
    }
}
