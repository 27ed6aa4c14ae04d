/*
 * Covers the points mall tab on the main screen, a shop's home page and the points goods page:
 * what each lists, which screen each tap opens, and the order and cart paths behind the buy and
 * cart buttons. Screens are built with Robolectric and their loads are awaited with waitUntil.
 * Direct post calls then check the server state each UI action should change, such as favourites,
 * orders and the cart. CollageTest also uses the static address helper, so its order screens have
 * a default address to show.
 */
package com.ixrelin.taotaoshop.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AffirmOrderActivity;
import com.ixrelin.taotaoshop.activity.IntegralGoodsDetailActivity;
import com.ixrelin.taotaoshop.activity.IntegralShopListActivity;
import com.ixrelin.taotaoshop.activity.LoginActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.OrderPayActivity;
import com.ixrelin.taotaoshop.activity.SearchActivity;
import com.ixrelin.taotaoshop.activity.ShopActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PointsMallTest extends AppTest {

    // ButterKnife ignores a click until the main looper has run the re-enable it posted after the last one
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a default address only when the server reports none (code other than 1), so calling it
     * for the same user in every test does not pile up addresses. Order screens are then waited on
     * until its text, 人民路1号, shows.
     */
    static void address(String uid) {
        if (post("Integral.GetUserDefaultAddress", "user_id", uid).getCode() != 1) {
            post("Member.PostAddAdress", "uid", uid, "consigner", "淘淘", "mobile", "13800000000", "province", "410000",
                    "city", "411100", "district", "411102", "address", "人民路1号", "is_default", "1");
        }
    }

    @Test
    public void pointsMallTabShowsTheIndexAndOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb6 is the points mall tab. Its list is inflated after the tab switch, which is why the
        // test waits for the view itself.
        main.findViewById(R.id.rb6).performClick();
        waitUntil(() -> main.findViewById(R.id.integral_shop_lv) != null);
        ListView lv = ((PullToRefreshListView) main.findViewById(R.id.integral_shop_lv)).getRefreshableView();
        // Three rows are expected. Row 2 is the points goods with id 5, whose name and detail
        // screen are checked below.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        assertTrue(screenText(main).contains("护肤"));
        android.view.View row = lv.getAdapter().getView(2, null, lv);
        assertEquals("玻尿酸补水面膜10片", ((TextView) row.findViewById(R.id.item_shop3_tv_name)).getText().toString());
        lv.performItemClick(null, 2, 0);
        IntegralGoodsDetailActivity detail = next(IntegralGoodsDetailActivity.class);
        assertEquals("5", detail.getIntent().getStringExtra("goods_id"));
        RecyclerView recy = main.findViewById(R.id.integral_shop_recy);
        // The first category entry opens that category's goods list.
        recy.getChildAt(0).performClick();
        IntegralShopListActivity list = next(IntegralShopListActivity.class);
        GridView gv = list.findViewById(R.id.gv_goods);
        waitUntil(() -> gv.getAdapter() != null);
        assertEquals(3, gv.getAdapter().getCount());
        assertTrue(screenText(list).contains("补水保湿面部护理"));
        // The grid mixes kinds: item 0 opens a service detail screen and item 2 a points goods
        // detail screen.
        gv.performItemClick(null, 0, 0);
        next(YmServiceDetailActivity.class);
        gv.performItemClick(null, 2, 0);
        next(IntegralGoodsDetailActivity.class);

        // the pager adds the current page, then the one before, then the one after: child 2 is banner 2 of 3
        ViewGroup banner = main.findViewById(R.id.integral_shop_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Cleared first, so the check below sees only the value this banner click sets.
        MainActivity.pendingCategoryId = null;
        pages.getChildAt(2).performClick();
        // The banner records category 21 for the main screen and switches it to the rb2 tab.
        assertTrue("21".equals(MainActivity.pendingCategoryId) && ((RadioButton) main.findViewById(R.id.rb2)).isChecked());
    }

    @Test
    public void shopHomeShowsGoodsTabsFavouriteAndSearch() {
        User.InfoBean user = logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shop_id", "1");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        GridView goods = shop.findViewById(R.id.shop_grid3);
        // Waits for both the grid and the shop name, which arrive separately.
        waitUntil(() -> goods.getAdapter() != null && screenText(shop).contains("丽人美妆馆"));
        assertEquals(3, goods.getAdapter().getCount());
        // The fourth tab narrows the grid to one item.
        shop.findViewById(R.id.tab_shop_rl4).performClick();
        waitUntil(() -> goods.getAdapter().getCount() == 1);
        // Records whether the shop is already a favourite, so the wait below accepts a flip in
        // either direction.
        boolean was = post("Member.GetFavShop", "uid", user.getUid()).getInfoData().contains("丽人美妆馆");
        shop.findViewById(R.id.shop_ll_collect).performClick();
        waitUntil(() -> post("Member.GetFavShop", "uid", user.getUid()).getInfoData().contains("丽人美妆馆") != was);
        // Lets the main looper run what the favourite click posted, so the search tap that follows
        // is not ignored.
        idle();
        shop.findViewById(R.id.shop_tv_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        assertEquals("1", search.getIntent().getStringExtra("shop_id"));
        assertEquals("Shop", search.getIntent().getStringExtra("tag"));
    }

    @Test
    public void exchangeNowOrdersThePointsGoods() {
        User.InfoBean user = logIn();
        address(user.getUid());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralGoodsDetailActivity.class).putExtra("goods_id", "5");
        IntegralGoodsDetailActivity detail = Robolectric.buildActivity(IntegralGoodsDetailActivity.class, intent).setup().get();
        waitUntil(() -> screenText(detail).contains("玻尿酸补水面膜10片"));
        // the shop's other goods are money goods: nothing to recommend for points
        assertEquals(0, ((GridView) detail.findViewById(R.id.integral_goods_detail_grid)).getAdapter().getCount());
        detail.findViewById(R.id.integral_goods_detail_tv_buy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn_buy).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AffirmOrderActivity affirm = next(AffirmOrderActivity.class);
        waitUntil(() -> screenText(affirm).contains("人民路1号"));
        // ¥77.00 is the price the order screen shows for goods 5.
        assertTrue(screenText(affirm).contains("¥77.00"));
        // Counts orders by splitting on the key: n occurrences give n + 1 pieces. One new order
        // therefore adds exactly one piece, for example 3 pieces before and 4 after.
        int before = post("Member.GetOrderList", "uid", user.getUid(), "status", "0").getInfoData().split("order_id").length;
        affirm.findViewById(R.id.tv_submit_order).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderPayActivity pay = next(OrderPayActivity.class);
        String orders = post("Member.GetOrderList", "uid", user.getUid(), "status", "0").getInfoData();
        assertEquals(before + 1, orders.split("order_id").length);
        assertTrue(orders.contains(pay.getIntent().getStringExtra("order_id")));
    }

    @Test
    public void goodsPageNeedsLoginAndStockBeforeTheCart() {
        // Logged out first, so the cart button must refuse.
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralGoodsDetailActivity.class).putExtra("goods_id", "5");
        IntegralGoodsDetailActivity detail = Robolectric.buildActivity(IntegralGoodsDetailActivity.class, intent).setup().get();
        waitUntil(() -> screenText(detail).contains("玻尿酸补水面膜10片"));
        detail.findViewById(R.id.integral_goods_detail_ll_car).performClick();
        assertEquals("您还未登录！", ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);
        // Drains the looper so the next cart click is not ignored.
        idle();

        User.InfoBean user = logIn();
        // Snapshot of the cart before adding, compared with the cart afterwards.
        String cart = post("Integral.GetCartList", "user_id", user.getUid()).getInfoData();
        detail.findViewById(R.id.integral_goods_detail_ll_car).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView num = dialog.findViewById(R.id.tv_num);
        // 201 fails the stock check inside the click. 2 is then accepted and added.
        num.setText("201");
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals("库存不足！", ShadowToast.getTextOfLatestToast());
        num.setText("2");
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!cart.equals(post("Integral.GetCartList", "user_id", user.getUid()).getInfoData()));
    }
}
