package com.ixrelin.taotaoshop.orchard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.activity.LoginActivity;
import com.ixrelin.taotaoshop.paotaogy.activity.Main2Activity;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrchardLoginTest extends OrchardBase {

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
        fill(login, "ptgy001", "123456");
        login.findViewById(R.id.iv_login).performClick();
        waitUntil(login::isFinishing);
        assertFalse(SPrefUtil.getString(login, "token", "111").equals("111"));
        Main2Activity home = next(Main2Activity.class);
        waitUntil(() -> screenText(home).contains("桃园主人"));
    }

    @Test
    public void loginChecksItsFieldsAndTheAnswer() {
        LoginActivity login = loginScreen();
        fill(login, "", "123456");
        assertEquals("请输入用户名", clickForToast(login.findViewById(R.id.iv_login)));
        fill(login, "ptgy001", "");
        assertEquals("请输入密码", clickForToast(login.findViewById(R.id.iv_login)));
        fill(login, "ptgy001", "wrong");
        assertEquals("用户名或密码错误", clickForToast(login.findViewById(R.id.iv_login)));
        assertFalse(login.isFinishing());
    }

    @Test
    public void changePasswordDialogSetsANewLoginPassword() {
        String[] member = recruit();
        String userNo = member[0];
        String mobile = member[1];

        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_xiugai_pass).performClick();
        Dialog dialog = dialog(R.id.et_password2);
        assertEquals("请输入手机号！", clickForToast(dialog, R.id.tv_verify_code));
        type(dialog, R.id.et_phone, mobile);
        click(dialog, R.id.tv_verify_code);
        waitUntil(() -> backEnd.orchardCode(mobile) != null);
        type(dialog, R.id.et_username, userNo);
        type(dialog, R.id.et_verify_code, backEnd.orchardCode(mobile));
        type(dialog, R.id.et_password, "abc123");
        type(dialog, R.id.et_password2, "abc124");
        assertEquals("两次密码不一样！", clickForToast(dialog, R.id.tv_sure));
        type(dialog, R.id.et_password2, "abc123");
        assertEquals("登录密码修改成功", clickForToast(dialog, R.id.tv_sure));
        assertFalse(dialog.isShowing());
        assertNotNull(login(userNo, "abc123"));
    }

    @Test
    public void expiredLoginGoesBackToTheLoginScreen() {
        setToken("gone");
        Robolectric.buildActivity(Main2Activity.class).setup();
        waitUntil(() -> "111".equals(SPrefUtil.getString(RuntimeEnvironment.getApplication(), "token", "")));
        assertEquals("登录过期，请重新登录。", toast());
        assertTrue(screenText(next(LoginActivity.class)).contains(""));
    }
}
