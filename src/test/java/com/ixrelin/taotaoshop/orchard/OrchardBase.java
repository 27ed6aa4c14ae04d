/*
 * Shared helpers for Robolectric tests of the orchard screens, working on two sides at once. api
 * posts form requests straight to the test back end to set up accounts and read state, while the
 * view helpers drive Main2Activity and its dialogs, popups, toasts and lists. The account helpers
 * chain together: newMember calls recruit, which logs in the seeded account to recommend a fresh
 * user, then sets that user's password with a verification code and logs in. home writes the token
 * into shared preferences before the activity is built, so the last home or setToken call decides
 * which token is stored.
 */
package com.ixrelin.taotaoshop.orchard;

import static org.robolectric.Shadows.*;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.google.gson.*;
import com.handmark.pulltorefresh.library.*;
import com.ixrelin.taotaoshop.*;
import com.ixrelin.taotaoshop.paotaogy.activity.*;
import com.ixrelin.taotaoshop.paotaogy.utils.*;
import java.io.*;
import java.time.*;
import java.util.*;
import okhttp3.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

public abstract class OrchardBase extends AppTest {

    /**
     * Fields are read as alternating name/value pairs, so ("count", "10", "storeId", "7") adds
     * count=10 and storeId=7, and an odd number of fields throws ArrayIndexOutOfBoundsException on
     * the last name. Every call is a POST, even when path carries a query string and no fields.
     * The token header is added only for a non-null token.
     */
    static JsonObject api(String token, String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(backEnd.url() + "/api/" + path).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        // A new OkHttpClient is used for each call, and the body is parsed as a JSON object
        // whatever the HTTP status; an IOException is rethrown unchecked, so callers need no
        // throws clause.
        try {
            return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string())
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String seeded() {
        return login("ptgy001", "123456");
    }

    /**
     * The password is sent as its MD5 hash, and any response code other than 1 yields null instead
     * of a token.
     */
    static String login(String userNo, String password) {
        JsonObject answer = api(null, "Account/Login", "userName", userNo, "password", md5(password));
        return answer.get("code").getAsInt() == 1 ? answer.getAsJsonObject("result").get("token").getAsString() : null;
    }

    /**
     * Recommends a new user under the seeded account's garden and returns {userNo, mobile}; if the
     * reply's code is not 1, an AssertionError carries the whole reply.
     */
    static String[] recruit() {
        String seeded = seeded();
        // The user number comes from the nanosecond clock modulo 100000000, and the mobile reuses
        // its digits: a remainder of 12345678 gives userNo m12345678 and mobile 13912345678.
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

    /**
     * Order matters here: the verification code is requested before backEnd.orchardCode reads it,
     * and the login password is set with that code before the login that uses it.
     */
    static String newMember() {
        String[] m = recruit();
        api(null, "Account/SendVerifyCode?mobile=" + m[1]);
        api(null, "Account/ModifyLoginPassword", "userNo", m[0], "password", md5("123456"), "mobile", m[1],
                "verifyCode", backEnd.orchardCode(m[1]));
        return login(m[0], "123456");
    }

    static String md5(String s) {
        return MyUtils.get32MD5Str(s);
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

    /**
     * The token goes into preferences before the activity is built, and a non-empty nickname is
     * taken as the sign that the home data arrived.
     */
    static Main2Activity home(String token) {
        setToken(token);
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TextView nick = home.findViewById(R.id.tv_nickName);
        waitUntil(() -> nick.getText().length() > 0);
        return home;
    }

    /**
     * landNo doubles as the view id of the tile inside R.id.tudi. x and y are relative to the
     * tile, because the events are dispatched to it directly.
     */
    static void tapLand(Main2Activity home, int landNo, int x, int y) {
        View tile = home.findViewById(R.id.tudi).findViewById(landNo);
        // Runs a second of queued main-thread work first, then sends a down and an up 50 ms apart,
        // and finally drains whatever the tap posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches from newest to oldest, so when several showing dialogs contain the view, the most
     * recently shown one is returned.
     */
    static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    static void waitLoaded() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && !shadowOf(d).isCancelable()));
    }

    static String rows(Dialog dialog, int listId) {
        return rows(((PullToRefreshListView) dialog.findViewById(listId)).getRefreshableView());
    }

    /**
     * Rows start after the header views, each built with a fresh view from getView, and a missing
     * adapter gives an empty string. For example, a row holding the texts 桃园主人 and 1.00 comes out
     * as "桃园主人 1.00 \n".
     */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), out);
            out.append('\n');
        }
        return out.toString();
    }

    /**
     * Walks the views depth-first. Any TextView subclass, edit fields and buttons included, adds
     * its text and a space; views of other kinds add nothing.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * n counts data rows from zero. The header count is added to turn it into the adapter
     * position, which also serves as the item id.
     */
    static void clickRow(Dialog dialog, int listId, int n) {
        ListView list = ((PullToRefreshListView) dialog.findViewById(listId)).getRefreshableView();
        int position = n + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Scrolls the inner list 50 pixels at a time until it cannot go further down. Then it feeds
     * the wrapper a drag from y 400 to y 0, so the wrapper sees an upward pull at the bottom.
     */
    static void pullUp(PullToRefreshListView list) {
        while (list.getRefreshableView().canScrollVertically(1)) {
            list.getRefreshableView().scrollListBy(50);
        }
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    /**
     * Writes a 4 by 4 PNG to the cache directory and answers the activity most recently started
     * for result with RESULT_OK and the file path under "result". A click must have started that
     * activity first.
     */
    static void pickPicture(Main2Activity home, String name) throws java.io.IOException {
        java.io.File file = new java.io.File(home.getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.content.Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(started, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra("result", new java.util.ArrayList<>(java.util.Collections.singletonList(file.getPath()))));
    }

    static void menu(Main2Activity home, int entry) {
        home.findViewById(R.id.iv_menu).performClick();
        popup().getContentView().findViewById(entry).performClick();
    }

    /**
     * Unlike clickRow, n is used directly as the adapter position, with no header offset.
     */
    static void item(Dialog dialog, int listId, int n) {
        ListView list = dialog.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
    }

    static PopupWindow popup() {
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

    /**
     * Idling first lets toasts from earlier actions land before the count is taken, so only a
     * toast raised by this click ends the wait.
     */
    static String clickForToast(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    static String clickForToast(Dialog dialog, int id) {
        return clickForToast(dialog.findViewById(id));
    }
}
