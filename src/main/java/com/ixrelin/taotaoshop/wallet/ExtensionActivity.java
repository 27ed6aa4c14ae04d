/*
 * Shows the user's promotion earnings screen: total promotions, total and yesterday's commission,
 * today's promotions, the withdrawable balance and a paged list of promotion records. Every load
 * goes through request(), which posts the stored uid and the current pageNo. On success it fills
 * the header views and either replaces the list for page 1 or appends to it for later pages.
 * Pulling up from the bottom raises pageNo and loads the next page, and onRestart resets to page
 * 1. The shared pageNo is stepped back when a later page fails or comes back empty, so the next
 * pull asks for the same page again.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.ixrelin.taotaoshop.activity.MemberList1Activity;
import com.ixrelin.taotaoshop.activity.ShareActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.ProfitRecordData;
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

/**
 * 我的——推广收益
 */
public class ExtensionActivity extends BaseActivity {

    private static final String TAG = "ExtensionActivity";

    @BindView(R.id.tvExtensionContent)
    TextView tvExtensionContent;
    @BindView(R.id.tvWithdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tvTotalCommissionContent)
    TextView tvTotalCommissionContent;
    @BindView(R.id.tvYesterdayCommissionContent)
    TextView tvYesterdayCommissionContent;
    @BindView(R.id.tvTodayExtensionContent)
    TextView tvTodayExtensionContent;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.extensionLv)
    MyRecyclerView extensionLv;
    @BindView(R.id.linBottomList)
    LinearLayout linBottomList;

    /**
     * Read once in onCreate from the stored user and sent with every request.
     */
    private String uid;

    /**
     * Page to ask for next; it starts at 1 and goes up by one before each pull-up load.
     */
    private int pageNo = 1;

    /**
     * Set from promote_balance on each successful response and handed to WithdrawActivity; until
     * then it stays 0.
     */
    private double enableWithDraw = 0;//可提现推广金额

    /**
     * 推广记录请求参数
     */
    private Map map;
    private ExtensionRecordAdapter extensionRecordAdapter;
    /**
     * Backing list shared with the adapter; request() clears or appends to this same instance and
     * then notifies the adapter, so it must not be swapped for a new list.
     */
    private List<ProfitRecordData.Promote> infoBeenData = new ArrayList<>();
    @BindView(R.id.extensionRefreshScrollview)
    PullToRefreshScrollView extensionRefreshScrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        map = new HashMap();
        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(ExtensionActivity.this);
        uid = preferencesUtil.getUser().getUid();
        // Only pull-from-end is enabled, so the gesture loads further pages rather than refreshing
        // from the top.
        extensionRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        extensionRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // The increment must come before request(), which reads pageNo when it builds
                    // its parameters.
                    pageNo++;
                    request();
            }
        });
        extensionRecordAdapter = new ExtensionRecordAdapter(R.layout.item_extension_record, infoBeenData);
        extensionLv.setLayoutManager(new LinearLayoutManager(ExtensionActivity.this));
        extensionLv.setAdapter(extensionRecordAdapter);
        // The first load runs with pageNo 1, so the list is replaced rather than appended.
        request();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads from page 1, so the header figures are refreshed and
        // the list starts over instead of growing.
        pageNo = 1;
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

    /**
     * Routes the four bound click targets; the withdraw entry passes the last loaded balance,
     * which is 0 if no load has succeeded yet.
     */
    @OnClick({R.id.linLeftBack, R.id.tvWithdrawal, R.id.linRight, R.id.linTotalExtension})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.tvWithdrawal://提现
                Intent mIntent = new Intent(ExtensionActivity.this, WithdrawActivity.class);
                mIntent.putExtra("from", "extension");
                mIntent.putExtra("enableWithDraw", enableWithDraw);
                startActivity(mIntent);
                break;
            case R.id.linRight:
                startActivity(new Intent(ExtensionActivity.this, ShareActivity.class));
                break;
            case R.id.linTotalExtension://我推广的人
                startActivity(new Intent(ExtensionActivity.this, MemberList1Activity.class));
                break;
        }
    }

    /**
     * Shows a loading dialog that both callbacks dismiss, then posts uid and pageNo; the shared
     * map is cleared first because the same instance is reused on every call.
     */
    private void request() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExtensionActivity.this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        map.put("pageno", pageNo);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Deposit.MyPromote", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                // Undoes the pull's increment so the next pull asks for the same page; page 1 is
                // never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                MyUtils.showToast(ExtensionActivity.this, "网络请求超时，请重试！");
                // Ends the pull indicator on failure too; otherwise the footer would stay in its
                // loading state.
                extensionRefreshScrollview.onRefreshComplete();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                extensionRefreshScrollview.onRefreshComplete();
                MLog.e(TAG, data.getInfoData()+"=="+pageNo);
                // Code 1 is success and code 0 hides the list section; any other code changes
                // nothing beyond closing the dialog and indicator.
                if (data.getCode() == 1) {//获取成功
                    ProfitRecordData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ProfitRecordData.InfoBean.class);
                    List<ProfitRecordData.Promote> list=infoBean.getList();
                    tvExtensionContent.setText(infoBean.getTotal_promote()+"");
                    tvTotalCommissionContent.setText(DoubleUtil.getDouble(infoBean.getTotal_promote_balance()));
                    tvYesterdayCommissionContent.setText(DoubleUtil.getDouble(infoBean.getYes_promote_balance()));
                    tvTodayExtensionContent.setText(infoBean.getTdy_promote()+"");
                    // The balance arrives as a string; for example "12.50" parses to 12.5 and
                    // shows the withdraw button, while "0" gives 0 and hides it.
                    enableWithDraw = Double.parseDouble(infoBean.getPromote_balance());
                    if (enableWithDraw > 0) {
                        tvWithdrawal.setVisibility(View.VISIBLE);
                    } else {
                        tvWithdrawal.setVisibility(View.GONE);
                    }
                    tvTip.setText(DoubleUtil.getDouble(infoBean.getPromote_balance()) + "佣金可提现");
                    //列表
                    if (pageNo == 1) {
                        // Page 1 replaces the whole list, and linBottomList is shown only when
                        // that page has records.
                        infoBeenData.clear();
                        if (list.size() > 0) {
                            infoBeenData.addAll(list);
                            linBottomList.setVisibility(View.VISIBLE);
                        } else {
                            linBottomList.setVisibility(View.GONE);
                        }
                        extensionRecordAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page marks the end: pageNo steps back, say from 3 to 2,
                        // so another pull asks for page 3 again, and the user is told there is no
                        // more data.
                        if (list.size() == 0) {
                            pageNo--;
                            showTips("暂无更多数据");
                        } else {
                            infoBeenData.addAll(list);
                            extensionRecordAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (data.getCode() == 0) {
                    // Hides the list section while the header views keep whatever values they
                    // showed before.
                    linBottomList.setVisibility(View.GONE);
                }

            }
        });
    }
}
