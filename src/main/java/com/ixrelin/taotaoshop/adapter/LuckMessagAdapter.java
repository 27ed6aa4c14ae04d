/*
 * Feeds a VerticalBannerView with winner messages: getView inflates an item view, and setItem
 * writes the member and prize names, each behind a fixed text prefix.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.LuckMessageMode;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.List;

/**
 * The home page's prize ticker: who won, and what.
 */
public class LuckMessagAdapter extends BaseBannerAdapter<LuckMessageMode> {
    public LuckMessagAdapter(List<LuckMessageMode> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflated with no parent, so attributes on the layout's root that need a parent are not
        // applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_luckmessage, null);
    }

    @Override
    public void setItem(View view, LuckMessageMode data) {
        ((TextView) view.findViewById(R.id.tv_text)).setText("恭喜" + data.getMember_name());
        ((TextView) view.findViewById(R.id.tv_text2)).setText("抽中" + data.getPrize_name());
    }
}
