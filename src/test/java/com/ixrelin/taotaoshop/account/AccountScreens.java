package com.ixrelin.taotaoshop.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers for driving the account screens as a user does. */
public abstract class AccountScreens extends AppTest {
    /** The screen the app starts next, once it has been started. */
    static <T extends Activity> T arrive(Class<T> type) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /** The main screen on its Mine tab, once the user's data are shown. */
    static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb4).performClick();
        waitUntil(() -> text(main, R.id.mine_tv_name).length() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    static String tip() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void tipAfter(Activity a, int id, String expected) {
        ShadowToast.reset();
        click(a, id);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, tip());
    }

    static void sendCode(Activity a, int phoneId, int sendId, int codeId, String phone) {
        type(a, phoneId, phone);
        click(a, sendId);
        waitUntil(() -> backEnd.smsCode(phone) != null);
        type(a, codeId, backEnd.smsCode(phone));
    }
}
