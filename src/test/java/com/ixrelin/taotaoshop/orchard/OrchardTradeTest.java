/*
 * Exercises the trade centre, which opens from the menu behind the pay password and lists its
 * actions by index: 0 sell form, 1 sales records, 2 purchase records, 3 trade code, 4 delegation
 * form, 5 delegation records, 6 seed conversion and 7 conversion records. Each step is confirmed
 * through the totalStatus or status field the API returns. The sale test involves two accounts, so
 * setToken switches back to the seller before the seller's earlier dialog is used again.
 */
package com.ixrelin.taotaoshop.orchard;

import static org.junit.Assert.*;

import android.app.*;
import android.widget.*;
import com.google.gson.*;
import com.handmark.pulltorefresh.library.*;
import com.ixrelin.taotaoshop.*;
import com.ixrelin.taotaoshop.paotaogy.activity.*;
import org.junit.*;

public class OrchardTradeTest extends OrchardBase {

    /**
     * Gives a fresh member the pay password 888888, set with a verification code requested for the
     * member's own mobile just before.
     */
    private static String buyerWithPayPassword() {
        String token = newMember();
        JsonObject info = api(token, "User/UserInfo").getAsJsonObject("result");
        String mobile = info.get("mobile").getAsString();
        api(null, "Account/SendVerifyCode?mobile=" + mobile);
        api(token, "User/ModifyPayPassword", "userNo", info.get("userNo").getAsString(), "payPassword", md5("888888"),
                "mobile", mobile, "verifyCode", backEnd.orchardCode(mobile));
        return token;
    }

    /**
     * Types the given pay password, waits for its dialog to close and returns the centre's action
     * list.
     */
    static Dialog tradeCentre(Main2Activity home, String payPassword) {
        menu(home, R.id.tv_jiao_yi_zhong_xin);
        Dialog pay = dialog(R.id.et_password);
        type(pay, R.id.et_password, payPassword);
        click(pay, R.id.tv_sure);
        waitUntil(() -> !pay.isShowing());
        return dialog(R.id.lv_jiaoyizhongxin);
    }

    /**
     * Opens the record list at this index and waits until it has at least one row.
     */
    private static ListView records(Dialog centre, int item, int listId) {
        item(centre, R.id.lv_jiaoyizhongxin, item);
        ListView list = ((PullToRefreshListView) dialog(listId).findViewById(listId)).getRefreshableView();
        waitUntil(() -> !rows(list).isEmpty());
        return list;
    }

    /**
     * The row view comes from a fresh getView at the header-adjusted position, and the helper
     * waits for loading to finish after the click.
     */
    private static void clickInRow(ListView list, int n, int id) {
        list.getAdapter().getView(n + list.getHeaderViewsCount(), null, list).findViewById(id).performClick();
        waitLoaded();
    }

    /**
     * Returns totalStatus of the nth record on the given page.
     */
    private static int status(String token, String path, int n) {
        return api(token, path).getAsJsonArray("result").get(n).getAsJsonObject().get("totalStatus").getAsInt();
    }

    @Test
    public void sellPeachesToAMemberAndSettleTheTrades() {
        String seller = seeded();
        String buyer = buyerWithPayPassword();
        String buyerNo = main(buyer).get("userNo").getAsString();
        Main2Activity home = home(seller);
        Dialog centre = tradeCentre(home, "654321");

        item(centre, R.id.lv_jiaoyizhongxin, 3);
        Dialog code = dialog(R.id.tv_content);
        // The purchase fee text must show before confirming; afterwards, a dialog shows the
        // validity period.
        waitUntil(() -> text(code, R.id.tv_content).equals("提示：购买交易验证码需要10.00个蟠桃手续费，有效期30天。"));
        click(code, R.id.tv_sure);
        waitUntil(() -> !code.isShowing());
        assertTrue(text(dialog(R.id.tv_time), R.id.tv_time).startsWith("有效期："));

        double peaches = store(seller, "peachCount");
        item(centre, R.id.lv_jiaoyizhongxin, 0);
        Dialog sell = dialog(R.id.et_buyerNo);
        // The rate loads after the form opens. The net field shows the count less that rate, so 20
        // gives 18.00, while a lone dot counts as 0.00.
        waitUntil(() -> text(sell, R.id.et_rate).equals("10%"));
        assertEquals("请输入蟠桃数量！", clickForToast(sell, R.id.tv_sure));
        type(sell, R.id.et_count, ".");
        assertEquals("0.00", text(sell, R.id.et_realNo));
        type(sell, R.id.et_count, "20");
        assertEquals("18.00", text(sell, R.id.et_realNo));
        type(sell, R.id.et_buyerNo, buyerNo);
        assertEquals("请输入买方姓名！", clickForToast(sell, R.id.tv_sure));
        type(sell, R.id.et_buyerName, "李四");
        assertEquals("挂售成功，等待买家确认", clickForToast(sell, R.id.tv_sure));
        // A second listing, of 10 to the same buyer, is made straight through the API.
        api(seller, "Transaction/SellPeach", "count", "10", "buyerNo", buyerNo, "buyerName", "李四");

        ListView sales = records(centre, 1, R.id.lv_chushoujilu);
        clickInRow(sales, 0, R.id.iv_sellerStatus);
        // After the seller's action on row 0, that record has totalStatus 2 and the store is 20
        // below its earlier value.
        assertEquals(2, status(seller, "Transaction/GetSellPeachRecordList?pageNo=1", 0));
        assertEquals(peaches - 20, store(seller, "peachCount"), 0.001);

        // home(buyer) stores the buyer's token. The buyer then acts on purchase row 1, and that
        // record's totalStatus becomes 3.
        Dialog buyerCentre = tradeCentre(home(buyer), "888888");
        ListView purchases = records(buyerCentre, 2, R.id.lv_goumaijilu);
        clickInRow(purchases, 1, R.id.iv_iv_buyerStatus);
        assertEquals(3, status(buyer, "Transaction/GetBuyPeachRecordList?pageNo=1", 1));

        // Restores the seller's token before the seller's centre dialog is reused, since the
        // buyer's screen replaced it.
        setToken(seller);
        clickInRow(records(centre, 1, R.id.lv_chushoujilu), 1, R.id.iv_sellerStatus);
        assertEquals(5, status(seller, "Transaction/GetSellPeachRecordList?pageNo=1", 1));
        // The buyer, a new member, ends with the 18 net peaches from the sale of 20.
        assertEquals(18, store(buyer, "peachCount"), 0.001);
    }

    @Test
    public void confirmTheSeededSoldDelegation() {
        String token = seeded();
        ListView delegated = records(tradeCentre(home(token), "654321"), 5, R.id.lv_weituochushoujilu);
        String path = "Transaction/GetDelegateTransactionRecordList?pageNo=1";
        // The last entry of page one is the sold delegation. It must have status 4 before the tap
        // and 5 after, with its last-modified line shown.
        int sold = api(token, path).getAsJsonArray("result").size() - 1;
        assertEquals(4, api(token, path).getAsJsonArray("result").get(sold).getAsJsonObject().get("status").getAsInt());
        clickInRow(delegated, sold, R.id.iv_status);
        assertEquals(5, api(token, path).getAsJsonArray("result").get(sold).getAsJsonObject().get("status").getAsInt());
        assertEquals(android.view.View.VISIBLE, delegated.getAdapter().getView(sold + delegated.getHeaderViewsCount(), null, delegated)
                .findViewById(R.id.ll_lastModificationTime).getVisibility());
    }

    @Test
    public void delegateASaleAndConvertSeeds() {
        String token = seeded();
        // Buys a trade code through the API before the delegation form is used.
        api(token, "Transaction/BuyTransactionCode");
        Dialog centre = tradeCentre(home(token), "654321");
        item(centre, R.id.lv_jiaoyizhongxin, 4);
        Dialog delegate = dialog(R.id.tv_rate);
        waitUntil(() -> text(delegate, R.id.tv_rate).equals("10%"));
        type(delegate, R.id.et_count, "10");
        // Net amount after the 10% rate: 10 gives 9.00.
        assertEquals("9.00", text(delegate, R.id.et_realNum));
        assertEquals("委托出售成功", clickForToast(delegate, R.id.tv_sure));
        ListView delegated = records(centre, 5, R.id.lv_weituochushoujilu);
        clickInRow(delegated, 0, R.id.iv_status);
        assertEquals(2, api(token, "Transaction/GetDelegateTransactionRecordList?pageNo=1").getAsJsonArray("result")
                .get(0).getAsJsonObject().get("status").getAsInt());

        double seed = store(token, "seed");
        item(centre, R.id.lv_jiaoyizhongxin, 6);
        Dialog convert = dialog(R.id.et_taozino);
        // At a 20% rate, 5 seeds give 4.00 peaches, while the store loses the full 5 seeds.
        waitUntil(() -> text(convert, R.id.et_rate).equals("20%"));
        type(convert, R.id.et_count, "5");
        assertEquals("4.00", text(convert, R.id.et_taozino));
        assertEquals("转换成功，得到4.0个蟠桃", clickForToast(convert, R.id.tv_sure));
        assertEquals(seed - 5, store(token, "seed"), 0.001);
        // The newest conversion record starts with the 5.00 seeds converted.
        assertEquals("5.00", rows(records(centre, 7, R.id.lv_zhongzizhuanpantaojilu)).split("\n")[0].split(" ")[0]);
    }
}
