/*
 * Tests keyword search on the search screen against seeded data. search() types a keyword and
 * fires the keyboard's done action, and rows() reads back the item names the result list holds.
 * The first test walks the all, shops and goods tabs and opens a result from each; the second
 * limits a search to one shop's goods.
 */
package com.ixrelin.taotaoshop.home;

import com.ixrelin.taotaoshop.AppTest;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.SearchActivity;
import com.ixrelin.taotaoshop.activity.YmOrgDetailActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeSearchTest extends AppTest {

    /**
     * Returns the names of the listed results joined by ';'; position 0 is skipped because the
     * pull-to-refresh list counts a header there.
     */
    private static String rows(SearchActivity search) {
        ListView lv = ((PullToRefreshListView) search.findViewById(R.id.search_lv)).getRefreshableView();
        StringBuilder out = new StringBuilder();
        for (int i = 1; i < lv.getAdapter().getCount(); i++) {
            out.append(((com.ixrelin.taotaoshop.bean.Search.InfoBean) lv.getAdapter().getItem(i)).getName()).append(';');
        }
        return out.toString();
    }

    private static void search(SearchActivity search, String keyword) {
        EditText et = search.findViewById(R.id.home_et_search);
        et.setText(keyword);
        // Firing IME_ACTION_DONE starts the search the same way the keyboard's done key would.
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void searchFindsShopsAndGoodsByTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_tv_search));
        SearchActivity search = next(SearchActivity.class);
        // An empty keyword is refused with a toast.
        search(search, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        search(search, "洁");
        // The keyword matches one shop and one goods, and the first tab lists both.
        waitUntil(() -> rows(search).equals("洁家生活馆;家庭深度保洁4小时;"));
        TabLayout tabs = search.findViewById(R.id.search_tab);
        // Tab 1 keeps only shops and tab 2 only goods.
        tabs.getTabAt(1).select();
        waitUntil(() -> rows(search).equals("洁家生活馆;"));
        ListView lv = ((PullToRefreshListView) search.findViewById(R.id.search_lv)).getRefreshableView();
        // Position 1 is the first result after the header row.
        lv.performItemClick(null, 1, 0);
        assertEquals("3", next(YmOrgDetailActivity.class).getIntent().getStringExtra("shop_id"));
        tabs.getTabAt(2).select();
        waitUntil(() -> rows(search).equals("家庭深度保洁4小时;"));
        lv.performItemClick(null, 1, 0);
        assertEquals("4", next(YmServiceDetailActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void searchWithinOneShopFindsOnlyItsGoods() {
        // The "Shop" tag with a shop id limits the search to that shop's goods.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("tag", "Shop").putExtra("shop_id", "1");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search(search, "补水");
        waitUntil(() -> rows(search).equals("补水保湿面部护理;玻尿酸补水面膜10片;"));
        search(search, "光子");
        // No goods of shop 1 match this keyword, so the list ends up empty.
        waitUntil(() -> rows(search).isEmpty());
    }
}
