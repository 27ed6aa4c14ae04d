/*
 * Navigation hub shown before the partner platform screens. Each bound row either finishes this
 * screen or opens another activity. The linForth row instead asks the server for the user's
 * real-name verification status and routes to the wallet or the verification screen based on the
 * answer. onCreate reads the logged-in user from SharedPreferencesUtil. requestWalletRealCheckInfo
 * shows a loading dialog, posts the uid, dismisses the dialog in both callbacks, and saves the
 * returned status in preferences before navigating.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.MyYuEActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.WalletCheckInfoData;
import com.ixrelin.taotaoshop.paotaogy.activity.LoginActivity;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.wallet.MyWalletActivity;
import com.ixrelin.taotaoshop.wallet.VerifiedActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 合伙人】合伙条件-点击平台导航之前
 */
public class PlatformNavigationActivity extends BaseActivity {

    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.linFirst)
    LinearLayout linFirst;
    @BindView(R.id.linSecond)
    LinearLayout linSecond;
    @BindView(R.id.linThird)
    LinearLayout linThird;
    @BindView(R.id.linForth)
    LinearLayout linForth;

    private static final String TAG = "PlatformNavigationActivity";
    private SharedPreferencesUtil sp;
    private String uid;
    /**
     * Request parameters shared across calls. The map is cleared before each POST so keys from an
     * earlier request are not sent again.
     */
    private Map map = new HashMap();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_navigation);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        // sp.getUser() must return a user at this point, or getUid() throws. The request itself
        // reads the uid from sp again instead of using this field.
        uid = sp.getUser().getUid();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * linFifth and linSixth have no fields but are still routed here. Every case is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.linLeftBack, R.id.linFirst, R.id.linSecond, R.id.linThird, R.id.linForth, R.id.linFifth, R.id.linSixth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            // Both linFirst and linFifth open MainActivity and finish this screen. Only linFifth
            // adds the extra "tag" = "partner".
            case R.id.linFirst:
                Intent intent5 = new Intent(this, MainActivity.class);
                startActivity(intent5);
                finish();
                break;
            case R.id.linSecond:
                Intent intentLogin = new Intent(this, LoginActivity.class);
                startActivity(intentLogin);
                break;
            case R.id.linThird:
                Intent intent = new Intent(this, MyYuEActivity.class);
                startActivity(intent);
                break;
            // This row opens no screen directly; the destination depends on the server's answer.
            case R.id.linForth:
                requestWalletRealCheckInfo();
                break;
            case R.id.linFifth:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("tag", "partner");
                startActivity(intent1);
                finish();
                break;
            case R.id.linSixth:
                Intent intent2 = new Intent(this, PartnerDownApkActivity.class);
                startActivity(intent2);
                break;
        }
    }
    private void requestWalletRealCheckInfo() {

        String url = "https://api.example/ymapi/Public/yimei/?service=Member.RealCheckInfo";
        // The dialog is dismissed in both onError and onResponse, so it does not stay on screen
        // after the request ends.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(PlatformNavigationActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // A code of 1 means success. Any other code shows the server's message and
                // navigates nowhere.
                if (data.getCode() == 1) {
                    try {
                        // If parsing fails or status is null (a NullPointerException at
                        // status.equals), control falls to the catch block and the user is treated
                        // as unverified.
                        WalletCheckInfoData.InfoBean infoBeanBean = GsonUtil.GsonToBean(data.getInfoData(), WalletCheckInfoData.InfoBean.class);
                        String status = infoBeanBean.getStatus();
                        String realName = infoBeanBean.getReal_name();
                        // The raw status is saved before branching. The else and catch branches
                        // then overwrite it with "-1".
                        sp.verifiedUser(status);
                        // "1" saves the real name and opens the wallet with hasVerified "yes". "0"
                        // opens the wallet marked as under review.
                        if (status.equals("1")) {  //认证成功
                            sp.setRealName(realName);
                            Intent intent = new Intent(PlatformNavigationActivity.this, MyWalletActivity.class);
                            intent.putExtra("hasVerified", "yes");
                            startActivity(intent);
                        } else if (status.equals("0")) {//审核中
                            Intent intent = new Intent(PlatformNavigationActivity.this, MyWalletActivity.class);
                            intent.putExtra("hasVerified", "审核中");
                            startActivity(intent);
                        } else if (status.equals("2")) {
                            showTips("实名认证审核未通过,请检查身份证号码,照片,姓名是否一致!");
                            //跳转认证界面
                            Intent intent = new Intent(PlatformNavigationActivity.this, VerifiedActivity.class);
                            intent.putExtra("verifiedStatus", "审核未通过");
                            intent.putExtra("verifiedItem", infoBeanBean);
                            startActivity(intent);
                        } else {
                            sp.verifiedUser("-1");
                            Intent intent = new Intent(PlatformNavigationActivity.this, VerifiedActivity.class);
                            intent.putExtra("verifiedStatus", "未实名认证");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        sp.verifiedUser("-1");
                        Intent intent = new Intent(PlatformNavigationActivity.this, VerifiedActivity.class);
                        intent.putExtra("verifiedStatus", "未实名认证");
                        startActivity(intent);
                    }
                } else {
                    MyUtils.showToast(PlatformNavigationActivity.this, data.getMsg());
                }
            }
        });
    }
}
