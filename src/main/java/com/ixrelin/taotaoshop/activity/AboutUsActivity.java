/*
 * Shows the installed version name and the about-us article fetched from the ABOUT_US endpoint.
 * The request is an async POST with no parameters, and a loading dialog covers it until either
 * callback fires. On code 1 the info data is parsed as a JSON string, un-escaped, run through
 * DensityUtil.getNewContent, and loaded into the WebView. Any other code shows the server's
 * message in a toast.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        toolbar((Toolbar) findViewById(R.id.toolbar), "关于我们", R.mipmap.left);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本：V" + getPackageInfo().versionName);
        // Declared final because the request callback captures it.
        final WebView webAbout = (WebView) findViewById(R.id.web_about);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // The empty map means the endpoint gets no user or other parameters.
        OKHttp3Util.postAsyn(Constants.ABOUT_US, new HashMap(), new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Dismissed first in both callbacks, so the dialog closes on every outcome.
                dialog.dismiss();
                MyUtils.showToast(AboutUsActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                // Dismissed before the code check, so a failure code also closes the dialog.
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // the same kind of article as ExplainsActivity's, un-escaped the same way
                    String content = ExplainsActivity.translation(GsonUtil.GsonToBean(data.getInfoData(), String.class));
                    // A null base URL means relative links and images in the HTML have no server
                    // to resolve against.
                    webAbout.loadDataWithBaseURL(null, DensityUtil.getNewContent(content), "text/html", "UTF-8", null);
                } else {
                    MyUtils.showToast(AboutUsActivity.this, data.getMsg());
                }
            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        // The toolbar's left icon just closes the screen.
        finish();
    }
}
