/*
 * Tests the services tab of the main screen. It waits for goods 1 and 2, re-sorts them through the
 * sort popup and opens one. It then switches to the shop list, opens shop 1, and filters that
 * shop's goods by a tab. ids() turns whatever a list holds into a string of ids, and list()
 * unwraps the pull-to-refresh containers.
 */
package com.ixrelin.taotaoshop.home;

import com.ixrelin.taotaoshop.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.YmOrgDetailActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.bean.Service;
import com.ixrelin.taotaoshop.bean.ServiceShopData;
import com.ixrelin.taotaoshop.bean.ServiceShopDetailData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeServicesTest extends AppTest {

    /** The ids of the items a list shows, after its header rows. */
    private static String ids(AbsListView list, int headers) {
        StringBuilder out = new StringBuilder();
        // The adapter is checked on each pass, so a list that has not loaded yet gives an empty
        // string instead of failing.
        for (int i = headers; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // The item type chooses which id to read: goods of the services list, shops of the
            // shop list, and otherwise goods of a shop page, where any other type fails the cast.
            out.append(item instanceof Service.InfoBean ? ((Service.InfoBean) item).getGoods_id()
                    : item instanceof ServiceShopData.InfoBean.ShopListBean ? ((ServiceShopData.InfoBean.ShopListBean) item).getShop_id()
                    : ((ServiceShopDetailData.InfoBean.GoodsListBean) item).getGoods_id()).append(';');
        }
        return out.toString();
    }

    /**
     * The ids name pull-to-refresh containers, so the list itself is taken from inside them.
     */
    private static AbsListView list(android.app.Activity a, int id) {
        return (AbsListView) ((PullToRefreshBase<?>) a.findViewById(id)).getRefreshableView();
    }

    @Test
    public void servicesListGoodsAndShopsByFilterAndOpenAShopPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home has loaded its city before the test switches tabs.
        waitUntil(() -> screenText(main).contains("漯河市"));
        click(main.findViewById(R.id.rb2));
        AbsListView goods = list(main, R.id.ym_gv);
        waitUntil(() -> ids(goods, 0).equals("1;2;"));
        click(main.findViewById(R.id.ym_rl3));
        // The sort choices live in a popup window rather than in the activity's views.
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ym_org_sort_lv);
        // Sort choice 1 reverses the seeded order from 1;2 to 2;1.
        sorts.performItemClick(null, 1, 0);
        waitUntil(() -> ids(goods, 0).equals("2;1;"));
        // The goods grid has no header, so position 0 is the first goods, here goods 2 after
        // sorting.
        goods.performItemClick(null, 0, 0);
        assertEquals("2", next(YmServiceDetailActivity.class).getIntent().getStringExtra("goods_id"));

        click(main.findViewById(R.id.ym_tv_right));
        AbsListView shops = list(main, R.id.ym_org_lv);
        // The shop list has one header row, so its ids are read from position 1.
        waitUntil(() -> ids(shops, 1).equals("1;"));
        shops.performItemClick(null, 1, 0);
        YmOrgDetailActivity shop = next(YmOrgDetailActivity.class);
        ListView shopGoods = shop.findViewById(R.id.ym_org_detail_lv);
        // Shop 1 lists goods 1, 2 and 5 before any tab is chosen.
        waitUntil(() -> ids(shopGoods, 0).equals("1;2;5;"));
        assertTrue(screenText(shop).contains("丽人美妆馆"));
        TabLayout tabs = shop.findViewById(R.id.ym_org_detail_tab);
        assertEquals("彩妆", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // The "彩妆" tab keeps only goods 2.
        waitUntil(() -> ids(shopGoods, 0).equals("2;"));
    }
}
