/*
 * Tests the home tab of the main screen. home() opens it and waits for the recommended grid to
 * show the seeded goods of the default city. The tests then check its sections, sorting and
 * filters, and the banner and category taps. They also cover choosing a city, the new-user prize
 * dialog and loading the next page on scroll.
 */
package com.ixrelin.taotaoshop.home;

import com.ixrelin.taotaoshop.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AddAddressActivity;
import com.ixrelin.taotaoshop.activity.CityListActivity;
import com.ixrelin.taotaoshop.activity.LuckDrawActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.bean.Citys;
import com.ixrelin.taotaoshop.bean.Home;
import com.ixrelin.taotaoshop.fragment.YmServiceFragment;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.HomeScrollView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTabTest extends AppTest {

    /**
     * Reads the goods ids of the recommended grid as "id;id;", empty while the grid has no
     * adapter.
     */
    private static String goods(MainActivity main) {
        GridView grid = main.findViewById(R.id.home_grid3);
        StringBuilder out = new StringBuilder();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            out.append(((Home.InfoBean.RecommendBean) grid.getAdapter().getItem(i)).getGoods_id()).append(';');
        }
        return out.toString();
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Goods 1, 2, 3 and 5 are the default city's recommendations in this order.
        waitUntil(() -> goods(main).equals("1;2;3;5;"));
        return main;
    }

    @Test
    public void homeShowsItsSectionsSortsAndOpensWhatItemsName() {
        MainActivity main = home();
        String screen = screenText(main);
        // Passing the screen text as the message shows it when the check fails.
        assertTrue(screen, screen.contains("漯河市") && screen.contains("补水保湿面部护理") && screen.contains("点场"));
        // The join notice arrives after the rest of the home.
        waitUntil(() -> screenText(main).contains(",加入了淘淘商城"));

        click(main.findViewById(R.id.tv_xiaoliang));
        // Sorting by sales reorders the four goods to 5;2;1;3.
        waitUntil(() -> goods(main).equals("5;2;1;3;"));
        click(main.findViewById(R.id.tv_dai_jin_quan));
        // The coupon filter keeps only goods 3 and 1.
        waitUntil(() -> goods(main).equals("3;1;"));
        GridView grid = main.findViewById(R.id.home_grid3);
        grid.performItemClick(null, 0, 0);
        assertEquals("3", next(YmServiceDetailActivity.class).getIntent().getStringExtra("goods_id"));

        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.home_banner)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the banner page whose left edge equals the pager's scroll offset is on screen,
            // so only that page is tapped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
            }
        }
        assertEquals("1", next(YmServiceDetailActivity.class).getIntent().getStringExtra("goods_id"));

        ((GridView) main.findViewById(R.id.home_grid)).performItemClick(null, 2, 0);
        // The tab switch is posted to the main looper, so it is run before the checks.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb2)).isChecked());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Every fragment except the services one must be hidden.
            assertEquals(f.toString(), f instanceof YmServiceFragment, f.isVisible());
        }
    }

    @Test
    public void cityChoiceReloadsTheHomeAndIsKeptAsRecent() {
        MainActivity main = home();
        click(main.findViewById(R.id.home_ll_city));
        // The city list is started for a result, so the test builds it from that intent and later
        // sends its result back.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, asked.intent).setup().get();
        ListView list = cities.findViewById(R.id.city_list_lv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The city is found by name, so the test does not rely on the list order.
        for (int i = 0; i < 3; i++) {
            if (((Citys.City) list.getAdapter().getItem(i)).getName().equals("郑州市")) {
                list.performItemClick(null, i, 0);
            }
        }
        assertTrue(cities.isFinishing());
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        // The chosen city has no recommended goods, so the reloaded grid becomes empty.
        waitUntil(() -> goods(main).isEmpty());
        assertEquals("郑州市", ((TextView) main.findViewById(R.id.home_tv_city)).getText().toString());

        // A fresh city list shows the chosen city again, as a recent choice.
        CityListActivity again = Robolectric.buildActivity(CityListActivity.class, asked.intent).setup().get();
        assertTrue(screenText(again).contains("郑州市"));
    }

    @Test
    public void newUserPrizeDialogAsksForAnAddressFirst() {
        logIn();
        SharedPreferencesUtil sp = new SharedPreferencesUtil(org.robolectric.RuntimeEnvironment.getApplication());
        // These flags make the home show the new-user prize dialog for a user without an address.
        sp.putInt("is_prize", 1);
        sp.putInt("have_address", 0);
        MainActivity main = home();
        Dialog luck = null;
        // The prize dialog is picked out of all shown dialogs by its button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_go_luck) != null) {
                luck = d;
            }
        }
        // Without an address, the tap asks for one and opens the address form with type 1; the
        // dialog stays up.
        click(luck.findViewById(R.id.tv_go_luck));
        assertEquals("您有一次新用户抽奖机会,请先完善您的地址信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, next(AddAddressActivity.class).getIntent().getIntExtra("type", 0));
        sp.putInt("have_address", 1);
        click(luck.findViewById(R.id.tv_go_luck));
        // With an address, the tap opens the draw with order id "0" and dismisses the dialog.
        assertEquals("0", next(LuckDrawActivity.class).getIntent().getStringExtra("order_id"));
        assertTrue(!luck.isShowing());
    }

    @Test
    public void scrollingToTheBottomAppendsTheNextPage() {
        ((MyApplication) org.robolectric.RuntimeEnvironment.getApplication()).setCurrentCityName("北京市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> goods(main).equals("6;7;8;9;10;11;"));
        HomeScrollView sv = main.findViewById(R.id.sv_home);
        // Scrolling by the content height moves the view to its bottom.
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        // The scroll view checks for the end of the page on ACTION_UP, so a lift at the bottom
        // starts loading the next page.
        sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil(() -> goods(main).equals("6;7;8;9;10;11;12;"));
    }
}
