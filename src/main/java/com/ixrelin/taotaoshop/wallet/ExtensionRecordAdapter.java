/*
 * Fills each list row with one promotion record: the phone number, a year-month-day date made from
 * add_time, and the amount.
 */
package com.ixrelin.taotaoshop.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ProfitRecordData;

import java.util.List;

/**
 * 推广记录适配器
 */
public class ExtensionRecordAdapter extends BaseQuickAdapter<ProfitRecordData.Promote, BaseViewHolder> {
    public ExtensionRecordAdapter(int layoutResId, List<ProfitRecordData.Promote> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitRecordData.Promote item) {
        helper.setText(R.id.tvPhone, item.getUser_tel());
        // The L suffix keeps the multiplication in long arithmetic; for example 1600000000 times
        // 1000 gives 1600000000000 milliseconds before formatting.
        helper.setText(R.id.tvRegisterTime, TimeUtils.millis2String(item.getAdd_time() * 1000L, "yyyy-MM-dd"));
        // The amount is turned into a string before it goes through DoubleUtil.getDouble.
        helper.setText(R.id.tvRechargeNum, DoubleUtil.getDouble(String.valueOf(item.getAmount())));
    }
}
