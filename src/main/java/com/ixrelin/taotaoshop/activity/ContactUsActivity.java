/*
 * Loads the page named by the "url" intent extra into a WebView with JavaScript on. Setting a
 * plain WebViewClient keeps link navigation inside this view instead of handing it to an external
 * browser.
 */
package com.ixrelin.taotaoshop.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.ixrelin.taotaoshop.R;

/**
 * 联系客服：打开商家的在线客服网页
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        toolbar((Toolbar) findViewById(R.id.toolbar), "联系客服", R.mipmap.left);
        WebView webView = (WebView) findViewById(R.id.web_contact);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client set, tapping a link would leave the app for the system browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        // Closing the activity discards the WebView and any page state in it.
        finish();
    }
}
