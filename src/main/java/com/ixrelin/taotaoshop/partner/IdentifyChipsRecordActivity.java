/*
 * Shows a list of records for the current user. onCreate sets up the layout, the bound views, the
 * title bar and an adapter over infoBeanList, then sends one asynchronous POST with the user's
 * uid. On a success code the response is parsed and its info entries are appended to that same
 * list before the adapter refreshes. Any other code shows the server message, and a network error
 * shows a retry toast.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerIdentifyRecordData;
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

public class IdentifyChipsRecordActivity extends BaseActivity {

    private static final String TAG = "IdentifyChipsRecordActivity";
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    /**
     * Request body reused across calls; it is cleared before each request, so only the uid is
     * sent.
     */
    private Map map = new HashMap();
    @BindView(R.id.recyclerViewIdentifyChipsRecord)
    RecyclerView recyclerViewIdentifyChipsRecord;
    /**
     * The adapter reads this same list, so rows change only by mutating it and then calling
     * notifyDataSetChanged.
     */
    private List<PartnerIdentifyRecordData.InfoBean>infoBeanList=new ArrayList<>();
    private PartnerRenChouJiLuAdapter partnerRenChouJiLuAdapter;
    private String uid;
    private SharedPreferencesUtil sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_chips_record);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp=new SharedPreferencesUtil(this);
        uid=sp.getUser().getUid();
        // The adapter is created before any data arrives, so the list starts empty and fills when
        // the request returns.
        partnerRenChouJiLuAdapter=new PartnerRenChouJiLuAdapter(R.layout.item_partners_rechou_list,infoBeanList);
        recyclerViewIdentifyChipsRecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewIdentifyChipsRecord.setAdapter(partnerRenChouJiLuAdapter);
        requestRenChouRecord();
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
        if (view.getId() == R.id.linLeftBack) {
            finish();
        }
    }


    private void requestRenChouRecord() {
        // Both callbacks dismiss the loading dialog, so it closes however the request ends.
        Dialog dialog = MyDialogUtils.createLoadingDialog(IdentifyChipsRecordActivity.this, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=partner.ActiveLog" , map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(IdentifyChipsRecordActivity.this, "网络请求超时，请重试！");
                MLog.e(TAG, e.getLocalizedMessage(), request.url().toString());
            }

            @Override
            public void onResponse(Data result) {
                dialog.dismiss();
                MLog.e(TAG, result.string());
                if (result.getCode() == 1) {
                    try {
                        PartnerIdentifyRecordData data = GsonUtil.GsonToBean(result.string(), PartnerIdentifyRecordData.class);
                        // Entries are appended rather than replaced, so running the request twice
                        // shows each record twice. If parsing or appending throws, the exception
                        // is swallowed and the list stays as it was, with no message.
                        infoBeanList.addAll(data.getInfo());
                        partnerRenChouJiLuAdapter.notifyDataSetChanged();
                    } catch (Exception ignored) {
                    }
                } else {
                    MyUtils.showToast(IdentifyChipsRecordActivity.this, result.getMsg());
                }

            }
        });
    }

    private void configRecord(PartnerIdentifyRecordData data) {
    }

}
