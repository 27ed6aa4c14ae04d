/*
 * Shows a partner's withdrawal records as a paged list, filtered by one of four type values, each
 * with its own page counter. onCreate binds the views, highlights the first tab and requests page
 * 1 of type 0. A tab click clears the list, resets that type's counter and requests again, while
 * load-more raises the current type's counter before requesting. requestPartnerWithDrawApply posts
 * uid, type and page number, and its callback hands the parsed info list to configList, which
 * replaces the shared list on page 1 and appends to it otherwise. A failed request steps the
 * counter back, so the next load-more asks for the same page again.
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
import com.ixrelin.taotaoshop.bean.PartnerWithDrawApply;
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

public class WithDrawStatusActivity extends BaseActivity {
    private static final String TAG = "WithDrawStatusActivity";
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.lin025)
    LinearLayout lin025;
    @BindView(R.id.lin050)
    LinearLayout lin050;
    @BindView(R.id.lin075)
    LinearLayout lin075;
    @BindView(R.id.lin0100)
    LinearLayout lin0100;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.viewLineAll)
    View viewLineAll;
    @BindView(R.id.tvJuJue)
    TextView tvJuJue;
    @BindView(R.id.viewLineJuJue)
    View viewLineJuJue;
    @BindView(R.id.tvDaiShenHe)
    TextView tvDaiShenHe;
    @BindView(R.id.viewLineDaiShenHe)
    View viewLineDaiShenHe;
    @BindView(R.id.tvTongGuoJiLu)
    TextView tvTongGuoJiLu;
    @BindView(R.id.viewLineTongGuoJiLu)
    View viewLineTongGuoJiLu;
    @BindView(R.id.recyclerViewWithDrawStatus)
    RecyclerView recyclerViewWithDrawStatus;
    @BindView(R.id.refreshWithDrawStatus)
    SmartRefreshLayout refreshWithDrawStatus;
    /**
     * Preferences helper; every request reads the uid from it again.
     */
    private SharedPreferencesUtil sp;
    private String uid;
    /**
     * Request parameters, cleared and refilled on each request, so one map is reused for all
     * calls.
     */
    private Map map = new HashMap();
    /**
     * Current filter, 0 to 3. It selects which page counter load-more and the request use, and it
     * is sent to the server as "type".
     */
    private int type = 0;
    /**
     * Next page to request for each type: pageNo1 for type 0, pageNo2 for 1, pageNo3 for 2,
     * pageNo4 for 3. Each starts at 1, and stepBackPage never takes it below 1.
     */
    private int pageNo1 = 1;
    private int pageNo2 = 1;
    private int pageNo3 = 1;
    private int pageNo4 = 1;
    private PartnerWithDrawStatusAdapter partnerWithDrawStatusAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and then followed by
     * notifyDataSetChanged, so replacing it with a new list would cut it off from the adapter.
     */
    private List<PartnerWithDrawApply.InfoBean> infoBeenWithDrawApply = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_status);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(WithDrawStatusActivity.this);
        uid = sp.getUser().getUid();
        // With type still 0, this highlights the first tab and dims the other three.
        changeType(type);
        // Pull-to-refresh is off, so only onLoadMore fires and onRefresh is left empty.
        refreshWithDrawStatus.setEnableRefresh(false);
        refreshWithDrawStatus.setEnableLoadMore(true);
        refreshWithDrawStatus.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request so that the request reads the new page.
                // For example, type 2 with pageNo3 at 1 asks for page 2, and onError steps it back
                // to 1.
                switch (type) {
                    case 0:
                        pageNo1++;
                        break;
                    case 1:
                        pageNo2++;
                        break;
                    case 2:
                        pageNo3++;
                        break;
                    case 3:
                        pageNo4++;
                        break;
                }
                requestPartnerWithDrawApply(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // The adapter must exist before the first request, because configList and clearList call
        // notifyDataSetChanged on it.
        partnerWithDrawStatusAdapter = new PartnerWithDrawStatusAdapter(R.layout.item_partners_withdraw_status_list, infoBeenWithDrawApply);
        recyclerViewWithDrawStatus.setLayoutManager(new LinearLayoutManager(WithDrawStatusActivity.this));
        recyclerViewWithDrawStatus.setAdapter(partnerWithDrawStatusAdapter);
        requestPartnerWithDrawApply(type);
    }

    /**
     * Highlights one tab and dims the other three for the given type. onCreate calls it only with
     * 0, while onClick styles the tabs directly.
     */
    private void changeType(int type) {
        switch (type) {
            case 0:
                changeStatueCheck(tvAll, viewLineAll);
                changeStatueUnCheck(tvJuJue, viewLineJuJue);
                changeStatueUnCheck(tvDaiShenHe, viewLineDaiShenHe);
                changeStatueUnCheck(tvTongGuoJiLu, viewLineTongGuoJiLu);
                break;
            case 1:
                changeStatueCheck(tvDaiShenHe, viewLineDaiShenHe);
                changeStatueUnCheck(tvAll, viewLineAll);
                changeStatueUnCheck(tvTongGuoJiLu, viewLineTongGuoJiLu);
                changeStatueUnCheck(tvJuJue, viewLineJuJue);
                break;
            case 2:
                changeStatueCheck(tvTongGuoJiLu, viewLineTongGuoJiLu);
                changeStatueUnCheck(tvJuJue, viewLineJuJue);
                changeStatueUnCheck(tvAll, viewLineAll);
                changeStatueUnCheck(tvDaiShenHe, viewLineDaiShenHe);
                break;
            case 3:
                changeStatueCheck(tvJuJue, viewLineJuJue);
                changeStatueUnCheck(tvTongGuoJiLu, viewLineTongGuoJiLu);
                changeStatueUnCheck(tvAll, viewLineAll);
                changeStatueUnCheck(tvDaiShenHe, viewLineDaiShenHe);
                break;
        }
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
        // lin025 selects type 0, lin050 type 2, lin075 type 3 and lin0100 type 1. Each click
        // empties the list first so rows of the previous type vanish while loading, resets only
        // the chosen type's counter to 1, requests, then restyles the tabs.
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.lin025:
                clearList();
                type = 0;
                pageNo1 = 1;
                requestPartnerWithDrawApply(type);
                changeStatueCheck(tvAll, viewLineAll);
                changeStatueUnCheck(tvJuJue, viewLineJuJue);
                changeStatueUnCheck(tvDaiShenHe, viewLineDaiShenHe);
                changeStatueUnCheck(tvTongGuoJiLu, viewLineTongGuoJiLu);
                break;
            case R.id.lin050:
                clearList();
                type = 2;
                pageNo3 = 1;
                requestPartnerWithDrawApply(type);
                changeStatueCheck(tvDaiShenHe, viewLineDaiShenHe);
                changeStatueUnCheck(tvAll, viewLineAll);
                changeStatueUnCheck(tvJuJue, viewLineJuJue);
                changeStatueUnCheck(tvTongGuoJiLu, viewLineTongGuoJiLu);
                break;
            case R.id.lin075:
                clearList();
                type = 3;
                pageNo4 = 1;
                requestPartnerWithDrawApply(type);
                changeStatueCheck(tvTongGuoJiLu, viewLineTongGuoJiLu);
                changeStatueUnCheck(tvJuJue, viewLineJuJue);
                changeStatueUnCheck(tvAll, viewLineAll);
                changeStatueUnCheck(tvDaiShenHe, viewLineDaiShenHe);
                break;
            case R.id.lin0100:
                clearList();
                type = 1;
                pageNo2 = 1;
                requestPartnerWithDrawApply(type);
                changeStatueCheck(tvJuJue, viewLineJuJue);
                changeStatueUnCheck(tvDaiShenHe, viewLineDaiShenHe);
                changeStatueUnCheck(tvAll, viewLineAll);
                changeStatueUnCheck(tvTongGuoJiLu, viewLineTongGuoJiLu);
                break;
        }

    }

    /**
     * Posts uid, type and that type's page number, behind a loading dialog that both callbacks
     * dismiss. The callbacks use the type passed in here, not the field, to pick the counter for
     * configList and stepBackPage. Every path ends the load-more animation with finishLoadMore.
     */
    private void requestPartnerWithDrawApply(int type) {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(WithDrawStatusActivity.this, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("type", type);
        // each type keeps its own page counter
        switch (type) {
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
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.WithdrawLog", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(WithDrawStatusActivity.this, "网络请求超时，请重试！");
                // Undoes the load-more increment, so a retry fetches the same page.
                stepBackPage(type);
                refreshWithDrawStatus.finishLoadMore();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // Code 1 means success. Any other code shows the server's message, and the page
                // counter keeps its raised value.
                if (data.getCode() == 1) {
                    try {
                        // A parse failure, or a null info list inside configList, throws into the
                        // catch below, where it is only logged and the list stays as it was.
                        PartnerWithDrawApply partnerWithDrawApply = GsonUtil.GsonToBean(data.string(), PartnerWithDrawApply.class);
                        refreshWithDrawStatus.finishLoadMore();
                        switch (type) {
                            case 0:
                                configList(partnerWithDrawApply, pageNo1);
                                break;
                            case 1:
                                configList(partnerWithDrawApply, pageNo2);
                                break;
                            case 2:
                                configList(partnerWithDrawApply, pageNo3);
                                break;
                            case 3:
                                configList(partnerWithDrawApply, pageNo4);
                                break;
                        }
                    } catch (Exception e) {
                        MLog.e(TAG, e.toString());
                        refreshWithDrawStatus.finishLoadMore();
                    }
                } else {
                    refreshWithDrawStatus.finishLoadMore();
                    MyUtils.showToast(WithDrawStatusActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Page 1 replaces the list: it is cleared, then filled and redrawn if the response has
     * entries. A later page with no entries shows a no-more-data tip. Otherwise its entries are
     * appended; for example, page 3 with five entries adds five rows after the existing ones.
     */
    private void configList(PartnerWithDrawApply partnerWithDrawApply, int pageNo) {
        if (pageNo == 1) {
            infoBeenWithDrawApply.clear();
            if (partnerWithDrawApply.getInfo().size() > 0) {
                infoBeenWithDrawApply.addAll(partnerWithDrawApply.getInfo());
                partnerWithDrawStatusAdapter.notifyDataSetChanged();
            }
        } else {
            if (partnerWithDrawApply.getInfo().size() == 0) {
                showTips("暂无更多数据");
            } else {
                infoBeenWithDrawApply.addAll(partnerWithDrawApply.getInfo());
                partnerWithDrawStatusAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Empties the shared list and redraws it. Used before switching type.
     */
    private void clearList() {
        infoBeenWithDrawApply.clear();
        partnerWithDrawStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses one load-more increment for the given type without going below 1: pageNo4 at 3
     * becomes 2, and at 1 it stays 1.
     */
    private void stepBackPage(int type) {
        switch (type) {
            case 0:
                if (pageNo1 > 1) pageNo1--;
                break;
            case 1:
                if (pageNo2 > 1) pageNo2--;
                break;
            case 2:
                if (pageNo3 > 1) pageNo3--;
                break;
            case 3:
                if (pageNo4 > 1) pageNo4--;
                break;
        }
    }

    /**
     * Selected tab style: blue text and a visible underline.
     */
    private void changeStatueCheck(TextView textView, View view) {
        textView.setTextColor(getResources().getColor(R.color.blue394EE4));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Unselected tab style: gray text, with the underline removed from layout by GONE.
     */
    private void changeStatueUnCheck(TextView textView, View view) {
        textView.setTextColor(getResources().getColor(R.color.gray));
        view.setVisibility(View.GONE);
    }
}
