/*
 * Shows one bank card's holder name, bank name, card number and opening bank. All four values come
 * from the InfoBean that the bank card list passes in the intent under "dataItem". The screen
 * makes no request of its own, and the back area simply finishes it.
 */
package com.ixrelin.taotaoshop.authentication;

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

/**银行卡信息明细*/
public class BankCardDetailActivity extends BaseActivity {
    private static final String TAG = "BankCardDetailActivity";

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.editTextBankNum)
    EditText editTextBankNum;
    @BindView(R.id.editTextBankAddress)
    EditText editTextBankAddress;

    private BankCardRecordData.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        // Runs after ButterKnife.bind, so the views filled below already exist; the key must match
        // the one the list screen uses.
        infoBean = getIntent().getParcelableExtra("dataItem");

        tvName.setText(infoBean.getReal_name());
        editTextBankNum.setText(infoBean.getBank_no());
        tvBankName.setText(infoBean.getBank_name());
        editTextBankAddress.setText(infoBean.getOpen_bank());
    }

    @OnClick({R.id.linLeftBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
        }
    }
}
