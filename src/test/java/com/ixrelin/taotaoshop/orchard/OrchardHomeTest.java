/*
 * Drives the orchard home screen against the test back end and checks each user action both on
 * screen and through the API. Land work goes through act, which picks a tool, taps a land tile and
 * returns the count dialog. After each step, land, sumOfLands and inStore reread the home page
 * JSON to confirm the server's state. The tests cover reclaiming, planting, fertilising and
 * picking with their rejection toasts, buying and placing equipment behind the pay password, and
 * taking peaches from another account.
 */
package com.ixrelin.taotaoshop.orchard;

import static org.junit.Assert.*;

import android.app.*;
import android.view.ViewGroup;
import android.widget.*;
import com.google.gson.*;
import com.ixrelin.taotaoshop.*;
import com.ixrelin.taotaoshop.paotaogy.activity.*;
import org.junit.*;
import org.robolectric.shadows.ShadowDialog;

public class OrchardHomeTest extends OrchardBase {

    /**
     * Refetches the home page and returns the land with this number, or null when the lands array
     * has no such entry.
     */
    private static JsonObject land(String token, int landNo) {
        for (JsonElement l : main(token).getAsJsonArray("lands")) {
            if (l.getAsJsonObject().get("landNo").getAsInt() == landNo) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Scans land numbers 3 to 15 but skips 6 and 11, where n % 5 is 1. For example, with lands 3,
     * 4 and 5 present and 7 absent, it returns 7.
     */
    static int freeLand(String token) {
        for (int n = 3; n <= 15; n++) {
            if (n % 5 != 1 && land(token, n) == null) {
                return n;
            }
        }
        throw new AssertionError("no free land");
    }

    /**
     * Totals currentCount over every land; this is the figure the on-screen peach counter is
     * compared with.
     */
    private static double sumOfLands(String token) {
        double sum = 0;
        for (JsonElement l : main(token).getAsJsonArray("lands")) {
            sum += l.getAsJsonObject().get("currentCount").getAsDouble();
        }
        return sum;
    }

    /**
     * Waits for loading first, then selects the tool, taps the tile at (150, 40) and returns the
     * newest showing dialog that has a count field.
     */
    private static Dialog act(Main2Activity home, int tool, int landNo) {
        waitLoaded();
        home.findViewById(tool).performClick();
        tapLand(home, landNo, 150, 40);
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.et_count) != null));
        return dialog(R.id.et_count);
    }

    private static double peachesOnScreen(Main2Activity home) {
        return Double.parseDouble(((TextView) home.findViewById(R.id.tv_taozi)).getText().toString());
    }

    @Test
    public void landToolsAndTileTapsWithTheirChecks() {
        String token = seeded();
        Main2Activity home = home(token);
        // The background must sit at a lower child index than the tile layer in their shared
        // parent, which puts it under the tiles in drawing order.
        ViewGroup field = (ViewGroup) home.findViewById(R.id.tudi).getParent();
        assertTrue("the land tiles are drawn over their background",
                field.indexOfChild(home.findViewById(R.id.iv_landBg)) < field.indexOfChild(home.findViewById(R.id.tudi)));
        // Chosen before reclaiming, so n is a land number the server has no land for yet.
        int n = freeLand(token);
        double peaches = store(token, "peachCount");

        // Reclaiming costs peaches one for one: entering 10 puts 10 on the land and takes 10 from
        // the store.
        Dialog reclaim = act(home, R.id.iv_assart, n);
        assertEquals(String.valueOf(n), text(reclaim, R.id.tv_landNo));
        type(reclaim, R.id.et_count, "10");
        click(reclaim, R.id.tv_sure);
        waitUntil(() -> !reclaim.isShowing());
        assertEquals(10, land(token, n).get("currentCount").getAsDouble(), 0.001);
        assertEquals(peaches - 10, store(token, "peachCount"), 0.001);

        double seed = store(token, "seed");
        Dialog plant = act(home, R.id.iv_plant, n);
        type(plant, R.id.et_count, "5");
        assertEquals("种了5颗蟠桃啦", clickForToast(plant, R.id.tv_sure));
        assertEquals(seed - 5, store(token, "seed"), 0.001);

        double manure = store(token, "manure");
        Dialog fertilise = act(home, R.id.iv_fertilization, n);
        type(fertilise, R.id.et_count, "10");
        assertEquals("撒了10的甘露啦", clickForToast(fertilise, R.id.tv_sure));
        assertEquals(manure - 10, store(token, "manure"), 0.001);

        // Read after fertilising, so the pick check starts from the land's current amount.
        double onLand = land(token, n).get("currentCount").getAsDouble();
        Dialog pick = act(home, R.id.iv_pick, n);
        type(pick, R.id.et_count, "3");
        assertEquals("摘了3蟠桃啦", clickForToast(pick, R.id.tv_sure));
        assertEquals(onLand - 3, land(token, n).get("currentCount").getAsDouble(), 0.001);
        // The test waits for the on-screen counter to match the server's total over all lands
        // rather than reading it at once.
        waitUntil(() -> Math.abs(peachesOnScreen(home) - sumOfLands(token)) < 0.001);

        // Tapping without a tool opens a popup showing the count to two decimals: if the land held
        // 10 before picking 3, it reads 蟠桃数量:7.00.
        tapLand(home, n, 150, 40);
        assertEquals("蟠桃数量:" + String.format("%.2f", onLand - 3),
                ((TextView) popup().getContentView().findViewById(R.id.tv_count)).getText().toString());

        // Computed after n was reclaimed, so this is the next free land number.
        int free = freeLand(token);
        // A tap near the tile's top-left corner, at (2, 1), must still open the count popup for
        // land 6.
        tapLand(home, 6, 2, 1);
        assertEquals("蟠桃数量:" + String.format("%.2f", land(token, 6).get("currentCount").getAsDouble()),
                ((TextView) popup().getContentView().findViewById(R.id.tv_count)).getText().toString());
        // These toasts are read right after the tap with no wait, so the checks must raise them
        // while the tap is handled.
        home.findViewById(R.id.iv_assart).performClick();
        tapLand(home, 1, 150, 40);
        assertEquals("当前土地已经开垦！", toast());
        home.findViewById(R.id.iv_plant).performClick();
        tapLand(home, free, 150, 40);
        assertEquals("当前土地还没有被开垦！", toast());

        // An empty count and an amount of 999999 are both refused with toasts, and then the dialog
        // is closed with its close button.
        Dialog refused = act(home, R.id.iv_assart, free);
        assertEquals("请输入蟠桃数量", clickForToast(refused, R.id.tv_sure));
        type(refused, R.id.et_count, "999999");
        assertEquals("蟠桃数量不足", clickForToast(refused, R.id.tv_sure));
        click(refused, R.id.iv_close);

        // Asking to pick one more than land 1 holds is refused, and the dialog stays open.
        Dialog tooMany = act(home, R.id.iv_pick, 1);
        assertEquals("请输入采摘数量", clickForToast(tooMany, R.id.tv_sure));
        type(tooMany, R.id.et_count, String.valueOf(land(token, 1).get("currentCount").getAsDouble() + 1));
        assertEquals("土地上的蟠桃不足", clickForToast(tooMany, R.id.tv_sure));
        assertTrue(tooMany.isShowing());
    }

    /**
     * Returns the store count for the given equipment type, or 0 when the type is absent.
     */
    private static int inStore(String token, int equipment) {
        for (JsonElement e : main(token).getAsJsonObject("store").getAsJsonArray("equipments")) {
            if (e.getAsJsonObject().get("equipment").getAsInt() == equipment) {
                return e.getAsJsonObject().get("count").getAsInt();
            }
        }
        return 0;
    }

    /**
     * The shop opens only after the pay password. An empty entry and the wrong 111111 each raise
     * their toast first, and once the password dialog closes, the shop dialog is found by its
     * price field.
     */
    private static Dialog shopBehindPayPassword(Main2Activity home, String password) {
        home.findViewById(R.id.iv_zhuangbeishangcheng).performClick();
        Dialog pay = dialog(R.id.et_password);
        assertEquals("请输入二级密码！", clickForToast(pay, R.id.tv_sure));
        type(pay, R.id.et_password, "111111");
        assertEquals("二级密码错误", clickForToast(pay, R.id.tv_sure));
        type(pay, R.id.et_password, password);
        click(pay, R.id.tv_sure);
        waitUntil(() -> !pay.isShowing());
        return dialog(R.id.tv_xiannv_price);
    }

    @Test
    public void buyAFairyAndPlaceItInTheOrchard() {
        String token = seeded();
        Main2Activity home = home(token);
        int stored = inStore(token, 1);
        Dialog shop = shopBehindPayPassword(home, "654321");
        // The price is filled in after the dialog shows, so the buy tap waits until it reads
        // 100.00.
        waitUntil(() -> text(shop, R.id.tv_xiannv_price).equals("100.00"));
        assertEquals("成功购买小仙女", clickForToast(shop, R.id.iv_xiannv));
        assertEquals(stored + 1, inStore(token, 1));
        click(shop, R.id.iv_close);

        // Refreshing makes the placed count current before it is taken as the baseline.
        home.findViewById(R.id.iv_refresh).performClick();
        waitLoaded();
        TextView placed = home.findViewById(R.id.tv_xiannv);
        int onScreen = Integer.parseInt(placed.getText().toString());
        home.findViewById(R.id.iv_wodecangku).performClick();
        Dialog store = dialog(R.id.tv_yulu);
        assertEquals("小仙女-" + (stored + 1), text(store, R.id.tv_xiannv));
        click(store, R.id.iv_xiannv);
        Dialog put = dialog(R.id.tv_sure);
        click(put, R.id.tv_sure);
        // Placing moves one piece from the store onto the field. The field count rises by one and
        // the store returns to its count from before the purchase.
        waitUntil(() -> placed.getText().toString().equals(String.valueOf(onScreen + 1)));
        assertEquals(stored, inStore(token, 1));
    }

    @Test
    public void tapPlacedPiecesToTakeThemBack() {
        String token = seeded();
        Main2Activity home = home(token);
        int fairies = inStore(token, 1);
        int dogs = inStore(token, 2);
        waitLoaded();
        home.findViewById(R.id.iv_wodecangku).performClick();
        click(dialog(R.id.tv_yulu), R.id.iv_dog);
        // Expects exactly one dog on the field afterwards, so the seeded account must start with
        // none placed.
        click(dialog(R.id.tv_sure), R.id.tv_sure);
        TextView placedDogs = home.findViewById(R.id.tv_xiaotianquan);
        waitUntil(() -> placedDogs.getText().toString().equals("1"));
        assertEquals(dogs - 1, inStore(token, 2));

        // Tapping the placed dog and confirming returns it to the store and hides its image.
        home.findViewById(R.id.iv_dog).performClick();
        click(dialog(R.id.tv_sure), R.id.tv_sure);
        waitUntil(() -> placedDogs.getText().toString().equals("0"));
        assertEquals(android.view.View.INVISIBLE, home.findViewById(R.id.iv_dog).getVisibility());
        assertEquals(dogs, inStore(token, 2));

        TextView placedFairies = home.findViewById(R.id.tv_xiannv);
        int onScreen = Integer.parseInt(placedFairies.getText().toString());
        // Needs at least one placed fairy. Taking it back lowers the field count by one and raises
        // the store count by one.
        home.findViewById(R.id.iv_xiannv1).performClick();
        click(dialog(R.id.tv_sure), R.id.tv_sure);
        waitUntil(() -> placedFairies.getText().toString().equals(String.valueOf(onScreen - 1)));
        assertEquals(fairies + 1, inStore(token, 1));
    }

    /**
     * Fertilises the seeded account's first land directly through the API and requires a success
     * code.
     */
    private static void seededOwnerFertilises(int count) {
        String owner = seeded();
        JsonObject m = main(owner);
        JsonObject land = m.getAsJsonArray("lands").get(0).getAsJsonObject();
        JsonObject answer = api(owner, "HomePage/Manure", "landId", land.get("id").getAsString(), "count",
                String.valueOf(count), "storeId", m.getAsJsonObject("store").get("id").getAsString());
        assertEquals(1, answer.get("code").getAsInt());
    }

    @Test
    public void stealFromAFriendOneByOneThenAll() {
        String thief = newMember();
        // After two fertilisings, of 20 and then 10, the thief's list must start with owner rows
        // of 1.00 and 2.00.
        seededOwnerFertilises(20);
        seededOwnerFertilises(10);
        Main2Activity home = home(thief);
        home.findViewById(R.id.iv_toutao).performClick();
        Dialog list = dialog(R.id.lv_toutao);
        waitUntil(() -> rows(list, R.id.lv_toutao).startsWith("桃园主人 1.00 \n桃园主人 2.00 \n"));
        // Taking the first row moves its 1.00 to the thief and leaves that row at 0.00.
        clickRow(list, R.id.lv_toutao, 0);
        waitUntil(() -> rows(list, R.id.lv_toutao).startsWith("桃园主人 0.00 \n桃园主人 2.00 \n"));
        assertEquals(1.0, store(thief, "peachCount"), 0.001);

        // Taking everything empties the list, and the store then holds at least the 1.00 plus 2.00
        // of the two rows; a further tap only raises a toast.
        click(list, R.id.tv_sure);
        waitUntil(() -> rows(list, R.id.lv_toutao).isEmpty());
        assertTrue(store(thief, "peachCount") >= 3.0);
        assertEquals("好友暂时没有可偷的蟠桃", clickForToast(list, R.id.tv_sure));
    }
}
