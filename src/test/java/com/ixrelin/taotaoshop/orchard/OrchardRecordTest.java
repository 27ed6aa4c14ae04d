/*
 * Checks the record screens reached through the menu's growth-record entry, with each kind chosen
 * by its index in that entry's list. One test creates a record of each kind through the API and
 * checks the newest row in each list. Another captures the text the growth chart draws, and a
 * third checks that pulling up loads the second page of a record list.
 */
package com.ixrelin.taotaoshop.orchard;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;
import com.google.gson.*;
import com.handmark.pulltorefresh.library.*;
import com.ixrelin.taotaoshop.*;
import com.ixrelin.taotaoshop.paotaogy.activity.*;
import com.ixrelin.taotaoshop.paotaogy.view.*;
import java.util.*;
import org.junit.*;

public class OrchardRecordTest extends OrchardBase {

    /**
     * kind is the zero-based position in the growth-record list: 0 opens the chart, and 1 to 7
     * open the record lists used below.
     */
    private static void open(Main2Activity home, int kind) {
        menu(home, R.id.tv_sheng_zhang_ji_lu);
        item(dialog(R.id.lv_shengzhangjilu), R.id.lv_shengzhangjilu, kind);
    }

    private static PullToRefreshListView list(Main2Activity home, int kind, int listId) {
        open(home, kind);
        return dialog(listId).findViewById(listId);
    }

    /**
     * Waits for the list to fill, then returns the text before the first newline.
     */
    private static String firstRow(Main2Activity home, int kind, int listId) {
        ListView list = list(home, kind, listId).getRefreshableView();
        waitUntil(() -> !rows(list).isEmpty());
        return rows(list).split("\n")[0];
    }

    /**
     * Formats to two decimals to match the lists, so 2.5 becomes 2.50.
     */
    private static String two(JsonObject record, String key) {
        return String.format("%.2f", record.get(key).getAsDouble());
    }

    private static JsonObject latest(String token, String path) {
        return api(token, path).getAsJsonArray("result").get(0).getAsJsonObject();
    }

    @Test
    public void everyKindOfRecordShowsTheLatestOne() {
        String token = seeded();
        JsonObject m = main(token);
        String store = m.getAsJsonObject("store").get("id").getAsString();
        String land = m.getAsJsonArray("lands").get(0).getAsJsonObject().get("id").getAsString();
        // Distinct amounts make each list's newest row easy to tell apart: 2.5 planted, 1.3
        // fertilised, 0.7 picked and 1.1 spent reclaiming.
        api(token, "HomePage/PlantTree", "gardenId", m.get("gardenId").getAsString(), "landId", land,
                "landNo", m.getAsJsonArray("lands").get(0).getAsJsonObject().get("landNo").getAsString(),
                "count", "2.5", "storeId", store);
        api(token, "HomePage/Manure", "landId", land, "count", "1.3", "storeId", store);
        api(token, "HomePage/Pick", "landId", land, "count", "0.7", "storeId", store);
        // Made with a fresh member's token; afterwards, the newest row under kind 5 is expected to
        // name the owner.
        api(newMember(), "HomePage/AutoCaiMi");
        api(token, "HomePage/OpenLand", "gardenId", m.get("gardenId").getAsString(), "landNo",
                String.valueOf(OrchardHomeTest.freeLand(token)), "count", "1.1", "storeId", store);
        Main2Activity home = home(token);

        assertTrue(firstRow(home, 1, R.id.lv_shouyijilu).contains(two(latest(token, "Record/GetGrowRecordList?pageNo=1"), "manureCount")));
        assertTrue(firstRow(home, 2, R.id.lv_caizhaijilu).contains("0.70"));
        assertTrue(firstRow(home, 3, R.id.lv_bozhongjilu).contains("2.50"));
        // Kinds 3 and 4 use the same list id, so each lookup takes the newest showing dialog that
        // holds it.
        assertTrue(firstRow(home, 4, R.id.lv_bozhongjilu).contains("1.10"));
        assertTrue(firstRow(home, 5, R.id.lv_toutaojilu).contains("桃园主人(半仙)"));
        assertTrue(firstRow(home, 6, R.id.lv_shifeijilu).contains("1.30"));
        assertTrue(firstRow(home, 7, R.id.lv_zhuangbeijilu).contains(two(latest(token, "Record/EquipmentRewardRecord?pageNo=1"), "count")));
    }

    @Test
    public void growthTrendDrawsTheWeeksTotals() {
        String token = seeded();
        JsonArray week = api(token, "Record/GetGrowRecord").getAsJsonObject("result").getAsJsonArray("list");
        Main2Activity home = home(token);
        open(home, 0);
        BaseFundChartView chart = dialog(R.id.shengzhangqushi).findViewById(R.id.shengzhangqushi);
        List<String> drawn = new ArrayList<>();
        // This canvas records each drawText string instead of drawing, so the chart's labels can
        // be checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        waitLoaded();
        // The chart is laid out to the canvas size before it is drawn.
        chart.layout(0, 0, 600, 400);
        chart.draw(canvas);
        for (JsonElement day : week) {
            // Each day's label is characters 5 to 10 of its date, so a date of the form YYYY-MM-DD
            // is expected as MM-DD.
            assertTrue(drawn.contains(day.getAsJsonObject().get("date").getAsString().substring(5, 10)));
        }
    }

    @Test
    public void recordListsPageOnPullUp() {
        String token = seeded();
        JsonObject m = main(token);
        // Eleven extra records guarantee more than the ten rows of a first page, so a second page
        // exists.
        for (int i = 0; i < 11; i++) {
            api(token, "HomePage/Manure", "landId", m.getAsJsonArray("lands").get(0).getAsJsonObject().get("id").getAsString(),
                    "count", "0.1", "storeId", m.getAsJsonObject("store").get("id").getAsString());
        }
        int total = api(token, "Record/ManureRecord?pageNo=1").getAsJsonArray("result").size()
                + api(token, "Record/ManureRecord?pageNo=2").getAsJsonArray("result").size();
        PullToRefreshListView list = list(home(token), 6, R.id.lv_shifeijilu);
        // split drops the trailing empty piece, so the length equals the row count. The first page
        // shows 10 rows; after the pull, both pages' rows must be shown.
        waitUntil(() -> rows(list.getRefreshableView()).split("\n").length == 10);
        pullUp(list);
        waitUntil(() -> rows(list.getRefreshableView()).split("\n").length == total);
    }
}
