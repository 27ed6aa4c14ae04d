/*
 * Supplies the item views for a VerticalBannerView that scrolls a list of RechargeMessageMode
 * entries, inflating one row layout for each item it shows.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.RechargeMessageMode;

import java.util.List;

public class RechargeMessagAdapter extends BaseBannerAdapter<RechargeMessageMode> {
    public RechargeMessagAdapter(List<RechargeMessageMode> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflating with a null root means the row's root layout parameters are not resolved
        // against the banner view.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_luckmessage,null);
    }

    @Override
    public void setItem(View view, RechargeMessageMode data) {
        TextView tvText= view.findViewById(R.id.tv_text);
        TextView tvText2= view.findViewById(R.id.tv_text2);
    }
}
