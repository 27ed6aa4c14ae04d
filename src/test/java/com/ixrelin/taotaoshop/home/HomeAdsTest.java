/*
 * Checks the ad reward flow end to end against the test back end. It opens the ads tab of the main
 * screen, opens the second ad, and confirms the reward is refused until the page is scrolled to
 * its end. It then confirms the member's coin balance rises by exactly 8 once and not on a second
 * claim. Finally it checks that the ads tab total and the browse records screen both reflect the
 * reward.
 */
package com.ixrelin.taotaoshop.home;

import com.ixrelin.taotaoshop.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AdvertisementDetail2Activity;
import com.ixrelin.taotaoshop.activity.BrowseRecordsActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class HomeAdsTest extends AppTest {

    /**
     * Reads the member's current coin count from the back end, so the test can compare balances
     * before and after a claim; a non-numeric coin string fails the test with
     * NumberFormatException.
     */
    private static int coin(String uid) {
        return Integer.parseInt(GsonUtil.GsonToBean(post("Member.GetMemberInfo", "uid", uid).getInfoData(), User.InfoBean.class).getCoin());
    }

    /** Scrolls the page to its end and tells the scroll listeners, as the next frame would. */
    private static void scrollToBottom(AdvertisementDetail2Activity detail) throws ReflectiveOperationException {
        NestedScrollView sv = detail.findViewById(R.id.sv_advertisement);
        // The last scroll position is the content bottom minus the viewport height, e.g. 2000 -
        // 800 = 1200, so the page is exactly at its end.
        sv.scrollTo(0, sv.getChildAt(0).getBottom() - sv.getHeight());
        // scrollTo alone does not notify the tree's scroll listeners until a frame is drawn; the
        // dispatch method is not public, so reflection calls it now.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(sv.getViewTreeObserver());
    }

    @Test
    public void readingAnAdToTheEndEarnsItsCoinsOnce() throws ReflectiveOperationException {
        String uid = logIn().getUid();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.rb5));
        GridView grid = main.findViewById(R.id.integral_shop_lv);
        TextView total = main.findViewById(R.id.tv_advertisement_total);
        // The ads grid loads asynchronously; the test assumes exactly three ads from the seeded
        // data.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        int before = Integer.parseInt(total.getText().toString());
        int coins = coin(uid);
        grid.performItemClick(null, 1, 0);
        AdvertisementDetail2Activity detail = next(AdvertisementDetail2Activity.class);
        TextView receive = detail.findViewById(R.id.tv_receive_taobi);
        // The button text carries the ad's reward, and waiting for it means the detail has loaded
        // before the first claim attempt.
        waitUntil(() -> "领取8桃币".equals(receive.getText().toString()));
        settle(300);
        // Before the page is scrolled to its end, the claim click is expected to be rejected.
        assertTrue(!click(receive));

        scrollToBottom(detail);
        assertTrue(click(receive));
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(coins + 8, coin(uid));
        // A second full read must be refused with a toast and must leave the balance unchanged.
        scrollToBottom(detail);
        click(receive);
        assertEquals("您已经领过该奖励了", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + 8, coin(uid));

        // Pausing and resuming the main screen makes it reload, so the ads total can show the 8
        // new coins.
        controller.pause().resume();
        waitUntil(() -> total.getText().toString().equals(String.valueOf(before + 8)));
        BrowseRecordsActivity records = Robolectric.buildActivity(BrowseRecordsActivity.class).setup().get();
        // The newline after the ad name stops a longer title that merely starts with it from
        // matching.
        waitUntil(() -> screenText(records).contains("光子嫩肤单次体验\n"));
        assertTrue(screenText(records).contains("已奖励8桃币"));
    }
}
