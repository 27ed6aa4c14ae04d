/*
 * Renders view-type-1 rows of a node-based list. Each NormalQuestion11 node's name is treated as
 * entity-escaped HTML: it is decoded, passed through DensityUtil.getNewContent and loaded into the
 * row's WebView on a fixed blue background. Clicks on these rows do nothing.
 */
package com.ixrelin.taotaoshop.partner;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.NormalQuestion11;
import com.ixrelin.taotaoshop.utils.DensityUtil;

public class Question11NodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // This is the key the node adapter uses to pick this provider; Question1NodeProvider uses
        // 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_partner_normal_question2;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (data == null) {
            return;
        }

        // The cast assumes only NormalQuestion11 nodes reach view type 1; any other node type here
        // throws ClassCastException.
        NormalQuestion11 entity = (NormalQuestion11) data;
        WebView webView = helper.getView(R.id.webViewQuestion);
        webView.setBackgroundColor(Color.parseColor("#8BADEF"));

        // 内容自适应
        String s = translation(entity.getName());
        String newContent = DensityUtil.getNewContent(s);
        webView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
    }


    /**
     * Decodes the same five entities, in the same order, as the activities; for example
     * "&quot;x&quot;" becomes "\"x\"". A null name throws at the first replace.
     */
    private String translation(String cont) {
        cont = cont.replace("&lt;", "<");
        cont = cont.replace("&gt;", ">");
        cont = cont.replace("&amp;", "&");
        cont = cont.replace("&quot;", "\"");
        cont = cont.replace("&copy;", "©");

        return cont;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
