/*
 * Displays an HTML notice passed in the NoticeDetail extra: escaped markup is turned back into
 * tags, wrapped in a mobile page and loaded into the WebView; with no extra, the WebView stays
 * blank.
 */
package com.ixrelin.taotaoshop.partner;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.utils.DensityUtil;

/**
 * 公告/操作说明详情，extra "NoticeDetail" 为HTML内容
 */
public class PartnerNoticeDetailActivity extends BaseActivity {

    @BindView(R.id.webViewDetail)
    WebView webViewDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_notice_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        String content = getIntent().getStringExtra("NoticeDetail");
        if (content != null) {
            // &amp; is undone after &lt; and &gt;, so "&lt;b&gt;" becomes "<b>", while "&amp;lt;"
            // ends as "&lt;", which the page shows as a plain < character.
            content = content.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
                    .replace("&quot;", "\"").replace("&copy;", "©");
            webViewDetail.loadDataWithBaseURL(null, DensityUtil.getNewContent(content), "text/html", "UTF-8", null);
        }
    }

    @OnClick(R.id.linLeftBack)
    public void onClick(View view) {
        finish();
    }
}
