/*
 * Registration screen. `checkout` validates the form fields in order, and `register` posts them,
 * with the push registration ID, to a member-register service. `sendCode` posts only the phone
 * number to request a verification code; on success it starts a 120-second `MyCount` timer whose
 * `tick` and `end` swap the send-code view for a countdown label and back. `map` is one request
 * body reused and cleared by each request, and `checkout` fills the username, mobile, code and
 * password fields, so `register` must only run after `checkout` returns true. Each request shows a
 * loading dialog that both of its callbacks dismiss.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.ExplainData;
import com.ixrelin.taotaoshop.dialogs.DialogCallBack;
import com.ixrelin.taotaoshop.dialogs.RegisterCashDialog;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * <p>
 * 注册
 * </p>
 */
public class RegisterActivity extends BaseActivity {

    private static final String TAG = "RegisterActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.register_et_user_name)
    EditText mRegisterEtUserName;
    @BindView(R.id.register_et_phone)
    EditText mRegisterEtPhone;
    @BindView(R.id.register_et_code)
    EditText mRegisterEtCode;
    @BindView(R.id.register_tv_send_code)
    TextView mRegisterTvSendCode;
    @BindView(R.id.register_et_pwd1)
    EditText mRegisterEtPwd1;
    @BindView(R.id.register_et_pwd2)
    EditText mRegisterEtPwd2;
    @BindView(R.id.register_tv_regist)
    TextView mRegisterTvRegist;
    @BindView(R.id.register_tv_login)
    TextView mRegisterTvLogin;
    @BindView(R.id.register_tv_count_down)
    TextView registTvCountDown;

    /**
     * Shared request body for `register`, `sendCode` and `requestExplain`. Each clears it before
     * filling it, so no request carries keys left by another. The raw type lets values be strings
     * or the int id.
     */
    private Map map;

    //xinxi
    private String username, mobile, code, pwd1, pwd2;
    private SharedPreferencesUtil sp;
    /**
     * Current countdown. It is null until the first successful code request, replaced on each
     * later one and cancelled in `onDestroy`.
     */
    private MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        toolbar(toolbar, "", 0);
        init();

        //解决挤压estatus
        SoftHideKeyBoardUtil.assistActivity(this);

    }

    private void init() {
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops `MyCount` from calling `tick` or `end` on this activity's views after
        // it has been destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.register_tv_send_code, R.id.register_tv_regist, R.id.register_tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_tv_send_code:
                sendCode();
                break;
            case R.id.register_tv_regist:
                // `register` reads the fields that `checkout` has just refreshed, so the check
                // must come first. A false result has already shown its tip.
                if (checkout()) {
                    register();
                }

                break;
            case R.id.register_tv_login:
                //跳转到登录页面
                finish();
                break;
        }
    }

    //校验信息
    private boolean checkout() {

        // Re-reads every input on each press and stores the trimmed values for `register`. Because
        // of the trim, leading and trailing spaces are dropped, passwords included.
        username = mRegisterEtUserName.getText().toString().trim();
        mobile = mRegisterEtPhone.getText().toString().trim();
        code = mRegisterEtCode.getText().toString().trim();
        pwd1 = mRegisterEtPwd1.getText().toString().trim();
        pwd2 = mRegisterEtPwd2.getText().toString().trim();


        // Checks run top to bottom and only the first failure shows a tip; e.g. an empty user name
        // with a bad phone reports only the user name. `String.matches` needs `PHONE_REGEX` to
        // match the whole trimmed number, not just part of it.
        if (TextUtils.isEmpty(username)) {
            showTips("请输入用户名");
        } else if (TextUtils.isEmpty(mobile)) {
            showTips("请输入手机号");
        } else if (!mobile.matches(Constants.PHONE_REGEX)) {
            showTips("请输入正确手机号");
        } else if (TextUtils.isEmpty(code)) {
            showTips("请输入验证码");
        } else if (TextUtils.isEmpty(pwd1)) {
            showTips("请输入密码");
        } else if (TextUtils.isEmpty(pwd2)) {
            showTips("请再次输入密码");
        } else if (!pwd1.equals(pwd2)) {
            showTips("两次输入的密码不一致");
        } else {
            return true;
        }

        return false;
    }


    //注册
    private void register() {
        map.clear();
        map.put("username", username);
        map.put("mobile", mobile);
        map.put("code", code);
        // Both passwords are sent, although `checkout` has already confirmed they are equal.
        map.put("newpwd", pwd1);
        map.put("againpwd", pwd2);
        // Adds the device's push registration ID from `JPushInterface` to the form values.
        map.put("jpush_id", JPushInterface.getRegistrationID(RegisterActivity.this));

        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop-api.example/ymapi/Public/yimei/?service=Member.MemberRegister", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Any exception, not only a timeout, dismisses the loading dialog and shows the
                // same timeout tip.
                dialog.dismiss();
                showTips("网络请求超时，请重试！");

            }

            @Override
            public void onResponse(Data data) {
                // Code 1 counts as success and opens the cash dialog. Any other code shows the
                // server's message and leaves the form filled so the user can retry. The loading
                // dialog is dismissed after either branch.
                if (data.getCode() == 1) {
                    showTips("注册成功");
                    showDialogCashBack(); //注册成功弹出
                } else {
                    showTips(data.getMsg());
                }
                dialog.dismiss();
            }
        });
    }


    //发送验证码
    private void sendCode() {
        // Refreshes only `mobile`, overwriting the value `checkout` last stored, and applies the
        // same empty and `PHONE_REGEX` checks.
        mobile = mRegisterEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showTips("请输入手机号");
        } else if (!mobile.matches(Constants.PHONE_REGEX)) {
            showTips("请输入正确手机号");
        } else {
            map.clear();
            map.put("mobile", mobile);
            map.put("type", "1");
            final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.postAsyn("https://app.shop-api.example/ymapi/Public/yimei/?service=Other.GetIdentifyingCode", map, new OKHttp3Util.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    showTips("网络请求超时，请重试！");

                }

                @Override
                public void onResponse(Data data) {
                    // The server message is shown whether or not the request succeeded; only code
                    // 1 starts the countdown.
                    showTips(data.getMsg());
                    if (data.getCode() == 1) {
                        //获取验证码成功开启倒计时
                        if (myCount != null) {
                            myCount.cancel();
                        }
                        // 120000 ms in total with a 1000 ms step gives about one `tick` per second
                        // for two minutes.
                        myCount = new MyCount(120000, 1000);
                        myCount.start();
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Runs from `MyCount.onFinish`. It hides the countdown label and restores the send-code view
     * with its resend text, so a new code can be requested.
     */
    public void end() {
        registTvCountDown.setVisibility(View.GONE);
        mRegisterTvSendCode.setClickable(true);
        mRegisterTvSendCode.setText("重新发送");
        mRegisterTvSendCode.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from `MyCount.onTick`. Seconds come from integer division, e.g. 59800 ms left shows 59.
     * Hiding the send-code view and making it unclickable blocks new requests until `end` runs.
     */
    public void tick(long timerTuck) {
        //提示按钮倒计时
        registTvCountDown.setVisibility(View.VISIBLE);
        registTvCountDown.setText(timerTuck / 1000 + "秒");
        registTvCountDown.setClickable(false);
        mRegisterTvSendCode.setClickable(false);
        mRegisterTvSendCode.setVisibility(View.GONE);
    }


    //显示注册送的弹框
    private void showDialogCashBack() {

        // The callback receives the dialog's view, and its three controls are looked up by ID
        // there and wired.
        RegisterCashDialog cashDialog = new RegisterCashDialog.Builder()
                .setOnDialogCallBack(new DialogCallBack() {
                    @Override
                    public void callBack(View view, final DialogFragment dialogFragment) {
                        ImageView ivRight = view.findViewById(R.id.ivTopRight);
                        ImageView ivExplain = view.findViewById(R.id.ivExplain);
                        Button btnLogin = view.findViewById(R.id.btnLogin);

                        ivRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Both the close icon and the login button dismiss the dialog and
                                // then finish this activity.
                                dialogFragment.dismiss();

                                finish();
                            }
                        });

                        btnLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialogFragment.dismiss();

                                finish();

                            }
                        });

                        ivExplain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Opens `ExplainsActivity` with `explain_id` 52, keeping the
                                // dialog and this activity open underneath it.
                                Intent intent = new Intent();
                                intent.setClass(RegisterActivity.this, ExplainsActivity.class);
                                intent.putExtra("explain_id", 52);
                                startActivity(intent);

                            }
                        });
                    }
                }).build();


        cashDialog.show(getSupportFragmentManager());


        // `INVISIBLE` keeps the layout's space, unlike `GONE`. Hiding both buttons leaves no way
        // to submit the form again after a successful registration.
        mRegisterTvRegist.setVisibility(View.INVISIBLE);
        mRegisterTvLogin.setVisibility(View.INVISIBLE);

    }


    /**
     * 获取说明
     */

    private void requestExplain() {
        // Requests the article with id 52, the same number passed as `explain_id`. On code 1 it
        // parses the info data into `ExplainData.InfoBean` and only logs its content and tel, so
        // nothing appears on screen.
        map.clear();
        map.put("id", 52);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop-api.example/ymapi/Public/yimei/?service=Chart.GetArticleById", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                MLog.e("e", data.getInfoData(), data.getMsg(), data.getCode());
                if (data.getCode() == 1) {
                    ExplainData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ExplainData.InfoBean.class);
                    MLog.e("e", infoBean.getInfo().getContent(), infoBean.getTel());


                }
                dialog.dismiss();
            }
        });
    }


    /** 定义一个倒计时的内部类 */
    class MyCount extends CountDownTimer {
        /**
         * An inner class, so `onTick` and `onFinish` can call the activity's `tick` and `end`
         * directly. Both times are in milliseconds and passed unchanged to `CountDownTimer`.
         */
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

}
