/*
 * Shows one saved bank card for editing. onCreate binds the views, reads the signed-in user's uid
 * and real name from shared preferences, then fills the holder name, card number, bank name and
 * opening branch from the card passed in the launching intent. Tapping the back row closes the
 * screen.
 */
package com.ixrelin.taotaoshop.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.BankCardRecordData;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangeBankCardActivity extends BaseActivity {

    private static final String TAG = "ChangeBankCardActivity";

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.editTextBankNum)
    EditText editTextBankNum;
    @BindView(R.id.editTextBankAddress)
    EditText editTextBankAddress;

    /**
     * Parameter map and card fields for this screen; in the code here, onCreate sets only uid,
     * name and infoBean.
     */
    private Map map = new HashMap();
    private String name;
    private String uid;
    private String openAccountName;//开户名
    private String bankName;//银行名称
    private String bankCode;//银行编号
    private String bankNum;//银行卡号
    private BankCardRecordData.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bank_card);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        name = sp.getRealName();

        // The card arrives as a Parcelable extra under "changeBankCardItemData". The holder name
        // shown is the card's own real name, not the one read from preferences.
        infoBean = getIntent().getParcelableExtra("changeBankCardItemData");
        tvName.setText(infoBean.getReal_name());
        editTextBankNum.setText(infoBean.getBank_no());
        tvBankName.setText(infoBean.getBank_name());
        editTextBankAddress.setText(infoBean.getOpen_bank());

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
     * One handler serves all three bound ids; it compares the view id and finishes the activity
     * for the back row.
     */
    @OnClick({R.id.linLeftBack, R.id.superBtnAddBank, R.id.relBelongs})
    public void onClick(View view) {
        if (view.getId() == R.id.linLeftBack) {
            finish();
        }
    }
}
