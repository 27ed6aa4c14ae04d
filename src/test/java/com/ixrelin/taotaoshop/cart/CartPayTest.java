/*
 * Pays orders on OrderPayActivity, opened with the extras a confirmed buy-now order would pass,
 * and replays WeChat's payment answers into WXPayEntryActivity. Each order is one unit of goods 2
 * at 88.00, so the balance checks are plain arithmetic. Pay type rows are balance at 0, WeChat at
 * 1 and Alipay at 2. The order's status is read back from the back end: "2" once paid and "0"
 * while unpaid. The WeChat test shares tag, price and shop name with the entry activity through
 * the application object.
 */
package com.ixrelin.taotaoshop.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MyOrderListActivity;
import com.ixrelin.taotaoshop.activity.OrderPayActivity;
import com.ixrelin.taotaoshop.activity.PaySuccessActivity;
import com.ixrelin.taotaoshop.bean.PostCreateOrderData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an order (OrderPayActivity) as AffirmOrderActivity opens it, and WeChat's answer (WXPayEntryActivity). */
public class CartPayTest extends CartBase {

    /**
     * Creates a new default address and a buy-now order on it, and takes the first order id from
     * the response.
     */
    private static String order(String uid) {
        String info = post("Integral.PostCreateOrderByNow", "user_id", uid, "goods_id", "2", "sku_id", "201", "goods_num", "1",
                "address_id", addAddress(uid, "付款人", "1")).getInfoData();
        return GsonUtil.jsonToList(info, PostCreateOrderData.InfoBean.class).get(0).getOrder_id();
    }

    /**
     * Waiting for the amount ensures the order has loaded before any payment is tried.
     */
    private static OrderPayActivity openPay(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("order_id", orderId).putExtra("type", 0).putExtra("tag", 1);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        waitUntil(() -> text(pay, R.id.tv_pay_money).equals("¥88.00"));
        return pay;
    }

    private static String status(String uid, String orderId) {
        // Keeps only order_status, allowing a minus sign; without a match the whole JSON comes
        // back and comparisons fail.
        return post("Member.GetOrderInfo", "uid", uid, "order_id", orderId).getInfoData().replaceAll(".*\"order_status\":\"(-?\\d+)\".*", "$1");
    }

    /**
     * Ticks the check icon on a freshly inflated row, then presses pay.
     */
    private static void payWith(OrderPayActivity pay, int row) {
        ListView types = pay.findViewById(R.id.lv_pay_type);
        types.getAdapter().getView(row, null, types).findViewById(R.id.item_pay_way_iv_check).performClick();
        click(pay.findViewById(R.id.tv_pay));
    }

    @Test
    public void balancePaySettlesTheOrder() throws Exception {
        String uid = newUser().getUid();
        // 100.00 less the 88.00 order leaves the 12.00 checked below.
        seed(uid, "balance", "100.00");
        String orderId = order(uid);
        OrderPayActivity pay = openPay(orderId);
        assertEquals(3, ((ListView) pay.findViewById(R.id.lv_pay_type)).getAdapter().getCount());
        // With no row ticked, balance is the pay type used.
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post("Member.GetOrderInfo", "uid", uid, "order_id", orderId).getInfoData().contains("\"payment_type\":\"余额支付\""));
        assertEquals("2", status(uid, orderId));
        assertTrue(post("Member.GetMemberInfo", "uid", uid).getInfoData().contains("\"balance\":\"12.00\""));
    }

    @Test
    public void shortBalanceWeChatAndAlipayLeaveTheOrderUnpaid() {
        String uid = newUser().getUid();
        String orderId = order(uid);
        OrderPayActivity pay = openPay(orderId);
        // A new user has no balance.
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        payWith(pay, 1);
        // With no WeChat app installed, the SDK cannot be called.
        waitUntil(() -> "无法调起微信支付，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
        payWith(pay, 2);
        // Refused at once, so no wait is needed.
        assertEquals("暂不支持支付宝支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("0", status(uid, orderId));
    }

    private static WXPayEntryActivity answer(int errCode) {
        // Builds a payment response bundle in WeChat's form and delivers it through MMessageActV2
        // to this app's entry activity, as the WeChat app would.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return next(WXPayEntryActivity.class);
    }

    @Test
    public void weChatAnswersReachWXPayEntryActivity() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Tag 1 is carried into the order list started after a success.
        app.setTag(1);
        WXPayEntryActivity cancelled = answer(-2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(-2, app.getWxPayStatus());
        assertTrue(cancelled.isFinishing());
        // A success with no price set opens the order list with tag 1.
        answer(0);
        assertEquals(0, app.getWxPayStatus());
        Intent orders = shadowOf(app).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("tag", 0));
        // Once price and shop name are set, the same success opens PaySuccessActivity showing
        // them.
        app.setPrice("10.00");
        app.setShop_name("丽人美妆馆");
        answer(0);
        PaySuccessActivity success = next(PaySuccessActivity.class);
        assertEquals("¥10.00", text(success, R.id.tv_price));
        assertEquals("丽人美妆馆", text(success, R.id.tv_shop_name));
    }
}
