/*
 * Opens AffirmOrderActivity directly with the extras each caller passes, told apart by the "tag"
 * extra: "cart" with a back-end quote, "YmServiceDetail" for buy-now, and "CollageDetail" for a
 * group buy. The quote or buy-now data is fetched from the back end first and handed in as a bean,
 * so the screen's totals rest on the same data the back end will use. Each test submits and
 * follows on to OrderPayActivity, then checks what the back end recorded; the last test does this
 * for a user with no address.
 */
package com.ixrelin.taotaoshop.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AddressManageActivity;
import com.ixrelin.taotaoshop.activity.AffirmOrderActivity;
import com.ixrelin.taotaoshop.activity.OrderPayActivity;
import com.ixrelin.taotaoshop.bean.ConfirmCartInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PostBuyNow;
import com.ixrelin.taotaoshop.bean.PostBuyNowCollage;
import com.ixrelin.taotaoshop.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Confirming an order (AffirmOrderActivity) with the extras the cart, a goods page and a group buy pass. */
public class CartCheckoutTest extends CartBase {

    private static AffirmOrderActivity open(Intent intent) {
        return Robolectric.buildActivity(AffirmOrderActivity.class, intent).setup().get();
    }

    /**
     * Every caller passes tag and user id; the rest is added per case.
     */
    private static Intent intent(String tag, String uid) {
        return new Intent(RuntimeEnvironment.getApplication(), AffirmOrderActivity.class).putExtra("tag", tag).putExtra("user_id", uid);
    }

    @Test
    public void cartOrderTakesDefaultOrChosenAddressAndOneDeduction() throws Exception {
        String uid = newUser().getUid();
        // A new user has no peaches or coupons, so 20 peaches and 30.00 of coupons are seeded
        // before the quote is taken.
        seed(uid, "peach", "20");
        seed(uid, "coupon", "30.00");
        addAddress(uid, "默认甲", "1");
        addAddress(uid, "另一乙", "0");
        addToCart(uid, "1", "101");
        addToCart(uid, "3", "302");
        // Two cart lines of one unit each, hence goods_num "1,1".
        String cartIds = cartIds(uid);
        Data quote = post("Integral.ConfirmCartInfo", "user_id", uid, "cart_id", cartIds, "goods_num", "1,1", "delivery_money", "0.00");
        AffirmOrderActivity affirm = open(intent("cart", uid).putExtra("cart_id", cartIds).putExtra("goods_num", "1,1")
                .putExtra("delivery_money", "0.00")
                .putExtra("ConfirmCart", GsonUtil.GsonToBean(quote.getInfoData(), ConfirmCartInfoData.InfoBean.class)));
        waitUntil(() -> text(affirm, R.id.tv_consigner).equals("默认甲"));
        assertEquals("¥397.00", text(affirm, R.id.tv_totalmoney));
        // Only one deduction applies at a time: the coupon takes 397.00 to 367 (397 − 30), and
        // choosing peaches then drops the coupon for 377 (397 − 20). Deducted totals show no
        // decimals.
        click(affirm.findViewById(R.id.linDaiJinCheck));
        assertEquals("¥367", text(affirm, R.id.tv_totalmoney));
        click(affirm.findViewById(R.id.linTaoZiCheck));
        assertEquals("¥377", text(affirm, R.id.tv_totalmoney));

        // The address list opened for picking returns the chosen row as a result, which is passed
        // back by hand.
        click(affirm.findViewById(R.id.ll_select_address));
        AddressManageActivity manage = next(AddressManageActivity.class);
        ListView list = manage.findViewById(R.id.lv_address);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Position 1 is the non-default address.
        list.performItemClick(null, 1, 1);
        shadowOf(affirm).receiveResult(manage.getIntent(), shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("另一乙", text(affirm, R.id.tv_consigner));
        settle(300);
        // After the address change the coupon is picked again, bringing the total back to 367.
        click(affirm.findViewById(R.id.linDaiJinCheck));
        assertEquals("¥367", text(affirm, R.id.tv_totalmoney));

        click(affirm.findViewById(R.id.tv_submit_order));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderPayActivity pay = next(OrderPayActivity.class);
        // Order ids come back comma-joined; this cart yields two orders.
        String[] ids = pay.getIntent().getStringExtra("order_id").split(",");
        assertEquals(2, ids.length);
        double coupon = 0;
        for (String id : ids) {
            String order = post("Member.GetOrderInfo", "uid", uid, "order_id", id).getInfoData();
            assertTrue(order.contains("\"user_name\":\"另一乙\"") && order.contains("\"is_use_peach\":\"0\""));
            // The 30.00 coupon is spread over the orders, so the regex-extracted use_coupon_money
            // values must sum back to 30 and neither order may use peaches.
            coupon += Double.parseDouble(order.replaceAll(".*\"use_coupon_money\":\"([0-9.]+)\".*", "$1"));
        }
        assertEquals(30, coupon, 0.001);
        // Submitting empties the cart.
        assertEquals("[]", post("Integral.GetCartList", "user_id", uid).getInfoData());
    }

    @Test
    public void buyNowAndGroupBuyOrdersGoToTheirPayment() {
        String uid = newUser().getUid();
        addAddress(uid, "买家丙", "1");
        Data buy = post("Integral.PostBuyNow", "user_id", uid, "shop_id", "1", "goods_id", "2", "goods_num", "1", "sku_id", "201");
        AffirmOrderActivity now = open(intent("YmServiceDetail", uid).putExtra("shop_id", "1").putExtra("goods_id", "2")
                .putExtra("goods_num", 1).putExtra("sku_id", "201")
                .putExtra("PostBuyNow", GsonUtil.GsonToBean(buy.getInfoData(), PostBuyNow.InfoBean.class)));
        waitUntil(() -> text(now, R.id.tv_consigner).equals("买家丙"));
        // One unit of goods 2 totals 88.00, and buy-now hides both deduction sections.
        assertEquals("¥88.00", text(now, R.id.tv_totalmoney));
        assertEquals(View.GONE, now.findViewById(R.id.constDaiJinQua).getVisibility());
        assertEquals(View.GONE, now.findViewById(R.id.ll_selecttaozi).getVisibility());
        click(now.findViewById(R.id.tv_submit_order));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderPayActivity pay = next(OrderPayActivity.class);
        // The default 0 differs from the expected 1, so a missing extra fails; the group buy below
        // reverses this with default 1 and expected 0.
        assertEquals(1, pay.getIntent().getIntExtra("tag", 0));
        assertTrue(post("Member.GetOrderInfo", "uid", uid, "order_id", pay.getIntent().getStringExtra("order_id")).getInfoData()
                .contains("\"sum_money\":\"88.00\""));

        Data collage = post("Beauty.CollageBuyNow", "collage_goods_id", "2", "user_id", uid, "shop_id", "3", "goods_id", "4",
                "goods_num", "1", "sku_id", "401");
        AffirmOrderActivity group = open(intent("CollageDetail", uid).putExtra("collage_id", "").putExtra("collage_goods_id", "2")
                .putExtra("shop_id", "3").putExtra("goods_id", "4").putExtra("goods_num", 1).putExtra("sku_id", "401")
                .putExtra("PostBuyNow", GsonUtil.GsonToBean(collage.getInfoData(), PostBuyNowCollage.InfoBean.class)));
        waitUntil(() -> text(group, R.id.tv_consigner).equals("买家丙"));
        // This screen shows "¥199.0", while the pay screen below shows the same amount as
        // "¥199.00".
        assertEquals("¥199.0", text(group, R.id.tv_totalmoney));
        click(group.findViewById(R.id.tv_submit_order));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderPayActivity groupPay = next(OrderPayActivity.class);
        assertEquals(0, groupPay.getIntent().getIntExtra("tag", 1));
        waitUntil(() -> text(groupPay, R.id.tv_pay_money).equals("¥199.00"));
    }

    @Test
    public void withoutAnAddressTheScreenSaysSoAndTheBackEndRefusesADeliveredOrder() {
        String uid = newUser().getUid();
        // This user has no address.
        Data buy = post("Integral.PostBuyNow", "user_id", uid, "shop_id", "1", "goods_id", "5", "goods_num", "1", "sku_id", "501");
        AffirmOrderActivity now = open(intent("YmServiceDetail", uid).putExtra("shop_id", "1").putExtra("goods_id", "5")
                .putExtra("goods_num", 1).putExtra("sku_id", "501")
                .putExtra("PostBuyNow", GsonUtil.GsonToBean(buy.getInfoData(), PostBuyNow.InfoBean.class)));
        // The screen warns as soon as it finds no address, and the total still loads.
        waitUntil(() -> "请先添加收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("¥77.00", text(now, R.id.tv_totalmoney));
        // Submitting still goes to the back end, which refuses; no pay screen starts and no order
        // is recorded.
        click(now.findViewById(R.id.tv_submit_order));
        waitUntil(() -> "收货地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("[]", post("Member.GetOrderList", "uid", uid, "status", "0").getInfoData());
    }
}
