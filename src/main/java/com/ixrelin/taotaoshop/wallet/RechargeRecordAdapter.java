/*
 * Fills each recharge-record row with the user's phone, the record date and the formatted amount.
 */
package com.ixrelin.taotaoshop.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.RechargeRecordData;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordData.InfoBean, BaseViewHolder> {


    public RechargeRecordAdapter(int layoutResId, List<RechargeRecordData.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordData.InfoBean item) {
        helper.setText(R.id.tvPhone, item.getUser_tel());
        // add_time is parsed as whole seconds and multiplied by 1000 for milliseconds (for example
        // "1500000000" becomes 1500000000000); a non-numeric value throws NumberFormatException.
        helper.setText(R.id.tvRegisterTime, TimeUtils.millis2String(Long.parseLong(item.getAdd_time())*1000, "yyyy-MM-dd"));
        helper.setText(R.id.tvRechargeNum, DoubleUtil.getDouble(item.getAmount()));
    }
}
