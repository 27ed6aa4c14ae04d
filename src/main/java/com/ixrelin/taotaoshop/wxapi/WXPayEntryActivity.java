/*
 * Receives the WeChat SDK's result for a payment started elsewhere in the app, records the outcome
 * on MyApplication and moves the user on. The result arrives in the launching intent, handled in
 * onCreate, or in a later intent, handled in onNewIntent. Both pass it to handleIntent, which
 * calls back onResp. For a payment response the activity shows a toast, stores the status, may
 * open a follow-up screen on success, and then finishes.
 */
package com.ixrelin.taotaoshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cdc.mlog.MLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.activity.MyOrderListActivity;
import com.ixrelin.taotaoshop.activity.PaySuccessActivity;
import com.ixrelin.taotaoshop.utils.Constants;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate with the app id; onNewIntent relies on onCreate having run first.
     */
    private IWXAPI api;
    private MyApplication app;
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this new intent instead of the launching
        // one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.e("errCode: " + resp.errCode + "\nerrStr: " + resp.errStr);
        // Only payment responses are handled; for any other type the activity stays open, since
        // finish() sits inside this branch.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            if (resp.errCode == -2) {//取消支付
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                app.setWxPayStatus(-2);
            } else if (resp.errCode == -1) {//支付失败
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                app.setWxPayStatus(-1);
            } else if (resp.errCode == 0) {//支付成功
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                app.setWxPayStatus(0);
                // Both refresh flags are set to 1, and only on success.
                app.setNeedRefreshOrderList(1);
                app.setNeedRefresh(1);
                // When both price and shop name are set, the success page shows them. Otherwise
                // the order list opens only if no shop entry is recorded; if one is recorded, no
                // screen starts and finish() returns to whatever lies below.
                if (!TextUtils.isEmpty(app.getPrice()) && app.getPrice() != null && !TextUtils.isEmpty(app.getShop_name()) && app.getShop_name() != null) {
                    Intent intent = new Intent(this, PaySuccessActivity.class);
                    intent.putExtra("price", app.getPrice());
                    intent.putExtra("shop_name", app.getShop_name());
                    startActivity(intent);
                } else if (TextUtils.isEmpty(app.getShopEntry()) || app.getShopEntry() == null) {
                    Intent intent = new Intent(this, MyOrderListActivity.class);
                    intent.putExtra("tag", app.getTag());
                    startActivity(intent);
                }
            }
            // Runs for every payment result, including codes other than -2, -1 and 0, which get no
            // toast and no stored status.
            finish();
        }
    }
}
