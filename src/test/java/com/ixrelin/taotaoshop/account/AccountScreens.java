package com.ixrelin.taotaoshop.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Helpers for driving the account screens as a user does. */
public abstract class AccountScreens extends AppTest {
    static int users;

    /** The screen the app starts next, once it has been started. */
    static <T extends Activity> T arrive(Class<T> type) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + users++) % 100000000);
    }

    /** Registers a fresh user through the back end and logs them in as LoginActivity does. */
    static User.InfoBean newUser(String name) {
        String phone = newPhone();
        post("Other.GetIdentifyingCode", "mobile", phone, "type", "1");
        post("Member.MemberRegister", "username", name, "mobile", phone, "code", backEnd.smsCode(phone),
                "newpwd", "pw1234", "againpwd", "pw1234");
        User.InfoBean user = GsonUtil.GsonToBean(post("Member.MemberLogin", "nameorphone", phone, "password", "pw1234")
                .getInfoData(), User.InfoBean.class);
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).onLoginSuccess(user);
        return user;
    }

    /** The main screen on its Mine tab, once the user's data are shown. */
    static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb4).performClick();
        waitUntil(() -> text(main, R.id.mine_tv_name).length() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Clicks once the main looper has run, as ButterKnife ignores a click until then. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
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
