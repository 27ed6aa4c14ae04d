/*
 * Opens MainActivity, switches to the cart tab and checks the cart against lines placed on the
 * back end. Rows are read by flat position from the ExpandableListView, where each shop's header
 * comes before its goods. The tests cover totals and freight as items are selected and quantities
 * change, edit mode's delete and move-to-favourites with their empty-selection refusals, and the
 * edit toggle after a failed load.
 */
package com.ixrelin.taotaoshop.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AffirmOrderActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart tab (ShoppingCartFragment), reached from MainActivity's cart button. */
@Config(qualifiers = "h2400dp")
public class CartTest extends CartBase {

    /**
     * Waits for the list and the expected row count, then clears started activities so that only
     * later launches are seen.
     */
    private static ExpandableListView openCart(MainActivity main, int rows) {
        click(main.findViewById(R.id.rb3));
        waitUntil(() -> main.findViewById(R.id.elv) != null && ((ExpandableListView) main.findViewById(R.id.elv)).getChildCount() == rows);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main.findViewById(R.id.elv);
    }

    @Test
    public void cartGroupsByShopCountsFreightAndChecksOut() {
        String uid = newUser().getUid();
        addToCart(uid, "5", "501");
        addToCart(uid, "1", "101");
        addToCart(uid, "3", "301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three lines over two shops give five rows (header, two goods, header, one goods), and
        // the title counts three goods.
        ExpandableListView elv = openCart(main, 5);
        assertEquals("丽人美妆馆", text(row(elv, 0), R.id.tv_group_name));
        assertEquals("玻尿酸补水面膜10片", text(row(elv, 1), R.id.tv_name));
        assertEquals("补水保湿面部护理", text(row(elv, 2), R.id.tv_name));
        assertEquals("悦颜医美中心", text(row(elv, 3), R.id.tv_group_name));
        assertEquals("购物车(3)", text(main, R.id.sc_tv_title));

        // The 69.00 item on its own adds 8.00 freight; at two units, 138.00, the freight drops to
        // 0.00.
        click(row(elv, 1).findViewById(R.id.iv_is_select));
        assertEquals("¥69.00", text(main, R.id.tv_all_money));
        assertEquals("8.00", text(main, R.id.tv_all_freight));
        click(row(elv, 1).findViewById(R.id.tv_plus));
        waitUntil(() -> text(row(elv, 1), R.id.tv_num).equals("2"));
        assertEquals("¥138.00", text(main, R.id.tv_all_money));
        assertEquals("0.00", text(main, R.id.tv_all_freight));

        // A quantity never goes below one: minus at 1 only shows a toast.
        click(row(elv, 2).findViewById(R.id.tv_minus));
        assertEquals("当前商品不能为0", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(elv, 2), R.id.tv_num));

        // Select all gives 2 + 1 + 1 = 4 units and 735.00, and goods_num lists each line's
        // quantity in row order.
        click(main.findViewById(R.id.iv_all_select));
        assertEquals("4", text(main, R.id.tv_all_num));
        assertEquals("¥735.00", text(main, R.id.tv_all_money));
        click(main.findViewById(R.id.ll_submit));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        AffirmOrderActivity affirm = next(AffirmOrderActivity.class);
        assertEquals("¥735.00", text(affirm, R.id.tv_totalmoney));
        assertEquals("2,1,1", affirm.getIntent().getStringExtra("goods_num"));
    }

    @Test
    public void editingAfterTheCartFailedToLoad() {
        newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab opens offline so that the cart load fails; the edit toggle must still switch.
        offline(() -> click(main.findViewById(R.id.rb3)));
        click(main.findViewById(R.id.sc_tv_right));
        assertEquals("完成", text(main, R.id.sc_tv_right));
    }

    @Test
    public void editModeDeletesOrMovesTheSelectionToFavouritesAndRefusesAnEmptyOne() {
        String uid = newUser().getUid();
        addToCart(uid, "2", "201");
        addToCart(uid, "4", "401");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two lines in separate shops give four rows.
        ExpandableListView elv = openCart(main, 4);
        click(main.findViewById(R.id.sc_tv_right));
        assertEquals("完成", text(main, R.id.sc_tv_right));
        // With nothing selected, delete, favourite and submit each refuse with their own toast.
        click(main.findViewById(R.id.tv_detele));
        assertEquals("请选择要删除的商品！", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tv_collect_all));
        assertEquals("请选择要收藏的商品！", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.ll_submit));
        assertEquals("请选择要提交的商品！", ShadowToast.getTextOfLatestToast());

        click(row(elv, 1).findViewById(R.id.iv_is_select));
        click(main.findViewById(R.id.tv_detele));
        // The dialog counts the kinds of goods selected.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要删除这1种商品吗?", text(dialog.getWindow().getDecorView(), R.id.tv_delete_num));
        click(dialog.findViewById(R.id.tv_sure));
        // Deleting a shop's only goods also removes its header, leaving two rows.
        waitUntil(() -> elv.getChildCount() == 2);
        assertEquals("家庭深度保洁4小时", text(row(elv, 1), R.id.tv_name));

        click(row(elv, 1).findViewById(R.id.iv_is_select));
        // Moving the last goods to favourites empties the cart on screen and on the back end.
        click(main.findViewById(R.id.tv_collect_all));
        waitUntil(() -> elv.getChildCount() == 0);
        assertEquals("", cartIds(uid));
        assertTrue(post("Member.GetFavGoods", "uid", uid).getInfoData().contains("\"goods_id\":\"4\""));
    }
}
