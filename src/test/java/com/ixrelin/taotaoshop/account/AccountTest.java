/*
 * Drives the account screens end to end against the test back end. One scenario registers, logs
 * in, changes the password and logs out; the others cover a start without the server while a login
 * is saved, the validation toasts of login and registration, password recovery, and profile edits.
 * Screens are reached by clicks and then built from the started intent with next or arrive.
 * Outcomes are checked on screen and by posting straight to the back end, whose login answers code
 * 1 on success and 0 on failure.
 */
package com.ixrelin.taotaoshop.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.FindPasswordActivity;
import com.ixrelin.taotaoshop.activity.LoginActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.MyDataActivity;
import com.ixrelin.taotaoshop.activity.RegisterActivity;
import com.ixrelin.taotaoshop.activity.SettingActivity;
import com.ixrelin.taotaoshop.activity.SplashActivity;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registering, logging in and out, recovering the password and editing the profile. */
public class AccountTest extends AccountScreens {
    /**
     * Fills and submits the given login screen without waiting, so one screen can be retried with
     * other credentials; callers wait for a toast or the next screen. Unlike the inherited
     * logInAs, this goes through the UI.
     */
    private static LoginActivity logInAs(LoginActivity login, String name, String pwd) {
        type(login, R.id.login_et_user_name, name);
        type(login, R.id.login_et_pwd, pwd);
        click(login, R.id.login_tv_login);
        return login;
    }

    @Test
    public void registeredUserLogsInSeesNameChangesPasswordAndLogsOut() {
        // Starts logged out so that opening the Mine tab sends the user to the login screen.
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops screens started while the main screen was set up, so next() sees the login screen
        // that the Mine tab starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.rb4).performClick();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.login_tv_regist);
        RegisterActivity register = next(RegisterActivity.class);
        // A suffix from the clock keeps the name apart from names already registered in this back
        // end.
        String name = "reg" + System.nanoTime() % 100000;
        String phone = newPhone();
        type(register, R.id.register_et_user_name, name);
        sendCode(register, R.id.register_et_phone, R.id.register_tv_send_code, R.id.register_et_code, phone);
        type(register, R.id.register_et_pwd1, "first1");
        type(register, R.id.register_et_pwd2, "first1");
        // Clears earlier toasts so the wait below matches only the registration's answer.
        ShadowToast.reset();
        click(register, R.id.register_tv_regist);
        waitUntil(() -> "注册成功".equals(tip()));

        // The login screen left under the register screen is reused; login starts a new main
        // screen only once the server answers, hence arrive rather than next.
        logInAs(login, name, "first1");
        main = arrive(MainActivity.class);
        main.findViewById(R.id.rb4).performClick();
        // Effectively final copy of main for the lambda, since main is reassigned above.
        MainActivity shown = main;
        waitUntil(() -> text(shown, R.id.mine_tv_name).equals(name));

        click(main, R.id.mine_iv_head);
        MyDataActivity data = next(MyDataActivity.class);
        // The password change reuses FindPasswordActivity, confirmed by an SMS code sent to the
        // registered phone; the screen finishes once the server accepts.
        click(data, R.id.ll_modification_password);
        FindPasswordActivity change = next(FindPasswordActivity.class);
        sendCode(change, R.id.find_et_phone, R.id.find_tv_send, R.id.find_et_code, phone);
        type(change, R.id.et_password, "second2");
        type(change, R.id.find_et_pwd2, "second2");
        click(change, R.id.find_tv_sure);
        waitUntil(change::isFinishing);

        click(main, R.id.iv_setting);
        click(next(SettingActivity.class), R.id.tv_logout);
        // Logging out clears the stored login at once, before the login screen is used.
        assertFalse(new SharedPreferencesUtil(main).isLogin());
        login = next(LoginActivity.class);
        ShadowToast.reset();
        // The old password must now be refused with a toast, and the new one must reach the main
        // screen.
        logInAs(login, phone, "first1");
        waitUntil(() -> "用户名或密码错误".equals(tip()));
        logInAs(login, phone, "second2");
        arrive(MainActivity.class);
        assertTrue(new SharedPreferencesUtil(main).isLogin());
    }

    @Test
    public void aStoredLoginSurvivesAStartWithoutTheServer() {
        // Stores the seeded user's login, then builds the splash with every request failing; it
        // must still finish and keep the user logged in.
        logIn();
        SplashActivity splash = offline(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(splash.isFinishing());
        assertTrue(new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).isLogin());
    }

    @Test
    public void loginAndRegisterRefuseMissingOrWrongInput() {
        // Each tipAfter follows one more filled field, so each toast shows the next check in the
        // order the screen runs them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tipAfter(login, R.id.login_tv_login, "请输入用户名或手机号");
        type(login, R.id.login_et_user_name, "test");
        tipAfter(login, R.id.login_tv_login, "请输入密码");

        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tipAfter(r, R.id.register_tv_regist, "请输入用户名");
        type(r, R.id.register_et_user_name, "nobody" + System.nanoTime() % 100000);
        tipAfter(r, R.id.register_tv_regist, "请输入手机号");
        // Eleven digits, yet refused as a phone number; sending a code is refused with the same
        // toast.
        type(r, R.id.register_et_phone, "12800000000");
        tipAfter(r, R.id.register_tv_regist, "请输入正确手机号");
        tipAfter(r, R.id.register_tv_send_code, "请输入正确手机号");
        String phone = newPhone();
        type(r, R.id.register_et_phone, phone);
        tipAfter(r, R.id.register_tv_regist, "请输入验证码");
        // A well-formed but wrong code passes the local checks, and the server refuses it only
        // once both passwords match.
        type(r, R.id.register_et_code, "000000");
        tipAfter(r, R.id.register_tv_regist, "请输入密码");
        type(r, R.id.register_et_pwd1, "abc123");
        tipAfter(r, R.id.register_tv_regist, "请再次输入密码");
        type(r, R.id.register_et_pwd2, "abc124");
        tipAfter(r, R.id.register_tv_regist, "两次输入的密码不一致");
        type(r, R.id.register_et_pwd2, "abc123");
        tipAfter(r, R.id.register_tv_regist, "验证码错误");
        // Code 0 here means the refused registration created no account for that phone.
        assertEquals(0, post("Member.MemberLogin", "nameorphone", phone, "password", "abc123").getCode());

        // This phone belongs to an existing user, so the screen refuses to send it a code.
        type(r, R.id.register_et_phone, "13800000000");
        tipAfter(r, R.id.register_tv_send_code, "该手机号已注册");
    }

    @Test
    public void forgottenPasswordIsResetFromLogin() {
        // newUser registers and logs in a fresh account whose password is 123456.
        User.InfoBean user = newUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_tv_forget);
        FindPasswordActivity find = next(FindPasswordActivity.class);
        tipAfter(find, R.id.find_tv_sure, "请输入手机号");
        // Ten digits are refused before any code is sent.
        type(find, R.id.find_et_phone, "1380000000");
        tipAfter(find, R.id.find_tv_sure, "请输入正确手机号");
        sendCode(find, R.id.find_et_phone, R.id.find_tv_send, R.id.find_et_code, user.getUser_tel());
        type(find, R.id.et_password, "new123");
        type(find, R.id.find_et_pwd2, "new124");
        tipAfter(find, R.id.find_tv_sure, "两次输入的密码不一致");
        type(find, R.id.find_et_pwd2, "new123");
        click(find, R.id.find_tv_sure);
        waitUntil(find::isFinishing);
        // Recovery worked only if the old password now fails with 0 and the new one succeeds with
        // 1.
        assertEquals(0, post("Member.MemberLogin", "nameorphone", user.getUser_tel(), "password", "123456").getCode());
        assertEquals(1, post("Member.MemberLogin", "nameorphone", user.getUser_tel(), "password", "new123").getCode());
    }

    @Test
    public void profileNicknameAndPhoneAreEdited() {
        User.InfoBean user = newUser();
        MainActivity main = mine();
        click(main, R.id.mine_iv_head);
        MyDataActivity data = next(MyDataActivity.class);
        waitUntil(() -> text(data, R.id.tv_tel).equals(user.getUser_tel()));

        String phone = newPhone();
        click(data, R.id.ll_modification_phone);
        // The request intent is peeked before next() consumes it, because receiveResult needs it
        // to route the result back to the profile screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        FindPasswordActivity change = next(FindPasswordActivity.class);
        sendCode(change, R.id.find_et_phone, R.id.find_tv_send, R.id.find_et_code, phone);
        click(change, R.id.find_tv_sure);
        waitUntil(change::isFinishing);
        // Robolectric does not deliver a finished screen's result by itself, so it is handed to
        // the profile screen here.
        shadowOf(data).receiveResult(started, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals(phone, text(data, R.id.tv_tel));

        // A nickname of only a space is refused as empty.
        type(data, R.id.et_nick_name, " ");
        tipAfter(data, R.id.toolbar_right, "请输入昵称！");
        type(data, R.id.et_nick_name, "新昵称");
        click(data, R.id.toolbar_right);
        waitUntil(data::isFinishing);
        // Reads the stored profile back from the server to check that both edits reached it.
        User.InfoBean now = GsonUtil.GsonToBean(post("Member.GetMemberInfo", "uid", user.getUid()).getInfoData(),
                User.InfoBean.class);
        assertEquals("新昵称", now.getNick_name());
        assertEquals(phone, now.getUser_tel());
    }
}
