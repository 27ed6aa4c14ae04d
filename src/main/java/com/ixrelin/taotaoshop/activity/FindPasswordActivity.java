/*
 * Drives one screen that serves four tasks: recovering a password, changing it, changing the bound
 * phone number, or changing the payment password. onCreate picks the task from the intent's "type"
 * extra, stores it in flag and sets which password rows are visible. The send control checks the
 * phone number and posts a request for an SMS code; on success a two-minute MyCount timer hides
 * the control and shows a seconds countdown until end() restores it. The confirm control runs
 * checkout(), which copies every input into fields, and then findPwd() posts them through the
 * shared map. onDestroy cancels any running timer.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class FindPasswordActivity extends BaseActivity {
    private static final String TAG = "FindPasswordActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.find_et_phone)
    EditText mFindEtPhone;
    @BindView(R.id.find_et_code)
    EditText mFindEtCode;
    @BindView(R.id.find_tv_send)
    TextView mFindTvSend;
    @BindView(R.id.find_et_pwd2)
    EditText mFindEtPwd2;
    @BindView(R.id.find_iv_show_pwd2)
    ImageView mFindIvShowPwd2;
    @BindView(R.id.find_tv_sure)
    TextView mFindTvSure;
    @BindView(R.id.ll_password1)
    LinearLayout llPassword1;
    @BindView(R.id.v_password1)
    View vPassword1;
    @BindView(R.id.ll_password2)
    LinearLayout llPassword2;
    @BindView(R.id.v_password2)
    View vPassword2;
    @BindView(R.id.register_tv_count_down)
    TextView registerTvCountDown;
    /**
     * Mode code sent as the request's "type" value; 0 covers both recovery and change, so those
     * two requests differ only by whether a uid is present.
     */
    private int flag;//0修改密码   1更换手机号   2修改支付密码
    /**
     * Filled by checkout() and read later by findPwd() and its callback; uid stays null when the
     * intent carries none, as in the recovery path.
     */
    private String phone, code, pwd, pwd2, uid;
    /**
     * One map shared by both requests; each request clears it first so keys from the other request
     * are not sent along.
     */
    private Map map;
    private SharedPreferencesUtil sp;
    /**
     * The running countdown, kept so a resend or onDestroy can cancel it.
     */
    private MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);//软键盘弹出遮挡处理

        Intent intent = getIntent();
        // A missing extra yields -1, the recovery mode; a value outside -1, 1, 2 and 3 matches no
        // case, leaving flag at 0 and the rows as the layout declares them.
        int type = intent.getIntExtra("type", -1);
        switch (type) {
            case -1://从忘记密码过来
                toolbar(toolbar, "找回密码", R.mipmap.left);
                flag = 0;
                llPassword1.setVisibility(View.VISIBLE);
                llPassword2.setVisibility(View.VISIBLE);
                vPassword1.setVisibility(View.VISIBLE);
                vPassword2.setVisibility(View.VISIBLE);
                break;
            case 1://修改密码
                toolbar(toolbar, "修改密码", R.mipmap.left);
                uid = intent.getStringExtra("uid");
                flag = 0;
                llPassword1.setVisibility(View.VISIBLE);
                llPassword2.setVisibility(View.VISIBLE);
                vPassword1.setVisibility(View.VISIBLE);
                vPassword2.setVisibility(View.VISIBLE);
                break;
            case 2://更换手机号
                toolbar(toolbar, "更换手机号", R.mipmap.left);
                uid = intent.getStringExtra("uid");
                flag = 1;
                // Changing the phone sends only phone and code, so both password rows and their
                // divider views are hidden.
                llPassword1.setVisibility(View.GONE);
                llPassword2.setVisibility(View.GONE);
                vPassword1.setVisibility(View.GONE);
                vPassword2.setVisibility(View.GONE);
                break;
            case 3://修改支付密码
                toolbar(toolbar, "修改支付密码", R.mipmap.left);
                uid = intent.getStringExtra("uid");
                flag = 2;
                llPassword1.setVisibility(View.VISIBLE);
                llPassword2.setVisibility(View.VISIBLE);
                vPassword1.setVisibility(View.VISIBLE);
                vPassword2.setVisibility(View.VISIBLE);
                break;
        }
        // Must run before any click handler, since sendCode() and findPwd() call clear() on map.
        init();
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so the timer does not update views after the activity is gone.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
    }

    @OnClick({R.id.iv_show_password, R.id.find_tv_send, R.id.find_iv_show_pwd2, R.id.find_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_show_password://密码显示隐藏
                // Compares by identity with the shared instance, so any other method, including
                // the initial password masking, counts as hidden and the first tap reveals the
                // text.
                if (etPassword.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShowPassword.setImageResource(R.mipmap.eye1);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowPassword.setImageResource(R.mipmap.eye2);
                }
                break;
            case R.id.find_iv_show_pwd2://密码显示隐藏
                if (mFindEtPwd2.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    mFindEtPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mFindIvShowPwd2.setImageResource(R.mipmap.eye1);
                } else {
                    mFindEtPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mFindIvShowPwd2.setImageResource(R.mipmap.eye2);
                }
                break;
            case R.id.find_tv_send://短信验证码发送
                sendCode();
                break;
            case R.id.find_tv_sure://确定更改按钮
                // findPwd() relies on the fields that checkout() has just filled and validated.
                if (checkout()) {
                    findPwd();
                }
                break;
        }
    }

    /**
     * 输入信息校验
     */
    private boolean checkout() {
        // The fields are overwritten on every call, even when validation then fails.
        phone = mFindEtPhone.getText().toString().trim();
        code = mFindEtCode.getText().toString().trim();
        pwd = etPassword.getText().toString().trim();
        pwd2 = mFindEtPwd2.getText().toString().trim();
        // Checks stop at the first failure and show one tip. Modes 0 and 2 need a phone, a match
        // for the phone pattern, a code and two non-empty equal passwords; mode 1 needs only the
        // first three. For example, "abc" and "abd" show the mismatch tip and return false.
        if (flag == 0 || flag == 2) {//修改支付密码  修改密码
            if (TextUtils.isEmpty(phone)) {
                showTips("请输入手机号");
            } else {
                if (!phone.matches(Constants.PHONE_REGEX)) {
                    showTips("请输入正确手机号");
                } else {
                    if (TextUtils.isEmpty(code)) {
                        showTips("请输入验证码");
                    } else {
                        if (TextUtils.isEmpty(pwd)) {
                            showTips("请输入密码");
                        } else {
                            if (TextUtils.isEmpty(pwd2)) {
                                showTips("请再次输入密码");
                            } else {
                                // Both values were trimmed, so "abc " and "abc" count as equal.
                                if (pwd.equals(pwd2)) {
                                    return true;
                                } else {
                                    showTips("两次输入的密码不一致");
                                }
                            }
                        }
                    }
                }
            }
        } else {//更换手机号
            if (TextUtils.isEmpty(phone)) {
                showTips("请输入手机号");
            } else {
                if (!phone.matches(Constants.PHONE_REGEX)) {
                    showTips("请输入正确手机号");
                } else {
                    if (TextUtils.isEmpty(code)) {
                        showTips("请输入验证码");
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 确定修改按钮
     */
    private void findPwd() {
        map.clear();
        // uid is left out when it is null or empty, as in recovery mode.
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("mobile", phone);
        map.put("code", code);
        // The mode goes out as text; flag 2 becomes "2".
        map.put("type", flag + "");
        if (flag == 0 || flag == 2) {
            map.put("newpwd", pwd);
            map.put("againpwd", pwd2);
        }
        // The loading dialog is dismissed in both callbacks, on error and on any response.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.FindPassword", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Data data) {
                showTips(data.getMsg());
                // Only code 1 closes the screen; any other code shows the server message and
                // leaves the inputs in place for another try.
                if (data.getCode() == 1) {//成功
                    // In phone-change mode the new number is returned to the caller under "tel"
                    // before the activity finishes.
                    if (flag == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("tel", phone);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
                dialog.dismiss();
            }
        });
    }


    private String mobile;

    /**
     * 短信验证码的发送
     */
    private void sendCode() {
        // Read on its own instead of through checkout(), so a code can be requested before the
        // other fields are filled.
        mobile = mFindEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showTips("请输入手机号");
        } else {
            if (!mobile.matches(Constants.PHONE_REGEX)) {
                showTips("请输入正确手机号");
            } else {
                map.clear();
                map.put("mobile", mobile);
                // The type sent here is always "0", whatever the mode.
                map.put("type", "0");
                final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
                OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.GetIdentifyingCode", map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        showTips("网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        showTips(data.getMsg());
                        if (data.getCode() == 1) {
                            // Cancels an older timer so two countdowns never drive the same views.
                            if (myCount != null) {
                                myCount.cancel();
                            }
                            // 120000 ms with a 1000 ms interval gives a countdown of about 120
                            // seconds, one tick per second.
                            myCount = new MyCount(120000, 1000);
                            myCount.start();
                        }
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Forwards the timer's callbacks to the activity's end() and tick(), which own the views.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            end();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tick(millisUntilFinished);
        }
    }

    /**
     * Hides the countdown and brings back the send control, now clickable and labelled for
     * resending.
     */
    public void end() {
        registerTvCountDown.setVisibility(View.GONE);
        mFindTvSend.setClickable(true);
        mFindTvSend.setText("重新发送");
        mFindTvSend.setVisibility(View.VISIBLE);
    }

    public void tick(long millisUntilFinished) {
        registerTvCountDown.setVisibility(View.VISIBLE);
        // Integer division drops the remainder: 119500 ms shows as 119.
        registerTvCountDown.setText(millisUntilFinished / 1000 + "秒");
        registerTvCountDown.setClickable(false);
        // The send control stays hidden and unclickable for the whole countdown, so a new code can
        // be requested only after end().
        mFindTvSend.setClickable(false);
        mFindTvSend.setVisibility(View.GONE);
    }
}
