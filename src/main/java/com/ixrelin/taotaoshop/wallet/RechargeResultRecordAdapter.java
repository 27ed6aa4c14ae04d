/*
 * Renders wallet recharge entries with their amount, deposit type, remark, an action label and a
 * percentage rate. The optional withdrawable amount given to the constructor decides whether a
 * withdraw label can appear.
 */
package com.ixrelin.taotaoshop.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.MyWalletData;

import java.math.BigDecimal;
import java.util.List;

public class RechargeResultRecordAdapter extends BaseQuickAdapter<MyWalletData.MyRecharge, BaseViewHolder> {

    /**
     * Stays 0.00 when the two-argument constructor is used, so that adapter never shows the
     * withdraw label.
     */
    private double enableWithDraw=0.00;
    public RechargeResultRecordAdapter(int layoutResId, List<MyWalletData.MyRecharge> data) {
        super(layoutResId, data);
    }
    public RechargeResultRecordAdapter(int layoutResId, List<MyWalletData.MyRecharge> data,double enableWithDraw) {
       this(layoutResId,data);
       this.enableWithDraw=enableWithDraw;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletData.MyRecharge item) {
        helper.setText(R.id.tvMoney, DoubleUtil.getDouble(item.getAmount()));
        helper.setText(R.id.tvTime,item.getDeposit_type());
        helper.setText(R.id.tvTip,item.getRemark());
        // A failed-review remark always gets the resubmit label. Any other remark gets "提现" only
        // when withdraw_status is 1, enableWithDraw is above zero and the remark is "可提现". Every
        // other case gets an empty label, which also clears any text left in a recycled row.
        if (item.getRemark().equals("审核失败")){
            helper.setText(R.id.tvTip2,"重新提交");
        }else {
            if(item.getWithdraw_status()==1&&enableWithDraw>0.00){
                if (item.getRemark().equals("可提现")){
                    helper.setText(R.id.tvTip2,"提现");
                }else {
                    helper.setText(R.id.tvTip2,"");
                }
            }else {
                helper.setText(R.id.tvTip2,"");
            }
        }
        // The rate string is turned into a percentage by moving the decimal point two places:
        // "0.05" becomes 5.0 and is shown as "5.0%".
        helper.setText(R.id.tvRate, BigDecimal.valueOf(Double.parseDouble(item.getRate())).movePointRight(2).doubleValue()+"%");

    }

    //获取银行卡后4位数字
    private String hideCardNo(String cardId) {
        int len = cardId.length();
        return "(*"+cardId.substring(len - 4, len)+")";
    }

}
