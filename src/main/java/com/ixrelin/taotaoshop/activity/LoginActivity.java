/*
 * Logs a member in from a user name or phone and a password, then opens the main screen. A tap on
 * the login view runs checkout, which trims both inputs into the username and pwd fields and stops
 * with a prompt if either is empty. Only then does login read those fields, add the push
 * registration ID, a fixed type and the app version, and post the form. A reply with code 1 saves
 * the returned user bean, two 0/1 flags and the typed credentials in SharedPreferencesUtil, then
 * starts MainActivity and finishes. Any other reply shows the server's message and leaves the
 * screen open.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_et_user_name)
    EditText mLoginEtUserName;
    @BindView(R.id.login_et_pwd)
    EditText mLoginEtPwd;
    @BindView(R.id.login_tv_forget)
    TextView mLoginTvForget;
    @BindView(R.id.login_tv_regist)
    TextView mLoginTvRegist;
    @BindView(R.id.login_tv_login)
    TextView mLoginTvLogin;

    /**
     * Request body shared by every login attempt; login clears it first, so keys from an earlier
     * attempt are never resent.
     */
    private Map map;
    private String username;
    private String pwd;
    private SharedPreferencesUtil sp;
    private int btnY = 0;
    private MyApplication app;
    private String tag;
    /**
     * Optional launch extra naming the caller; only the value "setting" changes what back does.
     */
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        toolbar(toolbar, "", 0);
        // Null when the caller sets no extra; onBackPressed checks it with TextUtils.isEmpty
        // before switching on it.
        source = getIntent().getStringExtra("source");
        // Must run before any click, because login fills map and its callback writes through sp.
        init();
        SoftHideKeyBoardUtil.assistActivity(this);
    }


    private void init() {
        map = new HashMap();
        sp = new SharedPreferencesUtil(LoginActivity.this);
        app = (MyApplication) getApplication();
    }

    /**
     * The generated binding sends taps on all three views here, so the view id picks the action.
     */
    @OnClick({R.id.login_tv_forget, R.id.login_tv_regist, R.id.login_tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv_forget:
                Intent intent1 = new Intent();
                intent1.setClass(LoginActivity.this, FindPasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.login_tv_regist:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.login_tv_login:
                // checkout also stores the trimmed inputs that login puts in the request, so the
                // two calls must stay in this order.
                if (checkout()) {
                    login();
                }
                break;
        }
    }


    /**
     * 判断用户名、密码是否已经输入
     */
    private boolean checkout() {
        // Trimming means an input of only spaces counts as empty; for example "  " fails the check
        // and shows the user-name prompt.
        username = mLoginEtUserName.getText().toString().trim();
        pwd = mLoginEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            showTips("请输入用户名或手机号");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            showTips("请输入密码");
            return false;
        }
        return true;
    }

    private void login() {
        map.clear();
        map.put("nameorphone", username);
        map.put("password", pwd);
        String registrationID = JPushInterface.getRegistrationID(this);
        map.put("jpush_id", registrationID);
        // The form sends type as the fixed string "1", and vision as the app's versionName taken
        // from getPackageInfo.
        map.put("type", "1");
        map.put("vision", getPackageInfo().versionName);
        // The loading dialog is created before the request is posted and dismissed in both onError
        // and onResponse, so it never stays open after a reply.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=Member.MemberLogin", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                // Code 1 is the only success case; every other code shows data.getMsg() and keeps
                // the user on this screen.
                if (data.getCode() == 1) {
                    User.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), User.InfoBean.class);
                    // The unread-message count is reset to "0" before the bean is saved.
                    infoBean.setMsg_number("0");
                    // Writing "1".equals on the literal's side avoids a crash on a null value. Any
                    // other value, including null, is stored as 0, and have_address follows the
                    // same rule.
                    if ("1".equals(infoBean.getIs_prize())) {
                        sp.putInt("is_prize", 1);
                    } else {
                        sp.putInt("is_prize", 0);
                    }
                    if ("1".equals(infoBean.getHave_address())) {
                        sp.putInt("have_address", 1);
                    } else {
                        sp.putInt("have_address", 0);
                    }
                    sp.onLoginSuccess(infoBean);
                    // The text is read again from the inputs here rather than from username and
                    // pwd. It matches what was sent unless the inputs were edited while the
                    // request was running.
                    sp.put("username", mLoginEtUserName.getText().toString().trim());//登陆成功后保存用户名密码
                    sp.put("pwd", mLoginEtPwd.getText().toString().trim());
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack, so back from
                    // MainActivity does not return here.
                    finish();
                } else {
                    showTips(data.getMsg());
                }
                // The dialog is also dismissed after a successful login, when startActivity and
                // finish have already been called.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Null or empty source only finishes. "setting" also starts MainActivity before finishing,
        // and any other value falls through to finish.
        if (!TextUtils.isEmpty(source)) {
            switch (source) {
                case "setting":
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    break;
            }
            finish();
        } else {
            finish();
        }
    }

}
