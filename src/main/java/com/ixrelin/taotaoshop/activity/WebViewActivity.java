/*
 * Shows the page from the "url" intent extra in a WebView built in code and added to a container,
 * with the header title following the page title. Back steps through the page history before
 * leaving the screen, and onDestroy detaches and destroys the WebView.
 */
package com.ixrelin.taotaoshop.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;

/**
 * 通用网页，extra "url"，标题取网页标题
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tvWebViewTitle)
    TextView tvWebViewTitle;
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.linWebViewContainer)
    LinearLayout linWebViewContainer;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        // Kept in a field so onDestroy can remove it from the container and destroy it.
        webView = new WebView(this);
        linWebViewContainer.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // Replaces the header text each time a loaded page reports its title.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvWebViewTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Only the system back key walks the history; the header back button in onClick always
        // finishes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy is called on it.
        linWebViewContainer.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.linLeftBack)
    public void onClick(View view) {
        finish();
    }
}
