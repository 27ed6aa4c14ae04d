/*
 * Binds each withdrawal-application record to one list row. The adapter base class calls convert
 * per displayed item, which fills the order number, amount, review status, apply time, credited
 * amount, fee and withdrawal type as labelled Chinese text. Status codes map to pending, approved
 * or rejected, and only a rejected record shows its rejection reason.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.PartnerWithDrawApply;

import java.util.List;

public class PartnerWithDrawStatusAdapter extends BaseQuickAdapter<PartnerWithDrawApply.InfoBean, BaseViewHolder> {


    /**
     * The layout given here must contain every view id that convert looks up, or getView finds
     * nothing to fill.
     */
    public PartnerWithDrawStatusAdapter(int layoutResId, List<PartnerWithDrawApply.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerWithDrawApply.InfoBean item) {
        TextView tvOrderId = helper.getView(R.id.tvOrderId);
        tvOrderId.setText(String.format("订单编号: %s", item.getOrder_sn()));

        TextView tvMoney = helper.getView(R.id.tvMoney);
        tvMoney.setText(String.format("提现金额: %s", item.getMoney()));

        TextView tvApplyStatus = helper.getView(R.id.tvApplyStatus);
        TextView tvApplyStatusReason = helper.getView(R.id.tvApplyStatusReason);
        /**
         * -1:已拒绝,0:待审核,1:已通过
         */
        String check_status = item.getCheck_status();
        if (check_status.equals("0")) {
            tvApplyStatus.setText(String.format("审核状态: %s", "待审核"));
            // The reason view is set hidden or shown in each branch because rows are reused and
            // may still show a reason from an earlier rejected item.
            tvApplyStatusReason.setVisibility(View.GONE);
        } else if (check_status.equals("1")) {
            tvApplyStatus.setText(String.format("审核状态: %s", "已通过"));
            tvApplyStatusReason.setVisibility(View.GONE);
        } else if (check_status.equals("-1")) {
            tvApplyStatus.setText(String.format("审核状态: %s", "已拒绝"));
            tvApplyStatusReason.setVisibility(View.VISIBLE);
            tvApplyStatusReason.setText(String.format("拒绝原因: %s", item.getCheck_desc()));
        }

        TextView tvApplyTime = helper.getView(R.id.tvApplyTime);
        tvApplyTime.setText(String.format("申请时间: %s", item.getCreated_at()));

        TextView tvGetMoney = helper.getView(R.id.tvGetMoney);
        tvGetMoney.setText(String.format("实际到账: %s", item.getAccount_money()));

        TextView tvFree = helper.getView(R.id.tvFree);
        tvFree.setText(String.format("手续费用: %s", item.getService_charge()));

        TextView tvType = helper.getView(R.id.tvType);
        // Only "1" reads as principal withdrawal; any other value, null included, falls to reward
        // withdrawal, and calling equals on the literal avoids a null dereference.
        if ("1".equals(item.getWithdraw_type())) {
            tvType.setText(String.format("提现类型: %s", "本金提现"));
        } else {
            tvType.setText(String.format("提现类型: %s", "奖励提现"));
        }

    }
}
