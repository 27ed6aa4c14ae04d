/*
 * Tests the orchard app's login screen and the personal centre on its home screen: login
 * validation, login and pay password changes, phone change, profile editing, recruiting a member
 * and logout. Each screen is built with a saved token already set. The token "111" marks the
 * logged-out state, which the app falls back to on logout and on an expired login. Form dialogs
 * are found by one of their fields, filled with type and submitted with clickForToast, whose toast
 * text is asserted. Meanwhile, api and backEnd calls read what the server holds, such as profile
 * fields and verification codes.
 */
package com.ixrelin.taotaoshop.orchard;

import static org.junit.Assert.*;

import android.app.*;
import android.widget.*;
import com.google.gson.*;
import com.handmark.pulltorefresh.library.*;
import com.ixrelin.taotaoshop.*;
import com.ixrelin.taotaoshop.paotaogy.activity.*;
import com.ixrelin.taotaoshop.paotaogy.utils.*;
import java.io.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

public class OrchardAccountTest extends OrchardBase {

    /**
     * Sets the logged-out token before building the screen, so each test starts from the same
     * saved state.
     */
    private static LoginActivity loginScreen() {
        setToken("111");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void fill(LoginActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void loginOpensTheOrchardHome() {
        LoginActivity login = loginScreen();
        // Checks run in this order: empty user name, then empty password, then the server's
        // rejection of a wrong password.
        fill(login, "", "123456");
        assertEquals("请输入用户名", clickForToast(login.findViewById(R.id.iv_login)));
        fill(login, "ptgy001", "");
        assertEquals("请输入密码", clickForToast(login.findViewById(R.id.iv_login)));
        fill(login, "ptgy001", "wrong");
        assertEquals("用户名或密码错误", clickForToast(login.findViewById(R.id.iv_login)));
        fill(login, "ptgy001", "123456");
        login.findViewById(R.id.iv_login).performClick();
        waitUntil(login::isFinishing);
        // A successful login replaces the saved token with a new one.
        assertFalse(SPrefUtil.getString(login, "token", "111").equals("111"));
        Main2Activity home = next(Main2Activity.class);
        waitUntil(() -> screenText(home).contains("桃园主人"));
    }

    @Test
    public void changePasswordDialogSetsANewLoginPassword() {
        // recruit returns the new member's user number and mobile, in that order.
        String[] member = recruit();
        String userNo = member[0];
        String mobile = member[1];

        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_xiugai_pass).performClick();
        // The dialog is found by its second password field.
        Dialog dialog = dialog(R.id.et_password2);
        // The code request checks the phone field first.
        assertEquals("请输入手机号！", clickForToast(dialog, R.id.tv_verify_code));
        type(dialog, R.id.et_phone, mobile);
        click(dialog, R.id.tv_verify_code);
        // The sent code is read from the back end once it exists.
        waitUntil(() -> backEnd.orchardCode(mobile) != null);
        type(dialog, R.id.et_username, userNo);
        type(dialog, R.id.et_verify_code, backEnd.orchardCode(mobile));
        type(dialog, R.id.et_password, "abc123");
        type(dialog, R.id.et_password2, "abc124");
        // The two passwords are compared before anything is sent.
        assertEquals("两次密码不一样！", clickForToast(dialog, R.id.tv_sure));
        type(dialog, R.id.et_password2, "abc123");
        assertEquals("登录密码修改成功", clickForToast(dialog, R.id.tv_sure));
        assertFalse(dialog.isShowing());
        // The new password must work for a fresh login.
        assertNotNull(login(userNo, "abc123"));
    }

    @Test
    public void expiredLoginGoesBackToTheLoginScreen() {
        // With an unknown token, building the home screen should end with the token reset to the
        // logged-out value, an expiry toast and the login screen.
        setToken("gone");
        Robolectric.buildActivity(Main2Activity.class).setup();
        waitUntil(() -> "111".equals(SPrefUtil.getString(RuntimeEnvironment.getApplication(), "token", "")));
        assertEquals("登录过期，请重新登录。", toast());
        next(LoginActivity.class);
    }

    /**
     * Opens the personal centre menu, taps the entry at item and returns the form dialog, found by
     * its close button. Entries used here: 0 profile, 2 pay password, 3 phone, 4 recruit, 5
     * friends, 6 logout.
     */
    private static Dialog centre(Main2Activity home, int item) {
        menu(home, R.id.tv_ge_ren_zhong_xin);
        item(dialog(R.id.lv_gerenzhongxin), R.id.lv_gerenzhongxin, item);
        return dialog(R.id.iv_close);
    }

    private static JsonObject info(String token) {
        return api(token, "User/UserInfo").getAsJsonObject("result");
    }

    private static String code(Dialog form, String mobile) {
        // The toast count is taken before the request, so the wait needs a new toast as well as a
        // code. That means the screen has handled the reply before the code is typed.
        int shown = ShadowToast.shownToastCount();
        click(form, R.id.tv_getCode);
        waitUntil(() -> backEnd.orchardCode(mobile) != null && ShadowToast.shownToastCount() > shown);
        return backEnd.orchardCode(mobile);
    }

    @Test
    public void profileAvatarAndPersonalDetails() throws IOException {
        String token = newMember();
        JsonObject me = info(token);
        Main2Activity home = home(token);
        Dialog profile = centre(home, 0);
        // The profile counts as loaded once the user number matches the server's.
        waitUntil(() -> text(profile, R.id.tv_userNo).equals(me.get("userNo").getAsString()));
        assertEquals("李四", text(profile, R.id.tv_realName));

        profile.findViewById(R.id.iv_imageUrl).performClick();
        pickPicture(home, "face");
        waitUntil(() -> "头像修改成功".equals(toast()));
        // The avatar url must differ from the one before the upload.
        assertNotEquals(me.get("imageUrl").getAsString(), info(token).get("imageUrl").getAsString());

        click(profile, R.id.iv_xiu_gai);
        Dialog edit = dialog(R.id.et_nickName);
        type(edit, R.id.et_nickName, "小桃");
        type(edit, R.id.et_weChatNo, "wx2");
        // The Alipay field is required.
        assertEquals("请输入支付宝！", clickForToast(edit, R.id.tv_sure));
        type(edit, R.id.et_aliPayNo, "ali2");
        // ll_nv picks female, which is checked below as sexTypeName 女.
        click(edit, R.id.ll_nv);
        click(edit, R.id.tv_sure);
        waitUntil(() -> !edit.isShowing());
        assertEquals("小桃", info(token).get("nickName").getAsString());
        assertEquals("女", info(token).get("sexTypeName").getAsString());
    }

    @Test
    public void payPasswordAndPhone() {
        String token = newMember();
        JsonObject me = info(token);
        String mobile = me.get("mobile").getAsString();
        Main2Activity home = home(token);
        Dialog pay = centre(home, 2);
        type(pay, R.id.et_userNo, me.get("userNo").getAsString());
        type(pay, R.id.et_mobile, mobile);
        type(pay, R.id.et_verify_code, code(pay, mobile));
        type(pay, R.id.et_password, "246810");
        type(pay, R.id.et_password1, "246811");
        assertEquals("两次密码不一样！", clickForToast(pay, R.id.tv_sure));
        type(pay, R.id.et_password1, "246810");
        assertEquals("二级密码修改成功", clickForToast(pay, R.id.tv_sure));
        // The pay password is sent through md5, and code 1 means the server accepted it.
        assertEquals(1, api(token, "Transaction/CheckPayPassword", "payPassword", md5("246810")).get("code").getAsInt());

        // Replaces the first three digits and keeps the rest, so 13812345678 becomes 13712345678
        // and the length stays the same.
        String newMobile = "137" + mobile.substring(3);
        Dialog phone = centre(home, 3);
        type(phone, R.id.et_mobile, newMobile);
        // A wrong code must be refused before a real one is fetched.
        type(phone, R.id.et_verify_code, "000000");
        assertEquals("验证码错误", clickForToast(phone, R.id.tv_sure));
        type(phone, R.id.et_verify_code, code(phone, newMobile));
        assertEquals("手机号修改成功", clickForToast(phone, R.id.tv_sure));
        assertEquals(newMobile, info(token).get("mobile").getAsString());
    }

    @Test
    public void recruitAMemberWhoThenShowsAmongFriends() {
        String token = seeded();
        Main2Activity home = home(token);
        Dialog recruit = centre(home, 4);
        waitUntil(() -> text(recruit, R.id.et_recommendNo).equals("ptgy001"));
        // For example, a nanoTime ending in 12345678 gives userNo r12345678 and mobile
        // 13612345678.
        String userNo = "r" + System.nanoTime() % 100000000;
        type(recruit, R.id.et_userName, userNo);
        type(recruit, R.id.et_realName, "王五");
        assertEquals("请输入手机号！", clickForToast(recruit, R.id.tv_sure));
        type(recruit, R.id.et_monile, "136" + userNo.substring(1));
        type(recruit, R.id.et_wechatNo, "wx");
        type(recruit, R.id.et_alipayNo, "ali");
        // Recruiting costs 100 peaches, read from the store before and after.
        double peaches = store(token, "peachCount");
        assertEquals("开发新会员成功，新会员请用手机验证码设置登录密码", clickForToast(recruit, R.id.tv_sure));
        assertEquals(peaches - 100, store(token, "peachCount"), 0.001);

        Dialog friends = centre(home, 5);
        ListView list = ((PullToRefreshListView) friends.findViewById(R.id.lv_wodehaoyou)).getRefreshableView();
        waitUntil(() -> !rows(list).isEmpty());
        // Pulls up to load more friends until the new member shows, and each pass waits for the
        // row count to grow.
        while (!rows(list).contains(userNo)) {
            int shown = rows(list).split("\n").length;
            pullUp((PullToRefreshListView) friends.findViewById(R.id.lv_wodehaoyou));
            waitUntil(() -> rows(list).split("\n").length > shown);
        }
    }

    @Test
    public void logOutGoesBackToTheLoginScreen() {
        Main2Activity home = home(seeded());
        // Entry 6 logs out at once with no form: the token goes back to 111, home finishes and the
        // login screen starts.
        centre(home, 6);
        assertEquals("111", SPrefUtil.getString(home, "token", ""));
        assertTrue(home.isFinishing());
        assertNotNull(next(LoginActivity.class));
    }
}
