/*
 * Lets the user pay a shop whose QR code was scanned. The scanned text arrives as the "url" extra,
 * and getShop resolves it to a shop and shows the shop's name and logo. The pay button checks the
 * shop, the amount and the method, then posts them to create a payment order. Only WeChat goes
 * ahead: its prepay response goes to OrderPayActivity.wxPay, and onResume closes the screen once
 * MyApplication reports status 0. The shared map is cleared before each request.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.Shop;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyListView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 扫码买单：扫描商家店铺二维码后向商家付款
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scan_iv_icon)
    ImageView scanIvIcon;
    @BindView(R.id.scan_tv_to)
    TextView scanTvTo;
    @BindView(R.id.scan_et_money)
    EditText scanEtMoney;
    @BindView(R.id.scan_iv_wxpay)
    ImageView scanIvWxpay;
    @BindView(R.id.scan_iv_alipay)
    ImageView scanIvAlipay;
    @BindView(R.id.scan_tv_pay)
    TextView scanTvPay;
    @BindView(R.id.lv_pay_type)
    MyListView lvPayType;
    @BindView(R.id.iv_txm)
    ImageView ivTxm;
    @BindView(R.id.ll_txm)
    LinearLayout llTxm;

    private String uid;
    /**
     * Null until getShop succeeds. Paying is refused while it is null, so a failed or pending
     * lookup blocks payment.
     */
    private Shop.InfoBean shop;
    /**
     * Defaults to WeChat, so paying without tapping a method uses it.
     */
    private String payType = "wx";
    /**
     * True only after wxPay handed a request to WeChat.
     */
    private boolean wxPaying;
    private MyApplication app;
    private Map map = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        toolbar(toolbar, "付款", R.mipmap.left);
        app = getApplicationContext();
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        getShop(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes only after a WeChat request was sent and the status read back is 0. Unlike
        // OrderPayActivity, it sets no result.
        if (wxPaying && app.getWxPayStatus() == 0) {
            finish();
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    private void getShop(String url) {
        map.clear();
        map.put("uid", uid);
        map.put("url", url);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(Constants.POST_SCAN_CODE, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ScanActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // The info payload is parsed as a single shop.
                    shop = GsonUtil.GsonToBean(data.getInfoData(), Shop.InfoBean.class);
                    scanTvTo.setText("付款给" + shop.getShop_name());
                    // Appending "" turns a null logo into the text "null" rather than passing null
                    // to Glide.
                    Glide.with(ScanActivity.this).load(shop.getShop_logo() + "").into(scanIvIcon);
                } else {
                    MyUtils.showToast(ScanActivity.this, data.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.scan_iv_wxpay, R.id.scan_iv_alipay, R.id.scan_tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_iv_wxpay:
                payType = "wx";
                // Each tap sets both icons, xuanzhong on the chosen method and weixuan on the
                // other, so only one shows as chosen.
                scanIvWxpay.setImageResource(R.mipmap.xuanzhong);
                scanIvAlipay.setImageResource(R.mipmap.weixuan);
                break;
            case R.id.scan_iv_alipay:
                payType = "zfb";
                scanIvWxpay.setImageResource(R.mipmap.weixuan);
                scanIvAlipay.setImageResource(R.mipmap.xuanzhong);
                break;
            case R.id.scan_tv_pay:
                final String money = scanEtMoney.getText().toString().trim();
                if (shop == null) {
                    MyUtils.showToast(this, "无效的商家二维码");
                    return;
                }
                // Accepts plain decimals only. "12" and "0.5" pass; ".5", "5." and "-3" fail the
                // pattern, which needs digits before any dot and at least one after it; "0" and
                // "0.00" match but fail the greater-than-zero check.
                if (!money.matches("\\d+(\\.\\d+)?") || Double.parseDouble(money) <= 0) {
                    MyUtils.showToast(this, "请输入付款金额");
                    return;
                }
                // Alipay is refused only after validation, so the user sees amount errors first.
                if ("zfb".equals(payType)) {
                    MyUtils.showToast(this, "暂不支持支付宝支付");
                    return;
                }
                map.clear();
                map.put("uid", uid);
                map.put("shop_id", shop.getShop_id());
                // Sent as the trimmed text, not the parsed number, so "12.50" reaches the server
                // unchanged.
                map.put("money", money);
                map.put("pay_type", payType);
                final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在支付...");
                OKHttp3Util.postAsyn(Constants.GETBYPAYORDER, map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        MyUtils.showToast(ScanActivity.this, "网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        if (data.getCode() == 1) {
                            // The amount and shop name are stored in MyApplication before WeChat
                            // opens; OrderPayActivity nulls these same fields for order payments.
                            app.setPrice(money);
                            app.setShop_name(shop.getShop_name());
                            wxPaying = OrderPayActivity.wxPay(ScanActivity.this, data.getInfoData());
                        } else {
                            MyUtils.showToast(ScanActivity.this, data.getMsg());
                        }
                    }
                });
                break;
        }
    }
}
