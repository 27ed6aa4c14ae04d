/*
 * Lists the user's bank cards so one can be picked for withdrawal. The list first comes from the
 * launching intent and is shown through BankCardRecordAdapter; requestBankList then posts the uid
 * to the server and refills the same list in place. Tapping a card returns it to the caller as the
 * result and closes the screen. The right header opens card management, and the add label starts
 * AddBankCardActivity with request code 32. The list reloads after a card is added and whenever
 * the screen restarts, and the add label hides once five or more cards exist.
 */
package com.ixrelin.taotaoshop.wallet;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class CheckBankCardActivity extends BaseActivity {

    private static final String TAG = "CheckBankCardActivity";
    @BindView(R.id.recyclerViewAddBankCard)
    RecyclerView recyclerViewAddBankCard;
    @BindView(R.id.tvAddBank)
    TextView tvAddBank;

    private BankCardRecordAdapter bankCardRecordAdapter;
    /**
     * Parameter map reused by every request; requestBankList clears it first so only uid is
     * posted.
     */
    private Map map = new HashMap();
    private String uid;

    /**
     * Shared by the adapter and the refresh code. Refreshing clears and refills this list rather
     * than assigning a new one, so the adapter built over it sees the change.
     */
    private ArrayList<BankCardRecordData.InfoBean> infoBeanListTotal = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_card);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();

        Intent intent = getIntent();
        // The initial empty list is replaced by the one passed as "bankCardListData", so cards
        // show before the network reply arrives.
        infoBeanListTotal = intent.getParcelableArrayListExtra("bankCardListData");

        bankCardRecordAdapter = new BankCardRecordAdapter(R.layout.item_add_bank_card, infoBeanListTotal);
        recyclerViewAddBankCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAddBankCard.setAdapter(bankCardRecordAdapter);

        bankCardRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List datas = adapter.getData();
                BankCardRecordData.InfoBean dataItem = (BankCardRecordData.InfoBean) datas.get(position);
                Intent intent = new Intent(CheckBankCardActivity.this, WithdrawActivity.class);
                intent.putExtra("dataItem", dataItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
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

    /**
     * Reloads on every return to this screen, for example after leaving card management, so
     * changes made there appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        MLog.e(TAG, "from onRestart");
        requestBankList();
    }

    @OnClick({R.id.linLeftBack, R.id.linRight, R.id.tvAddBank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.linRight:
                // With no cards loaded there is nothing to manage, so the tap is ignored.
                if (infoBeanListTotal == null || infoBeanListTotal.size() <= 0) {
                    return;
                }
                Intent intent = new Intent(this, ManagerBankCardActivity.class);
                intent.putParcelableArrayListExtra("managerBankDataList", infoBeanListTotal);
                startActivity(intent);
                break;
            case R.id.tvAddBank:
                Intent intent1 = new Intent();
                intent1.setClass(this, AddBankCardActivity.class);
                // Request code 32 is matched in onActivityResult to reload the list after a card
                // is added.
                startActivityForResult(intent1, 32);
                break;
        }
    }

    /**
     * Builds a fresh adapter over the given list, with the same pick-and-return click behaviour as
     * onCreate, and installs it. The bankCardRecordAdapter field then points at this new adapter.
     */
    private void initCollageList(List<BankCardRecordData.InfoBean> infoBeanList1) {
        bankCardRecordAdapter = new BankCardRecordAdapter(R.layout.item_add_bank_card, infoBeanList1);
        recyclerViewAddBankCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAddBankCard.setAdapter(bankCardRecordAdapter);

        bankCardRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List datas = adapter.getData();
                BankCardRecordData.InfoBean dataItem = (BankCardRecordData.InfoBean) datas.get(position);
                Intent intent = new Intent(CheckBankCardActivity.this, WithdrawActivity.class);
                intent.putExtra("dataItem", dataItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-card screen triggers a reload; a cancelled add
        // leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 32) {
            MLog.e(TAG, "from result");
            requestBankList();
        }
    }

    private void requestBankList() {
        // The loading dialog is dismissed in both callbacks, whether the request fails or a
        // response arrives.
        final Dialog dialog1 = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", uid);

        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Member.BankInfoLst", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog1.dismiss();
                MyUtils.showToast(CheckBankCardActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog1.dismiss();
                // The info payload is parsed before the code is checked; when the code is not 1,
                // nothing on screen changes.
                List<BankCardRecordData.InfoBean> infoBeanList1Ts = (List<BankCardRecordData.InfoBean>) GsonUtil.jsonToList(data.getInfoData(), BankCardRecordData.InfoBean.class);
                int code = data.getCode();
                if (code == 1) {
                    // An empty or missing result clears the shown cards and offers the add label
                    // again.
                    if (infoBeanList1Ts == null || infoBeanList1Ts.size() <= 0) {
                        infoBeanListTotal.clear();
                        bankCardRecordAdapter.notifyDataSetChanged();
                        tvAddBank.setVisibility(View.VISIBLE);
                    } else {
                        infoBeanListTotal.clear();
                        infoBeanListTotal.addAll(infoBeanList1Ts);
                        bankCardRecordAdapter.notifyDataSetChanged();
                        // Five cards is the limit for showing the add label: with 4 cards it stays
                        // visible, with 5 or 7 it is hidden.
                        if (infoBeanList1Ts.size() == 5 || infoBeanList1Ts.size() > 5) {
                            tvAddBank.setVisibility(View.GONE);
                        } else {
                            tvAddBank.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });

    }
}
