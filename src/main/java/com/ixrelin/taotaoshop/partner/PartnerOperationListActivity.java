/*
 * Lists operation instructions fetched from the server and opens each one in
 * PartnerNoticeDetailActivity. onCreate wires up the back button and the list, then sends the
 * request. The callback refills listItems, which the click handler also reads by position, so a
 * row's position and its list entry stay in step. The detail screen receives the item's content
 * string as its HTML.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerNoticeListData;
import com.ixrelin.taotaoshop.utils.Constants;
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
 * 操作说明列表，详情用公告详情页展示
 */
public class PartnerOperationListActivity extends BaseActivity {

    /**
     * The request callback refills this list in place rather than replacing it, so the list handed
     * to the adapter at creation stays the one that changes.
     */
    private List<PartnerNoticeListData.NoticeListItem> listItems = new ArrayList<>();
    private GongGaoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_operation_list);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        findViewById(R.id.linLeftBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerViewOperationList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GongGaoAdapter(R.layout.item_partners_gong_gao_list, listItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(view.getContext(), PartnerNoticeDetailActivity.class);
                // The position is used directly as an index into listItems, the list that was
                // passed to the adapter.
                intent.putExtra("NoticeDetail", listItems.get(position).getContent());
                startActivity(intent);
            }
        });
        // Runs once per creation; nothing else calls it, so the list is reloaded only when the
        // screen is created again.
        requestOperationList();
    }

    private void requestOperationList() {
        Map map = new HashMap();
        // Identifies the caller by the uid of the user stored in shared preferences.
        map.put("uid", new SharedPreferencesUtil(this).getUser().getUid());
        // The dialog is dismissed on both the error path and the response path, so every finished
        // request clears it.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(Constants.PARTNER_OPERATION_LIST, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(PartnerOperationListActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Code 1 means success; any other code shows the server's msg as a toast and
                // leaves the current rows unchanged.
                if (data.getCode() == 1) {
                    listItems.clear();
                    listItems.addAll(GsonUtil.jsonToList(data.getInfoData(), PartnerNoticeListData.NoticeListItem.class));
                    adapter.notifyDataSetChanged();
                } else {
                    MyUtils.showToast(PartnerOperationListActivity.this, data.getMsg());
                }
            }
        });
    }
}
