/*
 * Shows a partner's earnings screen with four tabs, wallet totals at the top and a paged list
 * below. onCreate reads the starting tab from the "type" intent extra, highlights it, sets up
 * load-more and issues the first request. Tab clicks and load-more both go through
 * requestPartnerMyRevenue. Each tab keeps its own page counter, and the shared type field picks
 * which counter load-more advances. A successful response refreshes the four totals, then replaces
 * the list on page 1 or appends to it on later pages; a network error or a non-1 code steps the
 * counter back through rollbackPage.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerProfitData;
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

public class MyProfitActivity extends BaseActivity {

    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.lin025)
    LinearLayout lin025;
    @BindView(R.id.lin050)
    LinearLayout lin050;
    @BindView(R.id.lin075)
    LinearLayout lin075;
    @BindView(R.id.tvQuanBuShouYi)
    TextView tvQuanBuShouYi;
    @BindView(R.id.viewLineQuanBuShouYi)
    View viewLineQuanBuShouYi;
    @BindView(R.id.tvFenHongShouYi)
    TextView tvFenHongShouYi;
    @BindView(R.id.viewLineFenHongShouYi)
    View viewLineFenHongShouYi;
    @BindView(R.id.tvTuiGuangJiangLi)
    TextView tvTuiGuangJiangLi;
    @BindView(R.id.viewLineTuiGuangJiangLi)
    View viewLineTuiGuangJiangLi;
    @BindView(R.id.tvTiXianJiLu)
    TextView tvTiXianJiLu;
    @BindView(R.id.viewLineTiXianJiLu)
    View viewLineTiXianJiLu;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvBonus)
    TextView tvBonus;
    @BindView(R.id.tvTotalProfit)
    TextView tvTotalProfit;
    @BindView(R.id.tvCashCoupon)
    TextView tvCashCoupon;
    @BindView(R.id.myProfitRecyclerView)
    RecyclerView myProfitRecyclerView;
    @BindView(R.id.refreshMyProfit)
    SmartRefreshLayout refreshMyProfit;
    @BindView(R.id.lin0100)
    LinearLayout lin0100;

    /**
     * Gives access to the stored user; requestPartnerMyRevenue reads the uid from it again on
     * every call.
     */
    private SharedPreferencesUtil sp;
    private static final String TAG = "MyProfitActivity";
    private String uid;
    /**
     * Request parameters reused by every request: cleared and refilled with uid, type and pageno
     * before each post.
     */
    private Map map = new HashMap<>();
    //当前选中的标签页，0~3，每个标签页各自记录页码
    private int type = 0;
    /**
     * Page counters for tabs 0, 1, 2 and 3 in that order; each starts at 1, is raised by
     * load-more, reset to 1 when its tab is clicked and lowered again by rollbackPage.
     */
    private int pageNo1 = 1;
    private int pageNo2 = 1;
    private int pageNo3 = 1;
    private int pageNo4 = 1;
    private PartnerProfitAdapter partnerProfitAdapter;
    /**
     * The list the adapter displays; it is changed in place and the adapter is notified, so this
     * instance must never be replaced.
     */
    private List<PartnerProfitData.Item> infoBeenProfitData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profit);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        // Defaults to tab 0 when the extra is absent; only 0 to 3 match a case in changeType and
        // in the request's page lookup.
        type = getIntent().getIntExtra("type", 0);
        changeType(type);
        initRefresh();
        // The adapter is created before the first request, because the response callback calls
        // notifyDataSetChanged on it.
        partnerProfitAdapter = new PartnerProfitAdapter(R.layout.item_partners_profit_list, infoBeenProfitData);
        myProfitRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myProfitRecyclerView.setAdapter(partnerProfitAdapter);
        // The first load uses the selected tab's counter, which is still 1, so configList replaces
        // rather than appends.
        requestPartnerMyRevenue(type);
    }

    /**
     * Highlights the tab for the given index and greys the other three, using the same styling as
     * the matching case in onClick.
     */
    private void changeType(int type) {
        switch (type) {
            case 0:
                changeStatueCheck(tvQuanBuShouYi, viewLineQuanBuShouYi);
                changeStatueUnCheck(tvFenHongShouYi, viewLineFenHongShouYi);
                changeStatueUnCheck(tvTuiGuangJiangLi, viewLineTuiGuangJiangLi);
                changeStatueUnCheck(tvTiXianJiLu, viewLineTiXianJiLu);
                break;
            case 1:
                changeStatueCheck(tvFenHongShouYi, viewLineFenHongShouYi);
                changeStatueUnCheck(tvQuanBuShouYi, viewLineQuanBuShouYi);
                changeStatueUnCheck(tvTuiGuangJiangLi, viewLineTuiGuangJiangLi);
                changeStatueUnCheck(tvTiXianJiLu, viewLineTiXianJiLu);
                break;
            case 2:
                changeStatueCheck(tvTuiGuangJiangLi, viewLineTuiGuangJiangLi);
                changeStatueUnCheck(tvFenHongShouYi, viewLineFenHongShouYi);
                changeStatueUnCheck(tvQuanBuShouYi, viewLineQuanBuShouYi);
                changeStatueUnCheck(tvTiXianJiLu, viewLineTiXianJiLu);
                break;
            case 3:
                changeStatueCheck(tvTiXianJiLu, viewLineTiXianJiLu);
                changeStatueUnCheck(tvFenHongShouYi, viewLineFenHongShouYi);
                changeStatueUnCheck(tvQuanBuShouYi, viewLineQuanBuShouYi);
                changeStatueUnCheck(tvTuiGuangJiangLi, viewLineTuiGuangJiangLi);
                break;
        }
    }

    private void initRefresh() {
        // Pull-to-refresh is turned off, so the empty onRefresh below is never reached; paging is
        // driven only by load-more.
        refreshMyProfit.setEnableRefresh(false);
        refreshMyProfit.setEnableLoadMore(true);
        refreshMyProfit.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the current tab's counter before requesting. For example, on tab 1 with
                // pageNo2 at 2, load-more asks for page 3; if that request fails, rollbackPage
                // sets it back to 2.
                switch (type) {
                    case 0:
                        pageNo1 = pageNo1 + 1;
                        break;
                    case 1:
                        pageNo2 = pageNo2 + 1;
                        break;
                    case 2:
                        pageNo3 = pageNo3 + 1;
                        break;
                    case 3:
                        pageNo4 = pageNo4 + 1;
                        break;
                }
                requestPartnerMyRevenue(type);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack, R.id.lin025, R.id.lin050, R.id.lin075, R.id.lin0100})
    public void onClick(View view) {
        // Each tab case first clears the list so the previous tab's rows disappear while loading,
        // then sets type and resets that tab's counter to 1, so the response replaces the list
        // instead of appending.
        switch (view.getId()) {
            case R.id.linLeftBack:
                this.finish();
                break;
            case R.id.lin025:
                clearList();
                type = 0;
                pageNo1 = 1;
                requestPartnerMyRevenue(type);
                changeStatueCheck(tvQuanBuShouYi, viewLineQuanBuShouYi);
                changeStatueUnCheck(tvFenHongShouYi, viewLineFenHongShouYi);
                changeStatueUnCheck(tvTuiGuangJiangLi, viewLineTuiGuangJiangLi);
                changeStatueUnCheck(tvTiXianJiLu, viewLineTiXianJiLu);
                break;
            case R.id.lin050:
                clearList();
                type = 1;
                pageNo2 = 1;
                requestPartnerMyRevenue(type);
                changeStatueCheck(tvFenHongShouYi, viewLineFenHongShouYi);
                changeStatueUnCheck(tvQuanBuShouYi, viewLineQuanBuShouYi);
                changeStatueUnCheck(tvTuiGuangJiangLi, viewLineTuiGuangJiangLi);
                changeStatueUnCheck(tvTiXianJiLu, viewLineTiXianJiLu);
                break;
            case R.id.lin075:
                clearList();
                type = 2;
                pageNo3 = 1;
                requestPartnerMyRevenue(type);
                changeStatueCheck(tvTuiGuangJiangLi, viewLineTuiGuangJiangLi);
                changeStatueUnCheck(tvFenHongShouYi, viewLineFenHongShouYi);
                changeStatueUnCheck(tvQuanBuShouYi, viewLineQuanBuShouYi);
                changeStatueUnCheck(tvTiXianJiLu, viewLineTiXianJiLu);
                break;
            case R.id.lin0100:
                clearList();
                type = 3;
                pageNo4 = 1;
                requestPartnerMyRevenue(type);
                changeStatueCheck(tvTiXianJiLu, viewLineTiXianJiLu);
                changeStatueUnCheck(tvFenHongShouYi, viewLineFenHongShouYi);
                changeStatueUnCheck(tvQuanBuShouYi, viewLineQuanBuShouYi);
                changeStatueUnCheck(tvTuiGuangJiangLi, viewLineTuiGuangJiangLi);
                break;
        }
    }


    /**
     * Selected-tab style: blue label and a visible underline.
     */
    private void changeStatueCheck(TextView tvContent, View line) {
        tvContent.setTextColor(getResources().getColor(R.color.blue394EE4));
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Unselected-tab style: grey label, with the underline set to GONE so it takes no space.
     */
    private void changeStatueUnCheck(TextView tvContent, View line) {
        tvContent.setTextColor(getResources().getColor(R.color.gray));
        line.setVisibility(View.GONE);
    }

    /**
     * Posts the revenue query for tab type1 at that tab's current page. type1 is captured by the
     * callback, so the response is handled with the counter of the tab that sent the request, not
     * whichever tab is selected when it arrives.
     */
    private void requestPartnerMyRevenue(int type1) {
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("type", type1);

        // Sends the page counter matching type1; a value outside 0 to 3 matches no case, so no
        // pageno is sent.
        switch (type1) {
            case 0:
                map.put("pageno", pageNo1);
                break;
            case 1:
                map.put("pageno", pageNo2);
                break;
            case 2:
                map.put("pageno", pageNo3);
                break;
            case 3:
                map.put("pageno", pageNo4);
                break;
        }
        // The call is asynchronous; exactly one of onError or onResponse runs for it.
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=partner.MyRevenue", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Every callback path dismisses the loading dialog and finishes load-more, so the
                // footer spinner stops on success and on failure alike.
                dialog.dismiss();
                MyUtils.showToast(MyProfitActivity.this, "网络请求超时，请重试！");
                refreshMyProfit.finishLoadMore();
                // Undoes the increment made by onLoadMore, so the next attempt asks for the same
                // page again.
                rollbackPage(type1);
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // A code of 1 means success; any other code shows the server's message and rolls
                // the page back.
                if (data.getCode() == 1) {
                    try {
                        // Parsing the info payload and reading the wallet or list can throw; the
                        // catch below logs the exception and shows a load-failed toast instead.
                        PartnerProfitData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PartnerProfitData.InfoBean.class);
                        refreshMyProfit.finishLoadMore();
                        // Totals are refreshed on every successful page, not only on page 1.
                        configTotal(infoBean);
                        switch (type1) {
                            case 0:
                                configList(infoBean, pageNo1);
                                break;
                            case 1:
                                configList(infoBean, pageNo2);
                                break;
                            case 2:
                                configList(infoBean, pageNo3);
                                break;
                            case 3:
                                configList(infoBean, pageNo4);
                                break;
                        }
                    } catch (Exception e) {
                        MLog.e(TAG, String.valueOf(e));
                        refreshMyProfit.finishLoadMore();
                        MyUtils.showToast(MyProfitActivity.this, "数据加载失败，请重试！");
                    }
                } else {
                    MyUtils.showToast(MyProfitActivity.this, data.getMsg());
                    refreshMyProfit.finishLoadMore();
                    rollbackPage(type1);
                }
            }
        });

    }

    /**
     * On page 1 the list is replaced, even when the new list is empty. On later pages, an empty
     * result shows a "no more data" tip and keeps the existing rows, and a non-empty result is
     * appended. For example, page 3 with 10 items grows a 20-row list to 30.
     */
    private void configList(PartnerProfitData.InfoBean infoBean, int pageNow) {
        if (pageNow == 1) {
            infoBeenProfitData.clear();
            if (infoBean.getList().size() > 0) {
                infoBeenProfitData.addAll(infoBean.getList());
            }
            partnerProfitAdapter.notifyDataSetChanged();
        } else {
            if (infoBean.getList().size() == 0) {
                showTips("暂无更多数据");
            } else {
                infoBeenProfitData.addAll(infoBean.getList());
                partnerProfitAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the four summary views from the wallet, using "0.00" for any null field and adding a
     * label in front. For example, a null balance and a capital of "12.50" show "总资产: 0.00" and
     * "本金: 12.50". capital goes to tvBonus, direct_money to tvTotalProfit and cash_coupon to
     * tvCashCoupon.
     */
    private void configTotal(PartnerProfitData.InfoBean infoBean) {
        String balance = infoBean.getWallet().getBalance();
        String total = "0.00";
        if (balance != null) {
            total = balance;
        }
        tvTotalMoney.setText(String.format("总资产: %s", total));
        String capital = infoBean.getWallet().getCapital();
        String bonus = "0.00";
        if (capital != null) {
            bonus = capital;
        }
        tvBonus.setText(String.format("本金: %s", bonus));

        String direct_money = infoBean.getWallet().getDirect_money();
        String totalProfitStr = "0.00";
        if (direct_money != null) {
            totalProfitStr = direct_money;
        }
        tvTotalProfit.setText(String.format("推广奖励: %s", totalProfitStr));
        String cash_coupon = infoBean.getWallet().getCash_coupon();
        String totalCoins = "0.00";
        if (cash_coupon != null) {
            totalCoins = cash_coupon;
        }
        tvCashCoupon.setText(String.format("代金券: %s", totalCoins));
    }

    /**
     * Empties the shown list right away, before the new tab's data arrives.
     */
    private void clearList() {
        infoBeenProfitData.clear();
        partnerProfitAdapter.notifyDataSetChanged();
    }

    /**
     * Steps the given tab's page back after a failed load-more, never below 1.
     */
    private void rollbackPage(int type1) {
        // Example: pageNo3 at 4 after a failed load-more drops back to 3. A failure at page 1
        // leaves it at 1, since nothing was added.
        switch (type1) {
            case 0:
                if (pageNo1 > 1) pageNo1 = pageNo1 - 1;
                break;
            case 1:
                if (pageNo2 > 1) pageNo2 = pageNo2 - 1;
                break;
            case 2:
                if (pageNo3 > 1) pageNo3 = pageNo3 - 1;
                break;
            case 3:
                if (pageNo4 > 1) pageNo4 = pageNo4 - 1;
                break;
        }
    }
}
