/*
 * Shows the amount and shop name passed in the "price" and "shop_name" intent extras after a scan
 * payment, and closes on the finish button or the toolbar back button.
 */
package com.ixrelin.taotaoshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrelin.taotaoshop.R;

/**
 * 扫码买单支付成功
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        toolbar((Toolbar) findViewById(R.id.toolbar), "支付成功", R.mipmap.left);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + getIntent().getStringExtra("price"));
        ((TextView) findViewById(R.id.tv_shop_name)).setText(getIntent().getStringExtra("shop_name"));
        // A missing price extra shows as "¥null" just above, because string concatenation renders
        // null as text. Finishing sets no result for the caller.
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }
}
