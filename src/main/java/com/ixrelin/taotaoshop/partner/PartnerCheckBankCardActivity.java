/*
 * Shows the user's bank cards in a list and returns the tapped card to the screen that opened this
 * one. onCreate first fills the list from the "bankCardListData" intent extra, then
 * requestBankList reloads it from the server for the stored uid. infoBeanListTotal and the adapter
 * are given the same list object, so the server reply is applied by clearing and refilling that
 * list in place and calling notifyDataSetChanged, with no new adapter. A tap sets RESULT_OK with
 * the chosen card under "dataItem" and finishes.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.BankCardRecordData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.wallet.BankCardRecordAdapter;
import com.ixrelin.taotaoshop.wallet.WithdrawActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class PartnerCheckBankCardActivity extends BaseActivity {
    private static final String TAG = "PartnerCheckBankCardActivity";
    @BindView(R.id.recyclerViewAddBankCard)
    RecyclerView recyclerViewAddBankCard;
    private String uid;
    /**
     * Request parameters for the POST; the map is reused across requests, so requestBankList
     * clears it before adding uid.
     */
    private Map map = new HashMap();
    private BankCardRecordAdapter bankCardRecordAdapter;
    /**
     * Backing list for the adapter; onCreate replaces it with the intent's list object so that
     * in-place edits show in the RecyclerView.
     */
    private ArrayList<BankCardRecordData.InfoBean> infoBeanListTotal = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_check_bank_card);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(R.id.constTop)
                .init();

        Intent intent = getIntent();
        ArrayList<BankCardRecordData.InfoBean> parcelableArrayListExtra = intent.getParcelableArrayListExtra("bankCardListData");
        // The field and the adapter point at the same list, which lets the network callback update
        // the screen by editing infoBeanListTotal alone.
        infoBeanListTotal = parcelableArrayListExtra;
        bankCardRecordAdapter = new BankCardRecordAdapter(R.layout.item_add_bank_card, parcelableArrayListExtra);
        recyclerViewAddBankCard.setLayoutManager(new LinearLayoutManager(PartnerCheckBankCardActivity.this));
        recyclerViewAddBankCard.setAdapter(bankCardRecordAdapter);
        bankCardRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCardRecordData.InfoBean> data = adapter.getData();
                BankCardRecordData.InfoBean infoBean = data.get(position);
                // The target class of this intent is never started; setResult only hands its
                // extras back to the screen that asked for a result, which reads the card from
                // "dataItem".
                Intent intent = new Intent(PartnerCheckBankCardActivity.this, PartnerWithdrawActivity.class);
                intent.putExtra("dataItem", infoBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // uid has to be read before requestBankList, because the request map takes the field's
        // current value.
        uid = new SharedPreferencesUtil(this).getUser().getUid();

        requestBankList();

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

    private void initCollageList(List<BankCardRecordData.InfoBean> infoBeanList) {
        bankCardRecordAdapter = new BankCardRecordAdapter(R.layout.item_add_bank_card, infoBeanList);
        recyclerViewAddBankCard.setLayoutManager(new LinearLayoutManager(PartnerCheckBankCardActivity.this));
        recyclerViewAddBankCard.setAdapter(bankCardRecordAdapter);
        bankCardRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCardRecordData.InfoBean> data = adapter.getData();
                BankCardRecordData.InfoBean infoBean = data.get(position);
                Intent intent = new Intent(PartnerCheckBankCardActivity.this, WithdrawActivity.class);
                intent.putExtra("dataItem", infoBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void requestBankList() {
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(PartnerCheckBankCardActivity.this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.BankInfoLst", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(PartnerCheckBankCardActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // The info payload is parsed before the code check, and its result is only used
                // when the code is 1.
                List<BankCardRecordData.InfoBean> infoBeanList = GsonUtil.jsonToList(data.getInfoData(), BankCardRecordData.InfoBean.class);
                // Any code other than 1 leaves the list as it was, including the cards that came
                // with the intent.
                if (data.getCode() == 1) {
                    if (infoBeanList != null && infoBeanList.size() > 0) {
                        infoBeanListTotal.clear();
                        infoBeanListTotal.addAll(infoBeanList);
                        bankCardRecordAdapter.notifyDataSetChanged();

                    } else {
                        // A null or empty reply empties the list, so the screen shows no cards
                        // rather than the ones passed in.
                        infoBeanListTotal.clear();
                        bankCardRecordAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
