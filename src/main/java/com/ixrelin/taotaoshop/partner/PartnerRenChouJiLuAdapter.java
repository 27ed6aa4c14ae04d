/*
 * Binds each subscription record to its row, writing the activation code, the amount and the time,
 * each after a fixed Chinese label.
 */
package com.ixrelin.taotaoshop.partner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.PartnerIdentifyRecordData;

import java.util.List;

/**
 * One subscription (activation) record per row: activation code, amount and time.
 */
public class PartnerRenChouJiLuAdapter extends BaseQuickAdapter<PartnerIdentifyRecordData.InfoBean, BaseViewHolder> {

    public PartnerRenChouJiLuAdapter(int layoutResId, List<PartnerIdentifyRecordData.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerIdentifyRecordData.InfoBean item) {
        // String.format with %s prints a null field as the text "null", so a missing code shows as
        // the label followed by null.
        helper.setText(R.id.tvRenChouCode, String.format("激活码: %s", item.getCode()));
        helper.setText(R.id.tvRenChouMoney, String.format("认筹金额: %s", item.getMoney()));
        helper.setText(R.id.tvRenChouTime, String.format("认筹时间: %s", item.getCreated_at()));
    }
}
