/*
 * Lets the user send a text message to the partner.Message service.
 * LeavingMessageActivity_ViewBinding routes the back row and the submit button to onClick. Submit
 * checks that the text is neither empty nor over 200 characters before
 * requestPartnerLeavingMessage posts it with the stored uid. On a success code the screen shows a
 * tip and finishes. Otherwise it shows the server message or a timeout toast and stays open so the
 * user can retry.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class LeavingMessageActivity extends BaseActivity {
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.editTextLeavingMessage)
    EditText editTextLeavingMessage;
    /**
     * Raw map reused per request and cleared before its uid and message keys are put.
     */
    private Map map = new HashMap();
    private SharedPreferencesUtil sp;
    private String uid;
    private static final String TAG = "LeavingMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaving_message);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
    }

    @OnClick({R.id.linLeftBack, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.btnSubmit:
                // The text is used as typed, with no trimming, so a message of only spaces passes
                // the empty check.
                String content = editTextLeavingMessage.getText().toString();
                if (content.isEmpty()) {
                    showTips("留言不能为空!");
                } else {
                    // length() counts UTF-16 units: a 200-unit message is sent, while a 201-unit
                    // one only shows the limit tip.
                    if (content.length() > 200) {
                        showTips("留言不能超过200字!");
                    } else {
                        requestPartnerLeavingMessage(content);
                    }
                }
                break;
        }
    }

    private void requestPartnerLeavingMessage(String content) {
        // Dismissed in both callback branches, so the dialog closes whether the post fails or gets
        // a reply.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("message", content);
        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=partner.Message", map, new OKHttp3Util.ResultCallback<Data>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(LeavingMessageActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog.dismiss();
                MLog.e(TAG, response.string());
                // Code 1 means success: the tip is shown and finish ends this screen; any other
                // code keeps it open with the server's msg.
                if (response.getCode() == 1) {
                    try {
                        showTips("留言成功!");
                        finish();
                    } catch (Exception e) {
                    }
                } else {
                    MyUtils.showToast(LeavingMessageActivity.this, response.getMsg());
                }
            }
        });
    }
}
