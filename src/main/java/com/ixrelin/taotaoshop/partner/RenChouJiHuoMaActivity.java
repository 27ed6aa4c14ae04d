/*
 * Shows an explanation page loaded from the server and submits a user-entered code for the current
 * user. onCreate binds views, reads the stored user and starts the explanation request; tapping
 * the button sends the code, and tapping the back area closes the screen. Both requests share one
 * parameter map and show a loading dialog until their callback dismisses it. The code request
 * closes the screen on success, and failures appear as toasts.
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RenChouJiHuoMaActivity extends BaseActivity {

    private static final String TAG = "RenChouJiHuoMaActivity";
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.webViewExplain)
    WebView webViewExplain;
    @BindView(R.id.btnRenChou)
    Button btnRenChou;
    @BindView(R.id.editTextJiHuoMa)
    EditText editTextJiHuoMa;
    private String uid;
    private SharedPreferencesUtil sp;

    /**
     * Reused by both requests and cleared before each is filled, so a code from an earlier submit
     * is not sent with the explanation request.
     */
    private Map map = new HashMap();
    private PartnerExplainData.InfoBean infoBean;
    /**
     * Prepended to the server HTML so that paragraph text renders in grey.
     */
    public static final String CSS_STYLE = "<style>* p {color:#999999;}</style>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_chou_ji_huo_ma);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        //获取用户信息
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();

        webViewExplain.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // The explanation request starts as soon as the views and the stored user are ready.
        this.requestPartnerExplain();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack, R.id.btnRenChou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.btnRenChou:
                String jiHuoMa = editTextJiHuoMa.getText().toString();
                // Only an empty string is rejected; whitespace-only input is sent as is.
                if (!jiHuoMa.isEmpty()) {
                    this.requestPartnerRenChou(jiHuoMa);
                } else {
                    this.showTips("激活码不能为空!");
                }
                break;
        }
    }

    private void requestPartnerRenChou(String jiHuoMa) {
        //加载提示
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        //创建map参数
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("code", jiHuoMa);

        // The callback dismisses the dialog first on both the error and response paths, so the
        // dialog does not stay open after a reply.
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.ActiveCode", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RenChouJiHuoMaActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data super_data) {
                dialog.dismiss();
                MLog.e(TAG, super_data.string());
                // Success is judged by the response code, where 1 means accepted; any other value
                // shows the server's message.
                if (super_data.getCode() == 1) {
                    try {
                        // A tip is shown, and then the activity closes and returns to the previous
                        // screen.
                        showTips("激活成功!");
                        finish();
                    } catch (Exception e) {
                    }
                } else {
                    MyUtils.showToast(RenChouJiHuoMaActivity.this, super_data.getMsg());
                }
            }
        });
    }

    private void requestPartnerExplain() {
        //加载提示
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        //创建map参数
        map.clear();
        map.put("uid", sp.getUser().getUid());

        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.toActive", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RenChouJiHuoMaActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data super_data) {
                dialog.dismiss();
                MLog.e(TAG, super_data.string());
                if (super_data.getCode() == 1) {
                    try {
                        // Parsing, decoding and loading share one try block, so a malformed
                        // payload or missing content shows a load-failure toast instead of
                        // crashing.
                        infoBean = GsonUtil.GsonToBean(super_data.getInfoData(), PartnerExplainData.InfoBean.class);
                        String content = translation(infoBean.getData().getContent());
                        // The decoded content passes through DensityUtil.getNewContent and is
                        // loaded as UTF-8 HTML after the style block.
                        webViewExplain.loadDataWithBaseURL(null, CSS_STYLE + DensityUtil.getNewContent(content), "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        MLog.e(TAG, e.toString());
                        MyUtils.showToast(RenChouJiHuoMaActivity.this, "数据加载失败，请重试！");
                    }
                } else {
                    MyUtils.showToast(RenChouJiHuoMaActivity.this, super_data.getMsg());
                }
            }
        });
    }

    /**
     * Turns escaped markup back into HTML by replacing five entities, and it decodes only one
     * level: &lt; is replaced before &amp;, so "&amp;lt;p&amp;gt;" becomes "&lt;p&gt;" rather than
     * "<p>".
     */
    private String translation(String content) {
        content = content.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        content = content.replace("&quot;", "\"");
        content = content.replace("&copy;", "©");
        return content;
    }
}
