/*
 * Shows the user's real name, ID card number and verification state from the InfoBean passed in
 * the intent under "idCardDetail". The status field decides the text shown: "0" gives the
 * under-review message and "1" gives the verified message.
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
import com.ixrelin.taotaoshop.bean.WalletCheckInfoData;

/**身份证信息明细*/
public class IdCardDetailActivity extends BaseActivity {
    private static final String TAG = "IdCardDetailActivity";

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.editTextIdCard)
    EditText editTextIdCard;
    @BindView(R.id.tvAuthStatus)
    TextView tvAuthStatus;

    private WalletCheckInfoData.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();

        // The key must match the one used by the screen that starts this activity, or no bean is
        // found here.
        infoBean = getIntent().getParcelableExtra("idCardDetail");

        tvName.setText(infoBean.getReal_name());
        editTextIdCard.setText(infoBean.getIdcard_no());
        // Only "0" and "1" change the status view; any other value leaves whatever text the layout
        // gives tvAuthStatus.
        String status = infoBean.getStatus();
        if (status.equals("0")) {
            tvAuthStatus.setText("审核中");
        } else if (status.equals("1")) {
            tvAuthStatus.setText("实名认证已通过");
        }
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
