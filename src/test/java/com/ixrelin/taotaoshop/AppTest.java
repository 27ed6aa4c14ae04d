package com.ixrelin.taotaoshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import standin.BackEnd;

/** Starts the stand-in back end, points the app at it, and drives screens under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackEnd backEnd;
    private static int phones;

    /** Each test class starts with a back end of its own, holding just its seed data. */
    @BeforeClass
    public static void startBackEnd() {
        if (backEnd != null) {
            backEnd.stop();
        }
        backEnd = BackEnd.start(0);
        System.setProperty("taotaoshop.server", backEnd.url());
    }

    /**
     * ButterKnife takes one click per main-looper turn and re-enables clicks by a message that a
     * test ending right after a click leaves unrun; each test starts with clicks enabled, and with
     * storage allowed, whose request would otherwise stand before the next screen.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Posts form fields (name, value, ...) to a mall service of the back end; returns its answer. */
    public static Data post(String service, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(backEnd.url() + "/ymapi/Public/yimei/?service=" + service)
                .post(form.build()).build();
        try {
            return GsonUtil.GsonToBean(new OkHttpClient().newCall(request).execute().body().string(), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the seeded user (test / 123456) in, keeping what LoginActivity keeps on success. */
    public static User.InfoBean logIn() {
        User.InfoBean user = logInAs("test", "123456");
        SharedPreferencesUtil sp = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        sp.put("username", "test");
        sp.put("pwd", "123456");
        return user;
    }

    /** Logs a user in through the back end and keeps them as LoginActivity does. */
    public static User.InfoBean logInAs(String name, String pwd) {
        Data data = post("Member.MemberLogin", "nameorphone", name, "password", pwd, "type", "1");
        User.InfoBean user = GsonUtil.GsonToBean(data.getInfoData(), User.InfoBean.class);
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).onLoginSuccess(user);
        return user;
    }

    /** A phone number no user has yet. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /** Registers a new user (password 123456) with the SMS code it is sent, and logs them in. */
    public static User.InfoBean newUser() {
        String phone = newPhone();
        post("Other.GetIdentifyingCode", "mobile", phone, "type", "1");
        post("Member.MemberRegister", "username", "u" + phone, "mobile", phone, "code", backEnd.smsCode(phone),
                "newpwd", "123456", "againpwd", "123456");
        return logInAs(phone, "123456");
    }

    /** Clicks as a user does: ButterKnife takes one click per main-looper turn, so the looper runs around it. */
    public static boolean click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        boolean handled = view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of a view of the screen, or "" where the screen has no such view. */
    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Runs the main looper, letting the network threads answer, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the steps with the server out of reach, so that their requests fail, and waits for the loading dialog to close. */
    public static <T> T offline(Supplier<T> steps) {
        String server = System.getProperty("taotaoshop.server");
        System.setProperty("taotaoshop.server", "http://127.0.0.1:1");
        try {
            T result = steps.get();
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            return result;
        } finally {
            System.setProperty("taotaoshop.server", server);
        }
    }

    /** Lets pending requests answer and the main looper run for about the given time. */
    public static void settle(int millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The next screen the app started, built and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", not " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every text shown on the screen, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
