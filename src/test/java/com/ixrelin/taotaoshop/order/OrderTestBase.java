package com.ixrelin.taotaoshop.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.OrderInfoData;
import com.ixrelin.taotaoshop.bean.PostCreateOrderData;
import com.ixrelin.taotaoshop.utils.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

/** Logs the seeded user in and makes orders of a courier-sent goods the way checkout and payment do. */
abstract class OrderTestBase extends AppTest {
    static String addressId;
    String uid;

    @Before
    public void logInUser() throws JSONException {
        uid = logIn().getUid();
        if (addressId == null || post("Member.GetAddressInfo", "uid", uid, "id", addressId).getCode() != 1) {
            Data a = post("Member.PostAddAdress", "uid", uid, "consigner", "张三", "mobile", "13800000000",
                    "province", "410000", "city", "411100", "district", "411102", "address", "人民路1号", "is_default", "0");
            addressId = new JSONObject(a.getInfoData()).getString("id");
        }
    }

    /** Runs what the last click left queued: ButterKnife takes no click until its re-enabling runs. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buys one box of goods 5 now (as AffirmOrderActivity does); pays it by balance (as OrderPayActivity does) when asked. */
    String order(boolean paid) {
        Data d = post("Integral.PostCreateOrderByNow", "user_id", uid, "goods_id", "5", "sku_id", "501", "goods_num", "1",
                "seckill_id", "", "address_id", addressId, "buyer_message", "", "is_use_peach", "0", "peach_num", "0",
                "delivery_money", "8.00", "is_use_coupon", "0");
        String id = GsonUtil.jsonToList(d.getInfoData(), PostCreateOrderData.InfoBean.class).get(0).getOrder_id();
        if (paid) {
            post("Integral.OrderPay", "user_id", uid, "order_id", id, "pay_type", "balance");
        }
        return id;
    }

    OrderInfoData.InfoBean info(String orderId) {
        return GsonUtil.GsonToBean(post("Member.GetOrderInfo", "uid", uid, "order_id", orderId).getInfoData(), OrderInfoData.InfoBean.class);
    }

    /** The shown row of the list whose texts contain the given text, or null. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
