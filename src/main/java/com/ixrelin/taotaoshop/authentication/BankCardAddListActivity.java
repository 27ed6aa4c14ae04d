/*
 * Shows the signed-in user's bank cards in a list, opens one card's details on tap, and lets the
 * user add a new card. onCreate wires the adapter to infoBeanListTotal, reads the uid, and calls
 * requestBankList, which posts the uid and refills that same list from the response. Tapping the
 * add button starts AddBankCardActivity with request code 32. A RESULT_OK return for that code
 * calls requestBankList again, so the list then includes the new card.
 */
package com.ixrelin.taotaoshop.authentication;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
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
import com.ixrelin.taotaoshop.wallet.AddBankCardActivity;
import com.ixrelin.taotaoshop.wallet.BankCardRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class BankCardAddListActivity extends BaseActivity {

    private static final String TAG = "BankCardAddListActivity";

    @BindView(R.id.recyclerViewAddBankCard)
    RecyclerView recyclerViewAddBankCard;
    @BindView(R.id.tvAddBank)
    TextView tvAddBank;


    /**
     * Request parameters reused across calls; requestBankList clears the map before each call so
     * only the current uid is sent.
     */
    private Map map = new HashMap();
    private String uid;
    /**
     * The adapter holds this exact list instance, so updates must clear and refill it in place;
     * assigning a new list to this field would leave the adapter showing the old rows.
     */
    private ArrayList<BankCardRecordData.InfoBean> infoBeanListTotal = new ArrayList<>();
    private ArrayList<BankCardRecordData.InfoBean> infoBeanList;
    private BankCardRecordAdapter bankCardRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_list);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        bankCardRecordAdapter = new BankCardRecordAdapter(R.layout.item_add_bank_card, infoBeanListTotal);
        recyclerViewAddBankCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAddBankCard.setAdapter(bankCardRecordAdapter);

        bankCardRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object comes from the adapter's own data at the tapped position and is
                // sent under the key "dataItem", which BankCardDetailActivity reads back with
                // getParcelableExtra, so the two keys must stay the same.
                BankCardRecordData.InfoBean bankCardBean = (BankCardRecordData.InfoBean) adapter.getData().get(position);
                Intent intent = new Intent(BankCardAddListActivity.this, BankCardDetailActivity.class);
                intent.putExtra("dataItem", bankCardBean);
                startActivity(intent);
            }
        });

        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        // The uid must be set before requestBankList runs, since that call puts it into the
        // request map.
        uid = sp.getUser().getUid();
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

    @Override
    protected void onRestart() {
        super.onRestart();
        MLog.e(TAG, "from onRestart");
    }

    @OnClick({R.id.linLeftBack, R.id.tvAddBank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.tvAddBank:
                Intent intent = new Intent();
                intent.setClass(this, AddBankCardActivity.class);
                // 32 must match the case in onActivityResult; a different code here would stop the
                // list from reloading after a card is added.
                startActivityForResult(intent, 32);
                break;
        }
    }

    /**从添加银行卡返回后，重新请求银行卡列表*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 32:
                    MLog.e(TAG,"from result");
                    requestBankList();
                    break;
            }
        }
    }

    private void requestBankList() {
        // The loading dialog is dismissed in both onError and onResponse, so every request ends by
        // closing it.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Member.BankInfoLst"
                , map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        MyUtils.showToast(BankCardAddListActivity.this, "网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        // Parsed before the code is checked; when the code is anything other than
                        // 1, the result is ignored and the current rows stay on screen.
                        List infoBeans = GsonUtil.jsonToList(data.getInfoData(), BankCardRecordData.InfoBean.class);
                        if (data.getCode() == 1) {
                            // A null or empty result with code 1 clears the rows, so a user with
                            // no cards sees an empty list rather than stale entries.
                            if (infoBeans != null && infoBeans.size() > 0) {
                                infoBeanListTotal.clear();
                                infoBeanListTotal.addAll(infoBeans);
                                bankCardRecordAdapter.notifyDataSetChanged();
                                // Hides the add button once five or more cards come back: 5 or 6
                                // cards hide it, while 4 leave its visibility as it was.
                                if (infoBeans.size() == 5 || infoBeans.size() > 5) {
                                    tvAddBank.setVisibility(View.GONE);
                                }
                            } else {
                                infoBeanListTotal.clear();
                                bankCardRecordAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
