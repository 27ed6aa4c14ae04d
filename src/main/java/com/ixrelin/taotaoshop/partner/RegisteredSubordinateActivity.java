/*
 * Lets a partner attach a subordinate account by phone number, below an explanatory HTML page.
 * onCreate binds views, paints the WebView white and calls requestPartnerExplain, which posts the
 * uid to partner.toActive and on code 1 loads the decoded content prefixed with CSS_STYLE. The add
 * button checks the typed text with VerifyUtil.isPhoneNumber before requestPartnerBindLower posts
 * uid and lower_id to partner.bindLower; on success it shows a tip and closes the screen. Both
 * requests share the map field, and each clears it before filling it.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import com.ixrelin.taotaoshop.bean.PartnerExplainData;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RegisteredSubordinateActivity extends BaseActivity {
    /**
     * Prepended to the page so paragraph text renders in grey #999999.
     */
    public static final String CSS_STYLE = "<style>* p {color:#999999;}</style>";
    private static final String TAG = "RegisteredSubordinateActivity";

    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.btnAddSub)
    Button btnAddSub;
    @BindView(R.id.editTextSubId)
    EditText editTextSubId;
    @BindView(R.id.webViewExplain)
    WebView webViewExplain;

    /**
     * Shared by both requests; clearing it first keeps a previous lower_id out of the explanation
     * request.
     */
    private Map map = new HashMap();
    private SharedPreferencesUtil sp;
    private String uid;
    /**
     * Holds the last parsed explanation payload; it is set only on a code-1 response that parses.
     */
    private PartnerExplainData.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_subordinate);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        // Set before any content loads, so the area is white while the request runs.
        webViewExplain.setBackgroundColor(Color.parseColor("#FFFFFF"));

        requestPartnerExplain();
    }

    private void requestPartnerExplain() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();

        map.put("uid", sp.getUser().getUid());

        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.toActive", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // On code 1, any exception while parsing or rendering is logged and shown as a
                // load-failure toast; this includes a null data object or null content.
                if (data.getCode() == 1) {
                    try {
                        infoBean = GsonUtil.GsonToBean(data.getInfoData(), PartnerExplainData.InfoBean.class);

                        String s = translation(infoBean.getData().getContent());
                        // The style block is placed ahead of the processed content, not inside it.
                        webViewExplain.loadDataWithBaseURL(null, CSS_STYLE + DensityUtil.getNewContent(s), "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        MLog.e(TAG, e.toString());
                        MyUtils.showToast(RegisteredSubordinateActivity.this, "加载失败!");
                    }

                } else {
                    MyUtils.showToast(RegisteredSubordinateActivity.this, data.getMsg());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RegisteredSubordinateActivity.this, "网络请求超时，请重试！");
            }
        });
    }

    /**
     * Decodes &lt;, &gt;, &amp;, &quot; and &copy; in that order; "&lt;p&gt;Note&lt;/p&gt;"
     * becomes "<p>Note</p>". A null argument throws NullPointerException, which the caller's catch
     * turns into the failure toast.
     */
    private String translation(String cont) {
        String cont1 = cont.replace("&lt;", "<");
        String cont2 = cont1.replace("&gt;", ">");
        String cont3 = cont2.replace("&amp;", "&");
        String cont4 = cont3.replace("&quot;", "\"");
        String cont5 = cont4.replace("&copy;", "©");

        return cont5;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack, R.id.btnAddSub})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linLeftBack:
                finish();
                break;

            case R.id.btnAddSub:
                // The text is used untrimmed. Only input that isPhoneNumber accepts triggers a
                // request; otherwise a tip asks for a valid number.
                String subId = editTextSubId.getText().toString();
                if (VerifyUtil.isPhoneNumber(subId)) {
                    requestPartnerBindLower(subId);
                } else {
                    showTips("请输入正确的手机号!");
                }
                break;
        }
    }

    private void requestPartnerBindLower(String subId) {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();

        map.put("uid", sp.getUser().getUid());
        // lower_id carries the phone number exactly as the user typed it.
        map.put("lower_id", subId);

        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.bindLower", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                if (data.getCode() == 1) {
                    try {
                        // On code 1 the screen closes after the tip; on any other code it stays
                        // open with the server's message.
                        showTips("添加成功!");
                        finish();
                    } catch (Exception e) {
                        showTips("添加失败!");
                    }

                } else {
                    MyUtils.showToast(RegisteredSubordinateActivity.this, data.getMsg());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RegisteredSubordinateActivity.this, "网络请求超时，请重试！");
            }
        });
    }
}
