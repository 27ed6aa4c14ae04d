/*
 * Takes one paid, shipped order through OrderDetailsActivity. The detail text must show status,
 * consignee, address, goods and the 77.00 total. The item's tv_go_pay button opens tracking in
 * LogisticsDetailsActivity, and tv_sure_shouhuo confirms receipt. After receipt the back end
 * reports order_status 3 and the item row offers tv_go_comment.
 */
package com.ixrelin.taotaoshop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.LogisticsDetailsActivity;
import com.ixrelin.taotaoshop.activity.MyEvaluationActivity;
import com.ixrelin.taotaoshop.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderDetailTest extends OrderTestBase {

    @Test
    public void shippedOrderShowsItsTrackingAndIsReceived() {
        String id = order(true);
        backEnd.ship(id);
        String no = info(id).getOrder_no();
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderid", id)).setup().get();
        waitUntil(() -> screenText(a).contains(no));
        // (?s) lets .* run across line breaks, so the parts only need to appear in this order.
        assertTrue(screenText(a).matches("(?s).*待收货.*张三.*河南省漯河市源汇区人民路1号.*玻尿酸补水面膜10片.*¥77.00.*"));
        assertFalse(a.findViewById(R.id.tv_pay_now).isShown());
        ListView items = a.findViewById(R.id.lv_order_details_shop_list);
        waitUntil(() -> items.getChildCount() > 0);
        // On a shipped order the item's tv_go_pay button leads to tracking, not to payment.
        click(items.getChildAt(0).findViewById(R.id.tv_go_pay));
        LogisticsDetailsActivity track = next(LogisticsDetailsActivity.class);
        waitUntil(() -> screenText(track).contains("顺丰速运"));
        assertTrue(screenText(track).contains("商家已发货，顺丰速运揽收"));

        click(a.findViewById(R.id.tv_sure_shouhuo));
        waitUntil(() -> screenText(a).contains("已收货"));
        // Confirming receipt also opens the review screen.
        next(MyEvaluationActivity.class);
        assertEquals("3", info(id).getOrder_status());
        assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.tv_go_comment).getVisibility());
    }
}
