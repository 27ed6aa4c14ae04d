/*
 * Loads an article by the id in the intent extra explain_id (default 0) and shows its title. It
 * renders the article's HTML content in a WebView and displays a phone number that starts a call
 * when tapped. getInfo unescapes the content with translation before DensityUtil rewrites it for
 * display. mobileNum stays null until the load succeeds.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.ExplainData;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class ExplainsActivity extends BaseActivity {
    private static final String TAG = "ExplainsActivity";

    @BindView(R.id.toolbar)
    Toolbar  toolbar;
    @BindView(R.id.webExplain)
    WebView  webExplain;
    @BindView(R.id.tvMobileNum)
    TextView tvMobileNum;

    /**
     * Article id sent to the server; it is 0 when the extra is absent.
     */
    private int id;
    /**
     * Filled from the response's tel field; null before a successful load.
     */
    private String mobileNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
        ButterKnife.bind(this);

        toolbar(toolbar, "说明", R.mipmap.left);

        id = getIntent().getIntExtra("explain_id", 0);
        getInfo();
    }

    @OnClick(R.id.tvMobileNum)
    public void onClick(View view) {
        if (view.getId() == R.id.tvMobileNum) {
            // Passes mobileNum as loaded by getInfo.
            callPhone(mobileNum);
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    /**
     * Failures are silent: a network error or a code other than 1 only closes the loading dialog.
     */
    private void getInfo() {
        Map map = new HashMap();
        map.put("id", id);

        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExplainsActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Chart.GetArticleById", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if(data.getCode() == 1){
                    ExplainData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(),ExplainData.InfoBean.class);
                    String content = infoBean.getInfo().getContent();
                    // The content arrives with HTML entities escaped, so it is unescaped before
                    // the WebView renders it.
                    String explainName = translation(content);//转义
                    String title = infoBean.getInfo().getTitle();
                    textViewTitle.setText(title);
                    mobileNum = infoBean.getTel();
                    tvMobileNum.setText(String.format("有疑问,请致电:%s",mobileNum));
                    // No base URL; the page is loaded as UTF-8 text/html.
                    webExplain.loadDataWithBaseURL(null, DensityUtil.getNewContent(explainName),"text/html", "UTF-8", null);
                }
            }
        });
    }

    /**
     * Replacements run in order, with &amp; after &lt; and &gt;, so one pass removes only one
     * level of escaping. For example, "&lt;b&gt;a &amp;lt; b&lt;/b&gt;" becomes "<b>a &lt; b</b>".
     */
    static String translation (String str){
        str = str.replace("&lt;","<");
        str = str.replace("&gt;", ">");
        str = str.replace("&amp;", "&");
        str = str.replace("&quot;", "\"");
        str = str.replace("&copy;", "©");
        return str;
    }

}
