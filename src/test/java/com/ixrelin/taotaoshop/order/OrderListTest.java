/*
 * Exercises MyOrderListActivity across its status tabs and its group-buy list. Orders are created
 * and moved through their states with back-end calls: order, backEnd.ship, Integral.ConfirmOrder
 * and Member.PostEvaluate. The row buttons are then clicked and checked against both the shown
 * rows and Member.GetOrderInfo. Tabs are switched with select, which waits for the list's adapter
 * to be replaced before any rows are read.
 */
package com.ixrelin.taotaoshop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.MyEvaluationActivity;
import com.ixrelin.taotaoshop.activity.MyOrderListActivity;
import com.ixrelin.taotaoshop.activity.OrderPayActivity;
import com.ixrelin.taotaoshop.bean.PostCreateCollageOrderData;
import com.ixrelin.taotaoshop.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderListTest extends OrderTestBase {

    @Test
    public void ordersByTabArePaidAndReceived() {
        String id = order(false);
        String no = info(id).getOrder_no();
        MyOrderListActivity a = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_order_list);
        waitUntil(() -> row(list, no) != null);
        assertTrue(text(row(list, no)).contains("待付款"));
        TabLayout tabs = a.findViewById(R.id.tab_my_order);
        // An unpaid order must be missing under tab 2 and present under tab 1.
        select(tabs, 2, list);
        assertNull(row(list, no));
        select(tabs, 1, list);
        // On an unpaid row, tv_buy_again opens OrderPayActivity. Paying there finishes that screen
        // and moves order_status to 1.
        click(row(list, no).findViewById(R.id.tv_buy_again));
        OrderPayActivity pay = next(OrderPayActivity.class);
        waitUntil(() -> screenText(pay).contains("¥77.00"));
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(pay::isFinishing);
        assertEquals("1", info(id).getOrder_status());

        // Once shipped, the order is listed under tab 3 as 待收货. The same tv_buy_again button now
        // confirms receipt: status becomes 3 and the review screen opens.
        backEnd.ship(id);
        select(tabs, 3, list);
        assertTrue(text(row(list, no)).contains("待收货"));
        click(row(list, no).findViewById(R.id.tv_buy_again));
        waitUntil(() -> "3".equals(info(id).getOrder_status()) && text(row(list, no)).contains("已收货"));
        next(MyEvaluationActivity.class);
    }

    @Test
    public void completedOrderIsBoughtAgainAndDeleted() {
        String id = order(true);
        backEnd.ship(id);
        // The order is confirmed and reviewed through the back end, so it reaches tab 4 as 已完成
        // without any UI steps.
        post("Integral.ConfirmOrder", "user_id", uid, "order_id", id);
        post("Member.PostEvaluate", "uid", uid, "order_id", id, "order_goods_id", info(id).getItem().get(0).getOrder_goods_id(),
                "scores", "5", "content", "好用");
        String no = info(id).getOrder_no();
        MyOrderListActivity a = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_order_list);
        waitUntil(() -> row(list, no) != null);
        select(a.findViewById(R.id.tab_my_order), 4, list);
        assertTrue(text(row(list, no)).contains("已完成"));
        // On a completed order, tv_buy_again adds the goods to the cart and starts MainActivity
        // with flag MyOrderList.
        click(row(list, no).findViewById(R.id.tv_buy_again));
        waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("MyOrderList", main.getStringExtra("flag"));
        // The cart entry for goods 5 is found in the raw cart JSON and deleted, removing what this
        // click added to the logged-in user's cart.
        Matcher cart = Pattern.compile("\"cart_id\":\"(\\d+)\",\"goods_id\":\"5\"")
                .matcher(post("Integral.GetCartList", "user_id", uid).getInfoData());
        assertTrue(cart.find());
        post("Integral.DelCart", "user_id", uid, "cart_id", cart.group(1));

        // Deleting the order removes its row, and the back end then answers 订单不存在 for that id.
        click(row(list, no).findViewById(R.id.tv_delete_order));
        waitUntil(() -> row(list, no) == null);
        assertEquals("订单不存在", post("Member.GetOrderInfo", "uid", uid, "order_id", id).getMsg());
    }

    @Test
    public void groupBuyOrdersShowTheirGroupAndPay() {
        // The group-buy order is made directly through Beauty.CollageCreateOrder with an empty
        // collage_id. Its id comes back as collage_order_id, not order_id.
        String id = GsonUtil.GsonToBean(post("Beauty.CollageCreateOrder", "collage_id", "", "collage_goods_id", "1", "user_id", uid,
                "goods_id", "1", "sku_id", "101", "goods_num", "1", "address_id", addressId, "is_use_peach", "0",
                "is_use_coupon", "0").getInfoData(), PostCreateCollageOrderData.InfoBean.class).getCollage_order_id();
        String no = info(id).getOrder_no();
        MyOrderListActivity a = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        // toolbar_right switches the screen to the group-buy list, lv_collage_order_list.
        click(a.findViewById(R.id.toolbar_right));
        ListView list = a.findViewById(R.id.lv_collage_order_list);
        waitUntil(() -> row(list, no) != null);
        assertTrue(text(row(list, no)).matches("(?s).*拼团中.*2人成团.*¥158.00.*"));
        click(row(list, no).findViewById(R.id.tv_go_pay));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("order_id"));
        // The default passed here is 1, so reading 0 shows that the screen itself put tag 0.
        assertEquals(0, pay.getIntExtra("tag", 1));
        // The unpaid group order is closed with type 1 once the checks are done.
        post("Member.PostCloseOrder", "order_id", id, "uid", uid, "type", "1");
    }

    /**
     * Selects a tab, then waits until the list holds a different adapter object (compared by
     * identity) so no rows from the previous tab are read. A tab that reuses the same adapter
     * would leave the wait unmet. It then settles for 100 before returning.
     */
    static void select(TabLayout tabs, int tab, ListView list) {
        ListAdapter before = list.getAdapter();
        tabs.getTabAt(tab).select();
        waitUntil(() -> list.getAdapter() != before);
        settle(100);
    }
}
