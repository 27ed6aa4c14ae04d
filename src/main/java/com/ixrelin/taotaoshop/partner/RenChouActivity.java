/*
 * Shows a protocol page and lets the user go on only after ticking the agreement checkbox.
 * onCreate binds views, gives the WebView a drawable background and calls requestPartnerProtocol.
 * That request posts the uid to partner.Protocol, parses the info payload into
 * PartnerProtocolData.InfoBean and loads its entity-decoded content. Pressing btnRenChou with the
 * box checked opens RenChouJiHuoMaActivity and finishes this screen; unchecked, it shows an alert
 * whose only button is cancel.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.dialogs.AlertView;
import com.cdc.dialogs.OnItemClickListener;
import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerProtocolData;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RenChouActivity extends BaseActivity {
    private static final String TAG = "RenChouActivity";

    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.webViewProtocol)
    WebView webViewProtocol;
    @BindView(R.id.checkboxAgree)
    CheckBox checkboxAgree;
    @BindView(R.id.btnRenChou)
    Button btnRenChou;

    private Map map = new HashMap();
    private SharedPreferencesUtil sp;
    private String uid;
    private PartnerProtocolData.InfoBean infoBean;
    /**
     * The most recent dialog built by getAlertView; each dialog1 call replaces it.
     */
    private AlertView alertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_chou);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        webViewProtocol.setBackground(getResources().getDrawable(R.drawable.shape_partner_7));
        requestPartnerProtocol();
    }
    /**
     * Stores the new AlertView in alertView before returning it, so the field refers to the latest
     * dialog.
     */
    private AlertView getAlertView(AlertView.Builder builder) {
        alertView = new AlertView(builder);
        return alertView;
    }

    /**
     * Builds an Alert-style dialog with a title, a message and only a cancel button; the caller's
     * listener decides what each button index does.
     */
    private void dialog1(OnItemClickListener listener) {
        AlertView.Builder builder = new AlertView.Builder();
        builder.setStyle(AlertView.Style.Alert);
        builder.setContext(RenChouActivity.this);
        builder.setCancelText("知道了");
        builder.setTitle("提示");
        builder.setMessage("同意认筹协议,才能认筹");
        builder.setOnItemClickListener(listener);
        AlertView dialog = getAlertView(builder);
        dialog.show();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linLeftBack:
                finish();
                break;

            case R.id.btnRenChou:
                // The checkbox is read only at click time; its state is neither stored nor sent to
                // the server.
                if (checkboxAgree.isChecked()) {
                    startActivity(new Intent(this, RenChouJiHuoMaActivity.class));
                    // Finishing removes this screen from the back stack, so Back from the next
                    // screen skips the agreement.
                    finish();
                } else {
                    dialog1(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // The cast assumes the dialog library passes the clicked AlertView as
                            // the first argument.
                            AlertView alertView = (AlertView) o;
                            // -1 is the cancel button
                            if (position == -1) {
                                alertView.dismiss();
                            }
                        }
                    });

                }
                break;
        }
    }

    private void requestPartnerProtocol() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();

        map.put("uid", sp.getUser().getUid());

        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.Protocol", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // Code 1 is success. Parse or render exceptions, such as null content, are logged
                // and shown as a toast, and any other code shows the server's message.
                if (data.getCode() == 1) {
                    try {
                        infoBean = GsonUtil.GsonToBean(data.getInfoData(), PartnerProtocolData.InfoBean.class);

                        String s = translation(infoBean.getContent());
                        // The page is loaded with a null base URL as UTF-8 HTML; unlike
                        // RegisteredSubordinateActivity, no style block is prepended.
                        webViewProtocol.loadDataWithBaseURL(null, DensityUtil.getNewContent(s), "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        MLog.e(TAG, "protocol parse failed: " + e);
                        MyUtils.showToast(RenChouActivity.this, "协议加载失败，请重试！");
                    }

                } else {
                    MyUtils.showToast(RenChouActivity.this, data.getMsg());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RenChouActivity.this, "网络请求超时，请重试！");
            }
        });
    }

    /**
     * Decodes five entities in a fixed order. "&amp;lt;" ends as "&lt;" because &lt; is replaced
     * before &amp;, while "&amp;copy;" ends as "©" because &copy; is replaced after it.
     */
    private String translation(String cont) {
        String cont1 = cont.replace("&lt;", "<");
        String cont2 = cont1.replace("&gt;", ">");
        String cont3 = cont2.replace("&amp;", "&");
        String cont4 = cont3.replace("&quot;", "\"");
        String cont5 = cont4.replace("&copy;", "©");

        return cont5;
    }
}
