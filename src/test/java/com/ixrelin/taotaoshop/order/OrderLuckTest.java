/*
 * Tests the lucky-draw screen for a fresh user. drawScreen adds an address, opens LuckDrawActivity
 * with order_id 0, and returns its controller once tv_luck_number shows 1. One test spins, lets
 * the spin run out, and matches the result dialog against the prize the back end recorded. The
 * other leaves mid-spin and expects no result dialog.
 */
package com.ixrelin.taotaoshop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.LuckDrawActivity;
import com.ixrelin.taotaoshop.bean.LuckRecordBean;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderLuckTest extends OrderTestBase {

    /** The draw screen of a user with an address, once it shows the one draw left. */
    private static ActivityController<LuckDrawActivity> drawScreen(String me) {
        post("Member.PostAddAdress", "uid", me, "consigner", "李四", "mobile", "13900000000", "province", "410000",
                "city", "411100", "district", "411102", "address", "黄河路2号", "is_default", "1");
        ActivityController<LuckDrawActivity> screen = Robolectric.buildActivity(LuckDrawActivity.class, new Intent().putExtra("order_id", "0")).setup();
        TextView left = screen.get().findViewById(R.id.tv_luck_number);
        // Callers get a screen whose draw count has already loaded, so the count's drop to 0 after
        // a spin can be told apart from the initial load.
        waitUntil(() -> left.getText().toString().equals("1"));
        return screen;
    }

    @Test
    public void newUserSpinsOnceAndSeesPrizeAndRecords() throws Exception {
        String me = newUser().getUid();
        LuckDrawActivity l = drawScreen(me).get();
        TextView left = l.findViewById(R.id.tv_luck_number);
        assertTrue(screenText(l).matches("(?s).*余额5元.*谢谢参与.*补水面膜.*"));
        click(l.findViewById(R.id.rl_start));
        waitUntil(() -> left.getText().toString().equals("0"));
        // settle(8000) lets the spin run its course before the result dialog is looked for; that
        // dialog is recognised by its tv_rule view.
        settle(8000);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_rule) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // The won prize is read back from the back end: Index.GetPrizeInfo gives its po_id, and
        // Index.PrizeRecords for that po_id gives the first record.
        String po = new JSONObject(post("Index.GetPrizeInfo", "uid", me, "order_id", "0").getInfoData())
                .getJSONObject("prize_info").getString("po_id");
        LuckRecordBean.InfoBean prize = GsonUtil.jsonToList(post("Index.PrizeRecords", "uid", me, "po_id", po).getInfoData(),
                LuckRecordBean.InfoBean.class).get(0);
        // Prize type 0 leaves tv_rule empty. Any other type shows the congratulation line; for a
        // prize named X the expected text is 恭喜你,获得了X plus the trailing newline that text() adds
        // for a TextView.
        assertEquals(prize.getPrize_type().equals("0") ? "" : "恭喜你,获得了" + prize.getPrize_name() + "\n",
                text(result.findViewById(R.id.tv_rule)));
        // The default of 1 makes a missing is_prize key fail, so the draw must have stored 0.
        assertEquals(0, new SharedPreferencesUtil(l).getInt("is_prize", 1));
        click(result.findViewById(R.id.iv_close));

        click(l.findViewById(R.id.ll_see_luck));
        // The records dialog is picked out from the shown dialogs by its lv_luck_record view. Its
        // rows live in the PullToRefreshListView's inner ListView.
        Dialog shown = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.lv_luck_record) != null).findFirst().get();
        ListView records = ((PullToRefreshListView) shown.findViewById(R.id.lv_luck_record)).getRefreshableView();
        waitUntil(() -> row(records, prize.getPrize_name()) != null);
        shown.dismiss();
        click(l.findViewById(R.id.rl_start));
        // With the single draw spent, a second start only gives the no-chances toast.
        assertEquals("您目前没有抽奖机会", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingDuringTheSpinShowsNoResult() {
        ActivityController<LuckDrawActivity> screen = drawScreen(newUser().getUid());
        TextView left = screen.get().findViewById(R.id.tv_luck_number);
        click(screen.get().findViewById(R.id.rl_start));
        waitUntil(() -> left.getText().toString().equals("0"));
        // Back press and the full pause, stop and destroy end the screen mid-spin. settle(11000)
        // then waits longer than the 8000 used above, so a late result dialog would have had time
        // to show.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        settle(11000);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.tv_rule) != null));
    }
}
