package com.ixrelin.taotaoshop.orchard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.activity.Main2Activity;

import org.junit.Test;

public class OrchardLandTest extends OrchardBase {

    private static JsonObject land(String token, int landNo) {
        for (JsonElement l : main(token).getAsJsonArray("lands")) {
            if (l.getAsJsonObject().get("landNo").getAsInt() == landNo) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    private static int freeLand(String token) {
        for (int n = 3; n <= 15; n++) {
            if (n % 5 != 1 && land(token, n) == null) {
                return n;
            }
        }
        throw new AssertionError("no free land");
    }

    private static double sumOfLands(String token) {
        double sum = 0;
        for (JsonElement l : main(token).getAsJsonArray("lands")) {
            sum += l.getAsJsonObject().get("currentCount").getAsDouble();
        }
        return sum;
    }

    private static Dialog act(Main2Activity home, int tool, int landNo) {
        home.findViewById(tool).performClick();
        tapLand(home, landNo);
        return dialog(R.id.et_count);
    }

    private static double peachesOnScreen(Main2Activity home) {
        return Double.parseDouble(((TextView) home.findViewById(R.id.tv_taozi)).getText().toString());
    }

    @Test
    public void reclaimPlantFertiliseAndPickALand() {
        String token = login("ptgy001", "123456");
        Main2Activity home = home(token);
        assertEquals(sumOfLands(token), peachesOnScreen(home), 0.001);
        int n = freeLand(token);
        double peaches = store(token, "peachCount");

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

        double onLand = land(token, n).get("currentCount").getAsDouble();
        Dialog pick = act(home, R.id.iv_pick, n);
        type(pick, R.id.et_count, "3");
        assertEquals("摘了3蟠桃啦", clickForToast(pick, R.id.tv_sure));
        assertEquals(onLand - 3, land(token, n).get("currentCount").getAsDouble(), 0.001);
        waitUntil(() -> Math.abs(peachesOnScreen(home) - sumOfLands(token)) < 0.001);

        tapLand(home, n);
        assertEquals("蟠桃数量:" + String.format("%.2f", onLand - 3),
                ((TextView) popup().getContentView().findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void landActionsCheckTheLandAndTheCount() {
        String token = login("ptgy001", "123456");
        Main2Activity home = home(token);
        int free = freeLand(token);
        tapLand(home, 6, 2, 1);
        assertEquals("蟠桃数量:" + String.format("%.2f", land(token, 6).get("currentCount").getAsDouble()),
                ((TextView) popup().getContentView().findViewById(R.id.tv_count)).getText().toString());
        home.findViewById(R.id.iv_assart).performClick();
        tapLand(home, 1);
        assertEquals("当前土地已经开垦！", toast());
        home.findViewById(R.id.iv_plant).performClick();
        tapLand(home, free);
        assertEquals("当前土地还没有被开垦！", toast());

        Dialog reclaim = act(home, R.id.iv_assart, free);
        assertEquals("请输入蟠桃数量", clickForToast(reclaim, R.id.tv_sure));
        type(reclaim, R.id.et_count, "999999");
        assertEquals("蟠桃数量不足", clickForToast(reclaim, R.id.tv_sure));
        click(reclaim, R.id.iv_close);

        double onLand = land(token, 1).get("currentCount").getAsDouble();
        Dialog pick = act(home, R.id.iv_pick, 1);
        assertEquals("请输入采摘数量", clickForToast(pick, R.id.tv_sure));
        type(pick, R.id.et_count, String.valueOf(onLand + 1));
        assertEquals("土地上的蟠桃不足", clickForToast(pick, R.id.tv_sure));
        assertTrue(pick.isShowing());
    }

    @Test
    public void refreshShowsTheBackEndsNewState() {
        String token = login("ptgy001", "123456");
        Main2Activity home = home(token);
        int n = freeLand(token);
        JsonObject m = main(token);
        api(token, "HomePage/OpenLand", "gardenId", m.get("gardenId").getAsString(), "landNo", String.valueOf(n),
                "count", "7", "storeId", m.getAsJsonObject("store").get("id").getAsString());
        double before = peachesOnScreen(home);
        home.findViewById(R.id.iv_refresh).performClick();
        waitUntil(() -> peachesOnScreen(home) == before + 7);
    }
}
