/*
 * Collects the merchant sign-up deposit for an order whose number and amount arrive as intent
 * extras. Two check views act as a choice between WeChat and Alipay: each tap sets one and clears
 * the other, and WeChat is selected at start. Paying with Alipay only shows a toast. Paying with
 * WeChat posts the order to SHOP_ENTRY_PAY, records the order in MyApplication, and hands the
 * response to OrderPayActivity.wxPay. When the user comes back, onResume closes the screen if a
 * WeChat payment was launched and the app's wxPayStatus reads 0.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.ImageViewState;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 商家入驻保证金支付
 */
public class MerchantEntryPayActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.constPayWetChat)
    ConstraintLayout constPayWetChat;
    @BindView(R.id.ivWeChatCheck)
    ImageViewState ivWeChatCheck;
    @BindView(R.id.constPayAliPay)
    ConstraintLayout constPayAliPay;
    @BindView(R.id.ivAliPayCheck)
    ImageViewState ivAliPayCheck;
    @BindView(R.id.tvOrderPay)
    TextView tvOrderPay;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;

    /**
     * Taken from the "orderNo" extra; it is both shown on screen and sent as out_trade_no.
     */
    private String orderNo;
    /**
     * False until wxPay returns true, so the first onResume after onCreate cannot finish the
     * screen even though wxPayStatus starts at 0.
     */
    private boolean wxPaying;
    private MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_entry_pay);
        ButterKnife.bind(this);
        toolbar(toolbar, "支付保证金", R.mipmap.left);
        app = getApplicationContext();
        orderNo = getIntent().getStringExtra("orderNo");
        tvOrderNo.setText(orderNo);
        // The amount is shown as the extra's text plus the unit; a missing extra displays as
        // "null元".
        tvPayMoney.setText(getIntent().getStringExtra("payMoney") + "元");
        // WeChat is preselected, so a pay tap before any choice goes down the WeChat path.
        ivWeChatCheck.setChecked(true);
        ivAliPayCheck.setChecked(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions are required: a launched payment and a status of 0. Any other status
        // leaves the screen open so the user can try again.
        if (wxPaying && app.getWxPayStatus() == 0) {
            finish();
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @OnClick({R.id.constPayWetChat, R.id.constPayAliPay, R.id.tvOrderPay})
    public void onClick(View view) {
        // Each choice branch sets both check views, so exactly one stays checked at all times.
        switch (view.getId()) {
            case R.id.constPayWetChat:
                ivWeChatCheck.setChecked(true);
                ivAliPayCheck.setChecked(false);
                break;
            case R.id.constPayAliPay:
                ivWeChatCheck.setChecked(false);
                ivAliPayCheck.setChecked(true);
                break;
            case R.id.tvOrderPay:
                // The choice is read from the check state, not stored separately.
                if (ivAliPayCheck.isChecked()) {
                    MyUtils.showToast(this, "暂不支持支付宝支付");
                } else {
                    pay();
                }
                break;
        }
    }

    private void pay() {
        Map map = new HashMap();
        // Assumes a stored user is present; getUid is called on the result without a null check.
        map.put("uid", new SharedPreferencesUtil(this).getUser().getUid());
        map.put("out_trade_no", orderNo);
        // Always "wx", because pay() runs only when Alipay is not checked.
        map.put("pay_type", "wx");
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在支付...");
        OKHttp3Util.postAsyn(Constants.SHOP_ENTRY_PAY, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MerchantEntryPayActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                // Dismissed before the code check, so a failure code also closes the dialog.
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // Clears values left in the shared app state by any earlier payment, then
                    // records this order as the shop-entry payment before WeChat pay starts.
                    app.setPrice(null);
                    app.setShop_name(null);
                    app.setShopEntry(orderNo);
                    // The boolean that wxPay returns is stored; only a true result arms the close
                    // check in onResume.
                    wxPaying = OrderPayActivity.wxPay(MerchantEntryPayActivity.this, data.getInfoData());
                } else {
                    // On a failure code wxPaying keeps its old value, so a later resume behaves as
                    // it did before this attempt.
                    MyUtils.showToast(MerchantEntryPayActivity.this, data.getMsg());
                }
            }
        });
    }
}
