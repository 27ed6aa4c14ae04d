/*
 * Shows a read-only HTML page fetched from the partner qualification service. onCreate binds the
 * views, reads the user from SharedPreferencesUtil and calls requestQualification, which posts the
 * uid and shows a loading dialog while the request runs. On a code of 1 the info payload is parsed
 * into QualificationData.InfoBean, and configContent decodes its entity-escaped content, passes it
 * through DensityUtil.getNewContent and loads it into the WebView; any other code shows the
 * server's message as a toast.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.QualificationData;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class QualificationShowActivity extends BaseActivity {
    private static final String TAG = "QualificationShowActivity";

    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;

    @BindView(R.id.tvDetail)
    WebView tvDetail;

    /**
     * Request parameters; the map is reused and cleared before each request instead of being
     * recreated.
     */
    private Map map = new HashMap();
    private SharedPreferencesUtil sp;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification_show);
        ButterKnife.bind(this);
        // titleBar offsets the view with id constTop by the status bar height so the top bar is
        // not drawn under it.
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        requestQualification();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.linLeftBack:
                finish();
                break;
        }
    }

    private void requestQualification() {
        // Both callbacks dismiss this dialog as their first step, so it closes whichever way the
        // request ends.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();

        map.put("uid", sp.getUser().getUid());

        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=partner.Qualification", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // Only code 1 counts as success; anything else surfaces data.getMsg() as a toast.
                if (data.getCode() == 1) {
                    try {
                        QualificationData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), QualificationData.InfoBean.class);
                        configContent(infoBean.getContent());
                    } catch (Exception e) {

                    }

                } else {
                    MyUtils.showToast(QualificationShowActivity.this, data.getMsg());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(QualificationShowActivity.this, "网络请求超时，请重试！");
            }
        });
    }

    private void configContent(String cont) {
        String s = translation(cont);
        String newContent = DensityUtil.getNewContent(s);
        // A null base URL gives the page no origin for relative links, and the string is read as
        // UTF-8 HTML.
        tvDetail.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
    }

    /**
     * Decodes five entities with plain String.replace calls, one after another. Order matters:
     * "&amp;lt;" ends as the text "&lt;" because &lt; is replaced before &amp;. Example:
     * "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>". A null cont throws NullPointerException at the
     * first replace.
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
