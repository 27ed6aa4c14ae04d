/*
 * Walks from the flash-sale list into a goods page and through its spec dialog twice, once to add
 * to the cart and once to buy. It checks the cart through the API, then the order screen's source
 * tag and price. The list and started helpers are borrowed from CollageTest.
 */
package com.ixrelin.taotaoshop.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AffirmOrderActivity;
import com.ixrelin.taotaoshop.activity.SecKillGoodsDetailActivity;
import com.ixrelin.taotaoshop.activity.SecKillListActivity;
import com.ixrelin.taotaoshop.bean.User;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SeckillTest extends AppTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // opens the goods page's spec dialog with the given button and taps the only spec value
    static Dialog pickSpec(SecKillGoodsDetailActivity detail, int button) {
        // button is either the add-to-cart or the buy button. Both open a dialog whose spec list
        // has the same layout.
        detail.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView specs = dialog.findViewById(R.id.dialog_lv);
        // getView builds the first spec row on its own, and the test relies on a tap in that row
        // reaching the dialog's selection.
        ViewGroup row = (ViewGroup) specs.getAdapter().getView(0, null, specs);
        ((ViewGroup) row.findViewById(R.id.style_tfl)).getChildAt(0).performClick();
        return dialog;
    }

    @Test
    public void flashSaleListOpensTheGoodsToCartAndBuy() {
        User.InfoBean user = logIn();
        SecKillListActivity list = Robolectric.buildActivity(SecKillListActivity.class).setup().get();
        ListView lv = CollageTest.list(list, R.id.lv_seckill);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        // the screen's own label, not a time slot's of the same id
        assertEquals("抢购中", ReflectionHelpers.<TextView>getField(list, "tv_seckill_type").getText().toString());
        TextView name = lv.getAdapter().getView(2, null, lv).findViewById(R.id.item_home_goodsname);
        assertEquals("光子嫩肤单次体验", name.getText().toString());
        lv.performItemClick(null, 2, 0);
        SecKillGoodsDetailActivity detail = next(SecKillGoodsDetailActivity.class);
        // Item 2 opens the detail screen with type 1.
        assertEquals(1, detail.getIntent().getIntExtra("type", 0));
        waitUntil(() -> screenText(detail).contains("光子嫩肤单次体验"));

        pickSpec(detail, R.id.tv_add_car).findViewById(R.id.dialog_btn_ok).performClick();
        // The cart counts as holding the goods once an entry priced 299.00 appears.
        waitUntil(() -> post("Integral.GetCartList", "user_id", user.getUid()).getInfoData().contains("\"price\":\"299.00\""));
        // Lets the looper settle before the second dialog opens.
        idle();
        pickSpec(detail, R.id.ym_service_detail_tv_buy).findViewById(R.id.dialog_btn_buy).performClick();
        AffirmOrderActivity affirm = CollageTest.started(AffirmOrderActivity.class);
        assertEquals("YmServiceDetail", affirm.getIntent().getStringExtra("tag"));
        assertTrue(screenText(affirm).contains("¥299.00"));
    }
}
