/*
 * Shows the partner account-security screen with a title bar that sits below the status bar; its
 * only action is the back button, which closes the screen.
 */
package com.ixrelin.taotaoshop.partner;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;

/**
 * 合伙人账号安全
 */
public class PartnerAccountSecurityActivity extends BaseActivity {

    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_account_security);
        // Binding must come after setContentView, because ButterKnife looks up linLeftBack in the
        // inflated layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
    }

    @OnClick(R.id.linLeftBack)
    public void onClick(View view) {
        finish();
    }
}
