/*
 * Shared helpers for the cart tests. Each test registers a new user, puts addresses and cart lines
 * on the back end through post calls, and reads screens with small lookups. seed writes account
 * fields straight into the back end's user records by reflection, for values that no request sets.
 */
package com.ixrelin.taotaoshop.cart;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.bean.AddressData;
import com.ixrelin.taotaoshop.bean.CartList;
import com.ixrelin.taotaoshop.utils.GsonUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import standin.BackEnd;

/** A freshly registered user per test (own cart, addresses and orders), and small screen lookups. */
public abstract class CartBase extends AppTest {
    // seeds the account the way mall.json seeds its user: a fresh user starts with no peaches or coupons
    @SuppressWarnings("unchecked")
    static void seed(String uid, String field, String value) throws Exception {
        // Reaches the private mall() state of the backEnd inherited from AppTest and then its
        // users list. Every record whose uid matches gets the field; an unknown uid changes
        // nothing.
        Method mall = BackEnd.class.getDeclaredMethod("mall");
        mall.setAccessible(true);
        Object state = mall.invoke(backEnd);
        Field users = state.getClass().getDeclaredField("users");
        users.setAccessible(true);
        for (Map<String, Object> u : (List<Map<String, Object>>) users.get(state)) {
            if (uid.equals(u.get("uid"))) {
                u.put(field, value);
            }
        }
    }

    /**
     * Only consigner and default flag vary; phone, region codes and detail address are fixed.
     * Returns the new address id parsed from the response.
     */
    static String addAddress(String uid, String consigner, String isDefault) {
        return GsonUtil.GsonToBean(post("Member.PostAddAdress", "uid", uid, "consigner", consigner, "mobile", "13912345678",
                "province", "410000", "city", "411100", "district", "411102", "address", "人民路1号", "is_default", isDefault)
                .getInfoData(), AddressData.InfoBean.class).getId();
    }

    /**
     * Always one unit, with shop_id fixed at 1.
     */
    static void addToCart(String uid, String goodsId, String skuId) {
        post("Integral.PostAddCart", "user_id", uid, "goods_id", goodsId, "sku_id", skuId, "goods_num", "1", "shop_id", "1");
    }

    /**
     * Joins cart ids with commas in the order the back end lists shops and their lines; an empty
     * cart gives "".
     */
    static String cartIds(String uid) {
        StringBuilder ids = new StringBuilder();
        for (CartList.InfoBean shop : GsonUtil.jsonToList(post("Integral.GetCartList", "user_id", uid).getInfoData(), CartList.InfoBean.class)) {
            for (CartList.InfoBean.CartListBean item : shop.getCart_list()) {
                ids.append(ids.length() > 0 ? "," : "").append(item.getCart_id());
            }
        }
        return ids.toString();
    }

    /**
     * The flat position counts group headers and children together, and getChildAt sees only
     * laid-out rows, so this first waits until enough rows exist.
     */
    static View row(ExpandableListView list, int flatPosition) {
        waitUntil(() -> list.getChildCount() > flatPosition);
        return list.getChildAt(flatPosition);
    }

    /**
     * Accepts any root view, including a dialog's decor view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
