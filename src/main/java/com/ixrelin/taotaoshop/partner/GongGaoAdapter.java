/*
 * Shows partner notice items, one per row of the caller's layout: the title goes into one text
 * view and the creation time, behind a publish-time label, goes into another.
 */
package com.ixrelin.taotaoshop.partner;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.PartnerNoticeListData;

import java.util.List;

public class GongGaoAdapter extends BaseQuickAdapter<PartnerNoticeListData.NoticeListItem, BaseViewHolder> {
    public GongGaoAdapter(int layoutResId, @Nullable List<PartnerNoticeListData.NoticeListItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerNoticeListData.NoticeListItem item) {
        TextView textView = helper.getView(R.id.itemGongGaoName);
        TextView textView1 = helper.getView(R.id.itemGongGaoTime);
        textView.setText(item.getTitle());
        // created_at is inserted as given through %s, so a null value shows as the text null.
        textView1.setText(String.format("发布时间:%s",item.getCreated_at()));
    }
}
