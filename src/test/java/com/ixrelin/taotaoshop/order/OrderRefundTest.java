/*
 * Tests the return-and-refund flow on paid orders. The first test goes from the detail's tv_tuihuo
 * button through ExchangeActivity, then enters a courier number in ExchangeDetailActivity until
 * the refund succeeds. The second checks ExchangeActivity's form messages in order: way, then
 * reason, then amount, then cap. pick chooses lines in the form's popups, and balance reads the
 * user's balance so each refund of 69 can be checked.
 */
package com.ixrelin.taotaoshop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.ExchangeActivity;
import com.ixrelin.taotaoshop.activity.ExchangeDetailActivity;
import com.ixrelin.taotaoshop.activity.OrderDetailsActivity;
import com.ixrelin.taotaoshop.bean.OrderInfoData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OrderRefundTest extends OrderTestBase {

    @Test
    public void returnIsRequestedAndItsCourierEntered() {
        String id = order(true);
        backEnd.ship(id);
        // The balance is taken before the request so the credit of 69 can be checked at the end.
        double balance = balance();
        ActivityController<OrderDetailsActivity> c = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderid", id)).setup();
        OrderDetailsActivity a = c.get();
        ListView items = a.findViewById(R.id.lv_order_details_shop_list);
        waitUntil(() -> items.getChildCount() > 0);
        click(items.getChildAt(0).findViewById(R.id.tv_tuihuo));
        ExchangeActivity x = next(ExchangeActivity.class);
        // The 69.00 cap equals the 77.00 total less the 8.00 delivery_money that order() sends.
        waitUntil(() -> screenText(x).contains("说明：本次最多可退款69.00元"));
        pick(x, R.id.exchange_rl1, 1);
        pick(x, R.id.exchange_rl2, 0);
        ((EditText) x.findViewById(R.id.et_refund_money)).setText("69");
        click(x.findViewById(R.id.tv_submit));
        waitUntil(x::isFinishing);
        OrderInfoData.InfoBean.ItemBean item = info(id).getItem().get(0);
        assertEquals("3", item.getGoods_status());
        assertEquals("-1", info(id).getOrder_status());

        // Pausing and resuming the detail screen is what brings tv_see_tuihuo onto the item row.
        c.pause().resume();
        waitUntil(() -> items.getChildCount() > 0 && items.getChildAt(0).findViewById(R.id.tv_see_tuihuo).isShown());
        click(items.getChildAt(0).findViewById(R.id.tv_see_tuihuo));
        ExchangeDetailActivity d = next(ExchangeDetailActivity.class);
        waitUntil(() -> screenText(d).contains("商家已同意，请寄回商品"));
        assertTrue(screenText(d).matches("(?s).*退货退款.*拍错了/不想要了.*¥69.00.*"));
        // Confirming with an empty courier number is refused with a toast.
        click(d.findViewById(R.id.exchange_detail_tv_sure));
        assertEquals("请输入您的快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.exchange_detail_et_num)).setText("SF1234567");
        click(d.findViewById(R.id.exchange_detail_tv_sure));
        waitUntil(() -> screenText(d).contains("退款成功"));
        // The balance rises by the refunded 69 only after the courier number is sent. The 0.001
        // delta absorbs double rounding.
        assertEquals(balance + 69, balance(), 0.001);
    }

    @Test
    public void refundFormChecksWayReasonAndAmount() {
        String id = order(true);
        // The form is built directly with type 0 and the order's goods id, not reached through the
        // detail screen.
        ExchangeActivity x = Robolectric.buildActivity(ExchangeActivity.class, new Intent().putExtra("type", 0)
                .putExtra("order_id", id).putExtra("order_goods_id", info(id).getItem().get(0).getOrder_goods_id())).setup().get();
        waitUntil(() -> screenText(x).contains("玻尿酸补水面膜10片"));
        click(x.findViewById(R.id.tv_submit));
        assertEquals("请选择处理方式！", ShadowToast.getTextOfLatestToast());
        pick(x, R.id.exchange_rl1, 0);
        click(x.findViewById(R.id.tv_submit));
        assertEquals("请选择退款理由！", ShadowToast.getTextOfLatestToast());
        pick(x, R.id.exchange_rl2, 1);
        click(x.findViewById(R.id.tv_submit));
        assertEquals("请输入退款金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) x.findViewById(R.id.et_refund_money)).setText("70");
        click(x.findViewById(R.id.tv_submit));
        // 70 is above the 69.00 cap, so only the cap message remains to be shown.
        waitUntil(() -> "退款金额不能超过69.00元".equals(ShadowToast.getTextOfLatestToast()));

        double balance = balance();
        ((EditText) x.findViewById(R.id.et_refund_money)).setText("69");
        // On a paid order that has not shipped, 69 is refunded at once: the balance rises and the
        // detail shows 退款成功 with the refund block hidden.
        click(x.findViewById(R.id.tv_submit));
        waitUntil(x::isFinishing);
        assertEquals(balance + 69, balance(), 0.001);
        ExchangeDetailActivity d = Robolectric.buildActivity(ExchangeDetailActivity.class, new Intent().putExtra("type", 0)
                .putExtra("order_goods_id", info(id).getItem().get(0).getOrder_goods_id())).setup().get();
        waitUntil(() -> screenText(d).contains("退款成功"));
        assertTrue(!d.findViewById(R.id.exchange_detail_ll_refund).isShown());
    }

    /** Opens the popup behind the row and picks the given line of it. */
    static void pick(ExchangeActivity x, int rowId, int line) {
        // Clicking the row opens its popup, and the application's latest popup is taken.
        // performItemClick with a null view and line as both position and id runs the popup list's
        // item listener.
        click(x.findViewById(rowId));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = pop.getContentView().findViewById(R.id.exchange_deal_way_lv);
        lv.performItemClick(null, line, line);
    }

    static double balance() {
        // Each call reads the balance from a new logIn, so it sees the current value.
        return Double.parseDouble(logIn().getBalance());
    }
}
