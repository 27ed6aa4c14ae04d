/*
 * Binds each revenue record to its row by copying the remark, amount and creation time into the
 * three text views.
 */
package com.ixrelin.taotaoshop.partner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.PartnerProfitData;

import java.util.List;

/**
 * One revenue record per row: what it is, the amount and the time.
 */
public class PartnerProfitAdapter extends BaseQuickAdapter<PartnerProfitData.Item, BaseViewHolder> {

    public PartnerProfitAdapter(int layoutResId, List<PartnerProfitData.Item> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerProfitData.Item item) {
        // Values are shown exactly as the bean holds them, with no label or currency formatting
        // added.
        helper.setText(R.id.tvProfitRemark, item.getRemark());
        helper.setText(R.id.tvProfitMoney, item.getMoney());
        helper.setText(R.id.tvProfitTime, item.getCreated_at());
    }
}
