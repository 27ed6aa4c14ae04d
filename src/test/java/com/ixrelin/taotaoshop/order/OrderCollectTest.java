/*
 * Drives the favourites screen against the back end. Each test makes a fresh user and seeds
 * favourites with Member.PostMyFavorite, then builds MyCollectActivity. Edit mode is entered with
 * toolbar_right before tv_delete is pressed. A deletion counts only when the row leaves the list
 * and the back end's favourite list for that kind comes back as "[]".
 */
package com.ixrelin.taotaoshop.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MyCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderCollectTest extends OrderTestBase {

    @Test
    public void favouriteGoodsAndShopsAreListedAndRemoved() {
        String me = newUser().getUid();
        // Type 0 files fav_id 3 among goods and type 1 files fav_id 2 among shops. The goods list
        // shows first, so the shop row only appears after rl_merchant is clicked.
        post("Member.PostMyFavorite", "uid", me, "type", "0", "fav_id", "3");
        post("Member.PostMyFavorite", "uid", me, "type", "1", "fav_id", "2");
        MyCollectActivity c = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView list = c.findViewById(R.id.lv_my_collect_goods);
        waitUntil(() -> row(list, "光子嫩肤单次体验") != null);
        click(c.findViewById(R.id.toolbar_right));
        click(row(list, "光子嫩肤单次体验"));
        click(c.findViewById(R.id.tv_delete));
        waitUntil(() -> row(list, "光子嫩肤单次体验") == null && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", post("Member.GetFavGoods", "uid", me).getInfoData());

        click(c.findViewById(R.id.rl_merchant));
        waitUntil(() -> row(list, "悦颜医美中心") != null);
        click(c.findViewById(R.id.toolbar_right));
        // A shop row is chosen through its ll_item child, not through the row itself as goods rows
        // are.
        click(row(list, "悦颜医美中心").findViewById(R.id.ll_item));
        click(c.findViewById(R.id.tv_delete));
        waitUntil(() -> row(list, "悦颜医美中心") == null);
        assertEquals("[]", post("Member.GetFavShop", "uid", me).getInfoData());
    }

    @Test
    public void editWaitsForAListThatFailedToLoad() {
        newUser();
        // The screen is built inside offline, so its list fails to load. Pressing edit must then
        // leave tv_delete GONE.
        MyCollectActivity c = offline(() -> Robolectric.buildActivity(MyCollectActivity.class).setup().get());
        click(c.findViewById(R.id.toolbar_right));
        assertEquals(View.GONE, c.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void deleteNeedsAChosenFavourite() {
        String me = newUser().getUid();
        post("Member.PostMyFavorite", "uid", me, "type", "0", "fav_id", "3");
        post("Member.PostMyFavorite", "uid", me, "type", "0", "fav_id", "4");
        MyCollectActivity c = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView list = c.findViewById(R.id.lv_my_collect_goods);
        waitUntil(() -> row(list, "家庭深度保洁4小时") != null);
        click(c.findViewById(R.id.toolbar_right));
        // Pressing delete with no row chosen gives the 暂无商品 toast and removes nothing.
        click(c.findViewById(R.id.tv_delete));
        assertEquals("暂无商品", ShadowToast.getTextOfLatestToast());
        click(row(list, "光子嫩肤单次体验"));
        click(c.findViewById(R.id.tv_delete));
        waitUntil(() -> row(list, "光子嫩肤单次体验") == null);
        // Edit and delete are pressed again after the chosen row has gone. The same toast shows,
        // so a finished delete leaves no row chosen for the next one.
        click(c.findViewById(R.id.toolbar_right));
        click(c.findViewById(R.id.tv_delete));
        assertEquals("暂无商品", ShadowToast.getTextOfLatestToast());
    }
}
