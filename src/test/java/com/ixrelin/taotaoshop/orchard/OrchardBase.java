package com.ixrelin.taotaoshop.orchard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.activity.Main2Activity;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Shared steps of the orchard tests: direct calls to the orchard API and driving Main2Activity's dialogs. */
public abstract class OrchardBase extends AppTest {

    static JsonObject api(String token, String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(backEnd.url() + "/api/" + path).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try {
            return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string())
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String login(String userNo, String password) {
        JsonObject answer = api(null, "Account/Login", "userName", userNo, "password", md5(password));
        return answer.get("code").getAsInt() == 1 ? answer.getAsJsonObject("result").get("token").getAsString() : null;
    }

    /** A new member recruited by the seeded one (so they are friends); returns {userNo, mobile}. */
    static String[] recruit() {
        String seeded = login("ptgy001", "123456");
        String userNo = "m" + System.nanoTime() % 100000000;
        String mobile = "139" + userNo.substring(1);
        JsonObject answer = api(seeded, "User/Recommend", "operatorId", main(seeded).get("gardenId").getAsString(),
                "recommendNo", "ptgy001", "userName", userNo, "realName", "李四", "mobile", mobile, "sexType", "10",
                "weChatNo", "wx", "alipayNo", "ali");
        if (answer.get("code").getAsInt() != 1) {
            throw new AssertionError(answer.toString());
        }
        return new String[] {userNo, mobile};
    }

    /** A recruited member who has set the login password 123456; returns their token. */
    static String newMember() {
        String[] m = recruit();
        api(null, "Account/SendVerifyCode?mobile=" + m[1]);
        api(null, "Account/ModifyLoginPassword", "userNo", m[0], "password", md5("123456"), "mobile", m[1],
                "verifyCode", backEnd.orchardCode(m[1]));
        return login(m[0], "123456");
    }

    static String md5(String s) {
        return com.ixrelin.taotaoshop.paotaogy.utils.MyUtils.get32MD5Str(s);
    }

    static JsonObject main(String token) {
        return api(token, "HomePage/Main").getAsJsonObject("result");
    }

    static double store(String token, String key) {
        return main(token).getAsJsonObject("store").get(key).getAsDouble();
    }

    static void setToken(String token) {
        SPrefUtil.setString(RuntimeEnvironment.getApplication(), "token", token);
    }

    /** The orchard home as LoginActivity opens it, once its first load has answered. */
    static Main2Activity home(String token) {
        setToken(token);
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TextView nick = home.findViewById(R.id.tv_nickName);
        waitUntil(() -> nick.getText().length() > 0);
        return home;
    }

    static void tapLand(Main2Activity home, int landNo) {
        tapLand(home, landNo, 150, 40);
    }

    static void tapLand(Main2Activity home, int landNo, int x, int y) {
        View tile = home.findViewById(R.id.tudi).findViewById(landNo);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        tile.dispatchTouchEvent(down);
        tile.dispatchTouchEvent(up);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The latest shown dialog holding a view with this id (loading dialogs are shown over the others). */
    static Dialog dialog(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    /** Waits until no loading dialog (LoadingUtils) is showing any more. */
    static void waitLoaded() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d.findViewById(android.R.id.content) instanceof android.view.ViewGroup
                && ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof android.widget.LinearLayout
                && ((android.widget.LinearLayout) ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0))
                        .getChildAt(0) instanceof android.widget.ProgressBar));
    }

    /** Every text of the list's rows, as its adapter builds them, one row per line. */
    static String rows(Dialog dialog, int listId) {
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) dialog.findViewById(listId))
                .getRefreshableView();
        StringBuilder out = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), out);
            out.append('\n');
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps row n (from 0) of the list as a user would. */
    static void clickRow(Dialog dialog, int listId, int n) {
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) dialog.findViewById(listId))
                .getRefreshableView();
        int position = n + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Pulls the list up past its end, as a user asks for the next page. */
    static void pullUp(Dialog dialog, int listId) {
        View list = dialog.findViewById(listId);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and waits for the next toast; returns its text. */
    static String clickForToast(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    static String clickForToast(Dialog dialog, int id) {
        return clickForToast(dialog.findViewById(id));
    }
}
