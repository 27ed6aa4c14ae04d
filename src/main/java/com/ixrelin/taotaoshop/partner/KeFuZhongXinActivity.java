/*
 * Shows a partner contact screen: on creation it posts the stored user's uid to the
 * partner.CallCenter service, and on a success reply it fills three text views from the phone, QQ
 * and WeChat getters of the parsed info. The onClick handler is reached through the listeners that
 * KeFuZhongXinActivity_ViewBinding attaches. It reads those same text views, so the dial and copy
 * rows act only on text that has been set. The first row opens LeavingMessageActivity, the back
 * row closes the screen, and one map instance holds the post parameters.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerCallCenterData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class KeFuZhongXinActivity extends BaseActivity {
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.tvTelNo)
    TextView tvTelNo;
    @BindView(R.id.tvQQNo)
    TextView tvQQNo;
    @BindView(R.id.tvChatNo)
    TextView tvChatNo;
    /**
     * Raw map reused for every request; requestPartnerCallCenter clears it before adding uid, so
     * no earlier key is posted again.
     */
    private Map map = new HashMap();
    private SharedPreferencesUtil sp;
    private String uid;
    private static final String TAG = "KeFuZhongXinActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu_zhong_xin);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        // Runs after ButterKnife.bind because the response callback writes into the bound text
        // views.
        requestPartnerCallCenter();
    }

    @OnClick({R.id.linLeftBack, R.id.linFirst, R.id.linSecond, R.id.linThird, R.id.linForth})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
           case R.id.linFirst:
               intent = new Intent(this, LeavingMessageActivity.class);
               startActivity(intent);
               break;
            case R.id.linSecond:
                // callPhone gets only non-empty text; outside this check the view text changes
                // only through the success branch of requestPartnerCallCenter.
                if (!tvTelNo.getText().toString().isEmpty()) {
                    callPhone(tvTelNo.getText().toString());
                }
                break;
            case R.id.linThird:
                // The QQ and WeChat rows share the same clipboard copy, each guarded against empty
                // text in the same way.
                if (!tvQQNo.getText().toString().isEmpty()) {
                    copyErrorToClipboard(tvQQNo.getText().toString());
                }
                break;
            case R.id.linForth:
                if (!tvChatNo.getText().toString().isEmpty()) {
                    copyErrorToClipboard(tvChatNo.getText().toString());
                }
                break;
        }
    }

    //合伙人客服中心
    private void requestPartnerCallCenter() {
        // The loading dialog is dismissed in both onError and onResponse, so it closes however the
        // request ends.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        // The uid is read again from sp here rather than taken from the uid field.
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=partner.CallCenter", map, new OKHttp3Util.ResultCallback<Data>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(KeFuZhongXinActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog.dismiss();
                MLog.e(TAG, response.string());
                // A code of 1 counts as success; any other code shows the server's msg as a toast
                // and leaves the views as they were.
                if (response.getCode() == 1) {
                    try {
                        // The info payload is parsed into InfoBean; if parsing or a setText
                        // throws, the empty catch ends the remaining updates without any message.
                        PartnerCallCenterData.InfoBean partnerCallCenter = GsonUtil.GsonToBean(response.getInfoData(), PartnerCallCenterData.InfoBean.class);
                        tvTelNo.setText(partnerCallCenter.getPhone());
                        tvQQNo.setText(partnerCallCenter.getQq());
                        tvChatNo.setText(partnerCallCenter.getWechat());
                    } catch (Exception e) {
                    }
                } else {
                    MyUtils.showToast(KeFuZhongXinActivity.this, response.getMsg());
                }
            }
        });
    }

    //复制文本到剪切板
    private void copyErrorToClipboard(String message) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null, and then neither the copy nor the "copied" tip
        // happens.
        if (clipboard != null) {
            // The clip label comes from a string resource; the message goes onto the clipboard as
            // plain text.
            ClipData clip = ClipData.newPlainText(getString(R.string.cdc_crash_error_activity_error_details_clipboard_label), message);
            clipboard.setPrimaryClip(clip);
            showTips("已复制");
        }
    }
}
