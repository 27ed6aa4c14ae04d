/*
 * Shows the user's account balance with a paged list of fund records, and opens
 * YuEWithdrawActivity for withdrawals. The balance text, toolbar and withdraw button live in a
 * header view added to the pull-to-refresh list. Data is reloaded from page 1 on every onResume,
 * and getBalance either replaces or extends the shared data list depending on pageNo.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.IntegralRecordAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.MyBalanceData;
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

/**
 * 我的余额页面
 */
public class MyYuEActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MyYuEActivity";
    Toolbar toolbar;
    TextView tvBalance;
    TextView tvWithdraw;
    /**
     * Filled by ButterKnife.bind; the other view fields come from the inflated header instead.
     */
    @BindView(R.id.ll_fund_details)
    PullToRefreshListView llFundDetails;
    private int pageNo = 1;
    private IntegralRecordAdapter adapter;
    private List<MyBalanceData.InfoBean.ListBean> data = new ArrayList<>();
    /**
     * money and balance start as empty strings, so the withdraw extras are non-null even before a
     * response arrives.
     */
    private String money = "";
    private Map map;
    private String uid;
    private String balance = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yu_e);
        // Binding must happen before initHeadView, which uses llFundDetails.
        ButterKnife.bind(this);

        initHeadView();
        // The toolbar is taken from the header view, so it can only be configured after
        // initHeadView.
        toolbar(toolbar, "我的余额", R.mipmap.left);
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        map = new HashMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so this is also the first load; every return to the foreground
        // restarts from page 1.
        pageNo = 1;
        getBalance();


    }

    private void initHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_head_my_yu_e, null);
        tvWithdraw = view.findViewById(R.id.tv_withdraw);
        tvBalance = view.findViewById(R.id.tv_balance);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        tvWithdraw.setOnClickListener(this);
        // The header is attached before setAdapter is called.
        llFundDetails.getRefreshableView().addHeaderView(view);
        llFundDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        llFundDetails.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                getBalance();
            }
        });
        adapter = new IntegralRecordAdapter(this);
        llFundDetails.setAdapter(adapter);
    }

    private void getBalance() {
        map.clear();
        map.put("uid", uid);
        map.put("pageno", pageNo);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(MyYuEActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetBalance", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Failed "load more" requests roll back the page so the next pull retries it; page
                // 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                llFundDetails.onRefreshComplete();
                dialog.dismiss();
                MyUtils.showToast(MyYuEActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                llFundDetails.onRefreshComplete();
                dialog.dismiss();
                if (data.getCode() == 1) {
                    MyBalanceData.InfoBean myBalanceBean = GsonUtil.GsonToBean(data.getInfoData(), MyBalanceData.InfoBean.class);
                    // balance and money are each updated only when the response includes them;
                    // otherwise they keep their previous values.
                    if (myBalanceBean.getBalance() != null) {
                        balance = myBalanceBean.getBalance().getBalance();
                    }

                    if (myBalanceBean.getMoney() != null) {
                        money = myBalanceBean.getMoney().getMoney();
                    }
                    if (myBalanceBean.getBalance() != null) {
                        tvBalance.setText(balance);
                    }
                    List<MyBalanceData.InfoBean.ListBean> list = myBalanceBean.getList();
                    // Page 1 replaces the list with no empty-list tip. Later pages show a tip when
                    // empty and otherwise append.
                    if (pageNo == 1) {
                        MyYuEActivity.this.data.clear();
                        if (list.size() != 0) {
                            MyYuEActivity.this.data.addAll(list);
                        }
                    } else {
                        if (list.size() == 0) {
                            showTips("暂无更多数据");
                        } else {
                            MyYuEActivity.this.data.addAll(list);

                        }
                    }

                   // The adapter receives the same list object each time and is then notified to
                   // redraw.
                   adapter.setData(MyYuEActivity.this.data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                Intent intent = new Intent(MyYuEActivity.this, YuEWithdrawActivity.class);
                intent.putExtra("balance", balance);
                intent.putExtra("money", money);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the withdraw launch; only an OK result triggers a fresh page-1
        // load.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            pageNo = 1;
            getBalance();
        }
    }


}
