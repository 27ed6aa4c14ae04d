/*
 * Shows the partner notices as a paged list that grows through pull-up load-more, with
 * pull-to-refresh turned off. The pageNo field starts at 1, and onCreate requests page 1. Each
 * load-more gesture increments pageNo before calling requestNoticeList with it. The callback
 * replaces listItems for page 1 and appends for later pages, and because the adapter was built on
 * listItems, notifyDataSetChanged is enough to redraw. Tapping a notice opens
 * PartnerNoticeDetailActivity with that notice's content string under "NoticeDetail".
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerNoticeListData;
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

public class PartnerNoticeListActivity extends BaseActivity {
    private static final String TAG = "PartnerNoticeListActivity";
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.recyclerViewGongGaoList)
    RecyclerView recyclerViewGongGaoList;
    @BindView(R.id.refreshGongGaoList)
    SmartRefreshLayout refreshGongGaoList;
    private String uid;
    private SharedPreferencesUtil sp;
    private Map map = new HashMap();
    private GongGaoAdapter gongGaoAdapter;
    private List<PartnerNoticeListData.NoticeListItem> listItems = new ArrayList<>();
    /**
     * Last page requested; onLoadMore advances it and the error callback steps it back so that a
     * failed page is asked for again.
     */
    private int pageNo = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_notice_list);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(R.id.constTop)
                .init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();

        recyclerViewGongGaoList.setLayoutManager(new LinearLayoutManager(this));

        // Refresh is off, so onRefresh stays empty and only load-more drives new requests.
        refreshGongGaoList.setEnableRefresh(false);
        refreshGongGaoList.setEnableLoadMore(true);
        refreshGongGaoList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after the initial page
                // asks for page 2.
                pageNo++;
                requestNoticeList(pageNo);

            }
        });

        gongGaoAdapter = new GongGaoAdapter(R.layout.item_partners_gong_gao_list, listItems);
        recyclerViewGongGaoList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGongGaoList.setAdapter(gongGaoAdapter);

        gongGaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PartnerNoticeListData.NoticeListItem> data = adapter.getData();
                Intent intent = new Intent(view.getContext(), PartnerNoticeDetailActivity.class);
                // Only the notice's content string is passed to the detail screen.
                intent.putExtra("NoticeDetail", data.get(position).getContent());
                view.getContext().startActivity(intent);
            }
        });

        requestNoticeList(pageNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.linLeftBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
        }
    }

    private void requestNoticeList(int pageNo) {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(PartnerNoticeListActivity.this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        // Sent under "pageno"; the map is shared and cleared first, so no key from an earlier
        // request remains.
        map.put("pageno", pageNo);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.NoticeList", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(PartnerNoticeListActivity.this, "网络请求超时，请重试！");
                // Uses the request's own page number, not the field: if page 3 fails, the field
                // becomes 2, so the next load-more asks for page 3 again. Only this network-error
                // path steps the counter back.
                PartnerNoticeListActivity.this.pageNo = pageNo - 1;

                // finishLoadMore is called on every outcome, so the load-more footer stops its
                // spinner and can be pulled again.
                refreshGongGaoList.finishLoadMore();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                if (data.getCode() == 1) {
                    try {
                        // The whole response string is parsed here; a parse failure or a null info
                        // list throws and lands in the catch below.
                        PartnerNoticeListData partnerNoticeListData = GsonUtil.GsonToBean(data.string(), PartnerNoticeListData.class);

                        refreshGongGaoList.finishLoadMore();
                        // Page 1 replaces the list; for example, a reply of 10 notices leaves
                        // exactly those 10 items.
                        if (pageNo == 1) {
                            listItems.clear();
                            if (partnerNoticeListData.getInfo().size() > 0) {
                                listItems.addAll(partnerNoticeListData.getInfo());
                                gongGaoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page shows a no-more-data tip and keeps the items
                            // already shown.
                            if (partnerNoticeListData.getInfo().size() == 0) {
                                showTips("暂无更多数据");
                            } else {
                                listItems.addAll(partnerNoticeListData.getInfo());
                                gongGaoAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        MLog.e(TAG, e.toString());
                        refreshGongGaoList.finishLoadMore();
                    }

                } else {
                    // A non-1 code shows the server's msg text as the toast.
                    MyUtils.showToast(PartnerNoticeListActivity.this, data.getMsg());
                    refreshGongGaoList.finishLoadMore();
                }
            }
        });
    }

}
