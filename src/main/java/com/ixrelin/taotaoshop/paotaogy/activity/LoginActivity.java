/*
 * Login screen. On creation it goes straight to Main2Activity when a token is already stored;
 * otherwise it shows the form and records the intent's "type" extra under "source". A login click
 * checks both fields, hashes the password with MD5 and posts the request asynchronously; a
 * response with code 1 stores the returned token and opens Main2Activity. A second action opens a
 * password-change dialog that posts user name, phone, verification code and password the same way.
 * Both requests share one parameter map.
 */
package com.ixrelin.taotaoshop.paotaogy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.LoginBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_login)
    TextView ivLogin;
    @BindView(R.id.tv_xiugai_pass)
    TextView tvXiugaiPass;

    /**
     * Request parameters used by postLogin and by the password-change dialog. Each call clears the
     * map before putting in its own keys.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the token check, so the window is full-screen on both paths.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // "111" is the default returned when no token is stored, and it is also the value the
        // password-change flow writes back on code 3. Any other value counts as logged in, and
        // that path opens Main2Activity and returns before any layout or binding happens.
        if (!SPrefUtil.getString(this, "token", "111").equals("111")) {
            MyUtils.skipActivity(LoginActivity.this, Main2Activity.class, null);
            finish();
            return;
        }
        setContentView(R.layout.activity_login1);
        ButterKnife.bind(this);
        //保存登录类型
        Intent intent = getIntent();
        // A missing "type" extra makes getStringExtra return null, and that null is what gets
        // passed on. A null intent stores an empty string instead.
        if(intent!=null){
            String login_type = intent.getStringExtra("type");
            SPrefUtil.setString(this,"source",login_type);
        }else {
            SPrefUtil.setString(this,"source","");
        }

    }

    /**
     * Sends the trimmed user name and the get32MD5Str digest of the trimmed password. The loading
     * dialog stays up until one of the two callbacks dismisses it. This is called only from
     * onClick, after it has checked that both fields are non-empty.
     */
    private void postLogin() {
        /********** 登录 **********/
        String pad = MyUtils.get32MD5Str(etPassword.getText().toString().trim());
        map.clear();
        map.put("userName", etUsername.getText().toString().trim());
        map.put("password", pad);
        final Dialog dialog = LoadingUtils.createLoadingDialog(LoginActivity.this, "正在登录...");
        OKHttp3Util.postAsyn("https://app.example/api/Account/Login", map, new OKHttp3Util.ResultCallback<JsonElement>() {

            @Override
            public void onError(Request request, Exception e) {
                // Any failure, not only a timeout, shows this toast and closes the loading dialog.
                MyUtils.showToast(LoginActivity.this, "网络请求超时，请重试！");
                dialog.dismiss();
            }

            @Override
            public void onResponse(JsonElement response) {
                MLog.e(TAG, "请求成功");
                dialog.dismiss();
                // The JSON is mapped onto LoginBean here. Code 1 carries the token in getResult();
                // any other code shows the server's message in a long toast and leaves the user on
                // this screen.
                LoginBean bean = new Gson().fromJson(response, LoginBean.class);
                if (bean.getCode() == 1) {
                    // Storing the token here is what makes the next onCreate skip the login form.
                    SPrefUtil.setString(LoginActivity.this, "token", bean.getResult().getToken());
                    MyUtils.skipActivity(LoginActivity.this, Main2Activity.class, null);
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, bean.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Bound through ButterKnife to the login button and the change-password text. An id not
     * matched by a case does nothing.
     */
    @OnClick({R.id.iv_login, R.id.tv_xiugai_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login:
                // Fields are checked in order and only the first empty one is reported. Input made
                // only of spaces counts as empty because of trim().
                if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    MyUtils.showToast(this, "请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    MyUtils.showToast(this, "请输入密码");
                    return;
                }
                postLogin();
                break;
            case R.id.tv_xiugai_pass:
                showXiuGaiDengLuMiMaDialog();
                break;
        }
    }

    /**
     * Builds the change-password dialog from its own layout. Its EditTexts share ids with the
     * login form, but they are looked up inside dView, so they never touch etUsername or
     * etPassword.
     */
    private void showXiuGaiDengLuMiMaDialog() {
        View dView = LayoutInflater.from(this).inflate(R.layout.layout_xiu_gai_deng_lu_mi_ma, null);
        Dialog dialog = MyDialogUtils.showChosedDialog(this, dView, Float.parseFloat("0.65"), Float.parseFloat("0.85"));

        TextView tvTitle = (TextView) dView.findViewById(R.id.tv_title);
        tvTitle.setTypeface(MyApplication.hwhp);
        tvTitle.setText("修改登录密码");
        EditText et_username = (EditText) dView.findViewById(R.id.et_username);
        EditText et_phone = (EditText) dView.findViewById(R.id.et_phone);
        EditText et_verify_code = (EditText) dView.findViewById(R.id.et_verify_code);
        EditText et_password = (EditText) dView.findViewById(R.id.et_password);
        EditText et_password2 = (EditText) dView.findViewById(R.id.et_password2);

        TextView tv_verify_code = (TextView) dView.findViewById(R.id.tv_verify_code);
        tv_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    MyUtils.showToast(LoginActivity.this, "请输入手机号！");
                    return;
                }
                // The only check here is that the phone number is not empty. The text view and the
                // trimmed number are then handed to MyUtils.getverification.
                MyUtils.getverification(LoginActivity.this, tv_verify_code, et_phone.getText().toString().trim());
            }
        });
        TextView tvSure = (TextView) dView.findViewById(R.id.tv_sure);
        tvSure.setTypeface(MyApplication.hwhp);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_username.getText().toString().trim())) {
                    MyUtils.showToast(LoginActivity.this, "请输入用户名！");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    MyUtils.showToast(LoginActivity.this, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(et_verify_code.getText().toString().trim())) {
                    MyUtils.showToast(LoginActivity.this, "请输入手机验证码！");
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    MyUtils.showToast(LoginActivity.this, "请输入密码！");
                    return;
                }
                if (TextUtils.isEmpty(et_password2.getText().toString().trim())) {
                    MyUtils.showToast(LoginActivity.this, "请再次输入密码！");
                    return;
                }
                // Both entries are compared after trimming, so surrounding spaces do not cause a
                // mismatch.
                if (!et_password.getText().toString().trim().equals(et_password2.getText().toString().trim())) {
                    MyUtils.showToast(LoginActivity.this, "两次密码不一样！");
                    return;
                }
                String pad = MyUtils.get32MD5Str(et_password.getText().toString().trim());
                map.clear();
                map.put("userNo", et_username.getText().toString());
                map.put("password", pad);
                map.put("mobile", et_phone.getText().toString().trim());
                map.put("verifyCode", et_verify_code.getText().toString());
                final Dialog loading = LoadingUtils.createLoadingDialog(LoginActivity.this, "正在加载...");
                OKHttp3Util.postAsyn("https://app.example/api/Account/ModifyLoginPassword", map, new OKHttp3Util.ResultCallback<DefaultBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MLog.e(TAG, "请求失败=" + e.toString());
                        MyUtils.showToast(LoginActivity.this, "网络请求超时，请重试！");
                        loading.dismiss();
                    }

                    @Override
                    public void onResponse(DefaultBean bean) {
                        MLog.e(TAG, "请求成功=" + bean.toString());
                        loading.dismiss();
                        // Code 1 closes the change dialog. Code 3 resets the stored token to "111"
                        // and relaunches this activity, which then shows the form because the
                        // check in onCreate no longer passes. Any other code leaves the dialog
                        // open and shows the server message.
                        if (bean.getCode() == 1) {
                            dialog.dismiss();
                            MyUtils.showToast(LoginActivity.this, bean.getMessage());
                        } else if (bean.getCode() == 3) {
                            MyUtils.showToast(LoginActivity.this, "登录过期，请重新登录。");
                            SPrefUtil.setString(LoginActivity.this, "token", "111");
                            MyUtils.skipActivity(LoginActivity.this, LoginActivity.class, null);
                        } else {
                            MyUtils.showToast(LoginActivity.this, bean.getMessage());
                        }
                    }
                });
            }
        });
        ImageView ivClose = (ImageView) dView.findViewById(R.id.iv_close);
        // Closing the dialog discards its inputs without posting anything.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
