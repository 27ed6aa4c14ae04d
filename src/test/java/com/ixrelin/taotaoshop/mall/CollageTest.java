/*
 * Drives the group-buy screens end to end through Robolectric: the searchable group-buy list, the
 * goods page's spec dialog, the order and pay screens, the waiting-groups list, order detail and
 * member list. Small static helpers build screens from intent extras, unwrap pull-to-refresh lists
 * and wait for the next started screen, and SeckillTest reuses list and started. Some steps go
 * through the UI while others call the server directly through post, so a test can set up a paid
 * order quickly and then check what a second account sees. Several tests switch accounts partway
 * through with logIn, logInAs or newUser, and later steps rely on the orders that earlier steps
 * left behind.
 */
package com.ixrelin.taotaoshop.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AffirmOrderActivity;
import com.ixrelin.taotaoshop.activity.CollageDetailActivity;
import com.ixrelin.taotaoshop.activity.CollageListActivity;
import com.ixrelin.taotaoshop.activity.CollageMemberActivity;
import com.ixrelin.taotaoshop.activity.CollageOrderDetailActivity;
import com.ixrelin.taotaoshop.activity.CollageWaitAllActivity;
import com.ixrelin.taotaoshop.activity.ExchangeActivity;
import com.ixrelin.taotaoshop.activity.OrderPayActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CollageTest extends AppTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The pull-to-refresh widget wraps the real ListView, and the tests poll and click that inner
     * list and its adapter.
     */
    static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /**
     * Waits for the app to queue a started screen, then hands over to next. If none comes, the
     * timeout is rethrown with the expected screen's name and the latest toast, which usually says
     * why the app did not move on.
     */
    static <T extends Activity> T started(Class<T> type) {
        try {
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + type.getSimpleName() + ": " + ShadowToast.getTextOfLatestToast());
        }
        return next(type);
    }

    /**
     * Extras come as name, value pairs, so their count must be even. For example,
     * open(CollageDetailActivity.class, "goods_id", "4", "collage_goods_id", "2") puts two string
     * extras. setup() takes the screen through its start-up lifecycle before it is returned.
     */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // the group-buy goods page (goods 4, group of 3): its spec dialog's buy button, then the order screen's submit
    static String buyThroughOrderScreen(Runnable openDialog) {
        // Only this runnable differs between opening a group and joining one, and both paths end
        // in the same spec dialog.
        openDialog.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_buy).performClick();
        AffirmOrderActivity affirm = started(AffirmOrderActivity.class);
        // The order screen is tagged as coming from the group-buy page on both the opening path
        // and the joining path.
        assertEquals("CollageDetail", affirm.getIntent().getStringExtra("tag"));
        assertTrue(screenText(affirm).contains("家庭深度保洁4小时"));
        // The default address shows up after the screen does. The caller must have created it
        // first with PointsMallTest.address, or this wait never succeeds.
        waitUntil(() -> screenText(affirm).contains("人民路1号"));
        affirm.findViewById(R.id.tv_submit_order).performClick();
        // The order id handed to the pay screen is what the caller then pays or inspects.
        return started(OrderPayActivity.class).getIntent().getStringExtra("order_id");
    }

    /**
     * Returns the raw info JSON as text, which callers either parse or search for a quoted field.
     */
    static String order(User.InfoBean user, String orderId) {
        return post("Beauty.CollageOrderInfo", "user_id", user.getUid(), "order_id", orderId).getInfoData();
    }

    @Test
    public void groupBuyListFiltersAndOpensTheGoods() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setCurrentCityName("漯河市");
        // The city is set before the screen is built so that its first load uses it.
        CollageListActivity a = Robolectric.buildActivity(CollageListActivity.class).setup().get();
        ListView lv = list(a, R.id.lv_collage);
        // In the search steps below, a count of 1 means no goods and 2 means one match, so the
        // inner adapter holds one row besides the goods. Here, > 1 waits for at least one goods
        // row.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        assertTrue(screenText(a).contains("补水保湿面部护理"));
        ((EditText) a.findViewById(R.id.home_et_search)).setText(" 不存在 ");
        // The query is padded with spaces. The second search, "补水 " with a trailing space, must
        // still find exactly one match.
        a.findViewById(R.id.toolbar_right).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        ((EditText) a.findViewById(R.id.home_et_search)).setText("补水 ");
        a.findViewById(R.id.toolbar_right).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        // Position 1 is the first goods row, past the extra row at position 0.
        lv.performItemClick(null, 1, 0);
        CollageDetailActivity d = next(CollageDetailActivity.class);
        waitUntil(() -> screenText(d).contains("158.00"));
        // The user logs in only after the page has loaded, because the buy tap below needs one.
        logIn();
        d.findViewById(R.id.ll_collage_buy).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) dialog.findViewById(R.id.tv_num)).setText("71");
        // 71 is over the stock the dialog checks. That check runs inside the click, so the toast
        // is asserted at once without waiting.
        dialog.findViewById(R.id.dialog_btn_buy).performClick();
        assertEquals("库存不足！", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) dialog.findViewById(R.id.tv_num)).setText("1");
        // With a valid quantity, the next check is the spec. None has been picked, so the dialog
        // asks for one instead of buying.
        dialog.findViewById(R.id.dialog_btn_buy).performClick();
        waitUntil(() -> "请选择规格".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startAGroupPayAndLetAnotherJoinIt() {
        User.InfoBean leader = logIn();
        // Gives the leader a default address, which the order screen waits for.
        PointsMallTest.address(leader.getUid());
        CollageDetailActivity detail = open(CollageDetailActivity.class, "goods_id", "4", "collage_goods_id", "2");
        waitUntil(() -> screenText(detail).contains("家庭深度保洁4小时"));
        String leaderOrder = buyThroughOrderScreen(() -> detail.findViewById(R.id.ll_collage_buy).performClick());
        // Code 1 means the balance payment went through.
        assertEquals(1, post("Beauty.PostCollageOrderPay", "uid", leader.getUid(), "order_id", leaderOrder, "pay_type", "balance").getCode());
        // The order info is parsed as a map only to read the group's collage_id. It is used below
        // to prove the joiner landed in the same group.
        String group = GsonUtil.GsonToBean(order(leader, leaderOrder), java.util.Map.class).get("collage_id").toString();

        // The joiner is a second, new account outside the group.
        User.InfoBean joiner = newUser();
        PointsMallTest.address(joiner.getUid());
        CollageDetailActivity again = open(CollageDetailActivity.class, "goods_id", "4", "collage_goods_id", "2");
        waitUntil(() -> screenText(again).contains("家庭深度保洁4小时"));
        again.findViewById(R.id.tv_collage_wait_all).performClick();
        CollageWaitAllActivity wait = next(CollageWaitAllActivity.class);
        ListView lv = list(wait, R.id.lv_wait_collage);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        // getView builds the last row on its own, detached from the list. That row is taken to be
        // the group the leader just opened, and the collage_id check below confirms it.
        View row = lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
        String joined = buyThroughOrderScreen(() -> row.findViewById(R.id.tv_go_collage).performClick());
        assertTrue(order(joiner, joined).contains("\"collage_id\":\"" + group + "\""));

        // Back as the leader, who must be refused when joining their own group.
        logIn();
        CollageWaitAllActivity own = open(CollageWaitAllActivity.class, "goods_id", "4", "collage_goods_id", "2");
        ListView ownLv = list(own, R.id.lv_wait_collage);
        waitUntil(() -> ownLv.getAdapter() != null && ownLv.getAdapter().getCount() > 1);
        ownLv.getAdapter().getView(ownLv.getAdapter().getCount() - 1, null, ownLv).findViewById(R.id.tv_go_collage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_buy).performClick();
        waitUntil(() -> "您已参加该拼团".equals(ShadowToast.getTextOfLatestToast()));

        CollageOrderDetailActivity mine = open(CollageOrderDetailActivity.class, "orderid", leaderOrder);
        // The group needs 3 people. The joiner's order was submitted but never paid, so only the
        // leader counts and 2 are still missing.
        waitUntil(() -> screenText(mine).contains("还差2个人就可以拼团成功了"));
        GridView people = mine.findViewById(R.id.gv_collage_people);
        // The first face in the people grid opens the member list, where the leader is labelled as
        // the opener.
        people.performItemClick(null, 0, 0);
        CollageMemberActivity members = next(CollageMemberActivity.class);
        waitUntil(() -> screenText(members).contains("开团"));
        assertTrue(screenText(members).contains("(还差2个人就可以拼团成功了~)"));
    }

    @Test
    public void aSpecTappedAgainIsNoLongerBought() {
        logIn();
        CollageDetailActivity detail = open(CollageDetailActivity.class, "goods_id", "1", "collage_goods_id", "1");
        waitUntil(() -> screenText(detail).contains("158.00"));
        click(detail.findViewById(R.id.ll_collage_buy));
        android.app.Dialog spec = ShadowDialog.getLatestDialog();
        TagFlowLayout values = spec.findViewById(R.id.style_tfl);
        // Child 1 is the second spec value, and tapping it twice must leave it unselected.
        click(values.getChildAt(1));
        // settle gives the first tap's follow-up work time to finish before the second tap.
        settle(300);
        click(values.getChildAt(1));
        settle(300);
        click(spec.findViewById(R.id.dialog_btn_buy));
        // With no value selected, the buy button asks for a spec and starts no screen, which the
        // next line confirms.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void walletJoinsAndPaysTheGroupTestOpenedAndBothSeeItSucceed() {
        User.InfoBean leader = logIn();
        // Opens a group through the API as the default user and keeps the new order id. replaceAll
        // keeps only the digits, so text like {"collage_order_id":"57",...} becomes 57. If the
        // field is absent, the text comes back unchanged.
        String leaderOrder = post("Beauty.CollageCreateOrder", "user_id", leader.getUid(), "collage_goods_id", "1", "collage_id", "",
                "goods_num", "1", "sku_id", "101").getInfoData().replaceAll(".*\"collage_order_id\":\"(\\d+)\".*", "$1");
        // The leader pays with balance before the second account looks for the group.
        post("Beauty.PostCollageOrderPay", "uid", leader.getUid(), "order_id", leaderOrder, "pay_type", "balance");

        User.InfoBean wallet = logInAs("wallet", "123456");
        PointsMallTest.address(wallet.getUid());
        CollageDetailActivity detail = open(CollageDetailActivity.class, "goods_id", "1", "collage_goods_id", "1");
        ListView groups = detail.findViewById(R.id.lv_collage_wait_list);
        // Exactly one waiting group is expected: the one just opened above.
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 1);
        click(groups.getAdapter().getView(0, null, groups).findViewById(R.id.tv_go_collage));
        android.app.Dialog spec = ShadowDialog.getLatestDialog();
        // Child 0 picks the first spec value.
        click(((TagFlowLayout) spec.findViewById(R.id.style_tfl)).getChildAt(0));
        waitUntil(() -> { // the buy button asks for a spec until the picked one's answer is in
            ShadowToast.reset();
            click(spec.findViewById(R.id.dialog_btn_buy));
            return ShadowToast.getTextOfLatestToast() == null;
        });
        AffirmOrderActivity affirm = started(AffirmOrderActivity.class);
        waitUntil(() -> screenText(affirm).contains("人民路1号"));
        click(affirm.findViewById(R.id.tv_submit_order));
        OrderPayActivity pay = started(OrderPayActivity.class);
        // Joining costs the goods price, ¥158.00.
        waitUntil(() -> text(pay, R.id.tv_pay_money).equals("¥158.00"));
        click(pay.findViewById(R.id.tv_pay));
        // The pay screen finishing marks the payment as done.
        waitUntil(pay::isFinishing);
        CollageOrderDetailActivity joined = open(CollageOrderDetailActivity.class, "orderid", pay.getIntent().getStringExtra("order_id"));
        waitUntil(() -> screenText(joined).contains("拼团成功"));
        // 842.00 left after a 158.00 payment means the wallet account must start each run at
        // 1000.00.
        assertTrue(post("Member.GetMemberInfo", "uid", wallet.getUid()).getInfoData().contains("\"balance\":\"842.00\""));

        // After logging back in, the leader's own order shows the same success.
        logIn();
        CollageOrderDetailActivity opened = open(CollageOrderDetailActivity.class, "orderid", leaderOrder);
        waitUntil(() -> screenText(opened).contains("拼团成功"));
    }

    @Test
    public void orderDetailActsByStatus() {
        User.InfoBean user = logIn();
        // An unpaid order is made through the API, so the detail screen starts in its first
        // status.
        Data made = post("Beauty.CollageCreateOrder", "user_id", user.getUid(), "collage_goods_id", "2", "collage_id", "",
                "goods_num", "1", "sku_id", "401");
        String orderId = made.getInfoData().replaceAll(".*\"collage_order_id\":\"(\\d+)\".*", "$1");
        CollageOrderDetailActivity unpaid = open(CollageOrderDetailActivity.class, "orderid", orderId);
        // Each status gets a freshly opened detail screen, so its buttons are built for that
        // status.
        waitUntil(() -> screenText(unpaid).contains("立即付款"));
        // tv_pay_now reads 立即付款 here and 确认收货 once the order has shipped; the same id serves both.
        unpaid.findViewById(R.id.tv_pay_now).performClick();
        assertEquals(orderId, next(OrderPayActivity.class).getIntent().getStringExtra("order_id"));

        post("Beauty.PostCollageOrderPay", "uid", user.getUid(), "order_id", orderId, "pay_type", "balance");
        CollageOrderDetailActivity paid = open(CollageOrderDetailActivity.class, "orderid", orderId);
        waitUntil(() -> screenText(paid).contains("退款退货"));
        // For a paid order, tv_delete_order is the refund button, and it opens ExchangeActivity
        // with the same order id.
        paid.findViewById(R.id.tv_delete_order).performClick();
        assertEquals(orderId, next(ExchangeActivity.class).getIntent().getStringExtra("order_id"));

        // backEnd.ship moves the order to shipped outside the app.
        backEnd.ship(orderId);
        CollageOrderDetailActivity shipped = open(CollageOrderDetailActivity.class, "orderid", orderId);
        waitUntil(() -> screenText(shipped).contains("确认收货"));
        shipped.findViewById(R.id.tv_pay_now).performClick();
        // Confirming receipt switches the button to review, and the server's order_status becomes
        // 3.
        waitUntil(() -> screenText(shipped).contains("晒单评价"));
        assertTrue(order(user, orderId).contains("\"order_status\":\"3\""));
    }
}
