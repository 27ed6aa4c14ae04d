/*
 * Renders each saved bank card as a list row. convert picks an icon by matching the exact
 * bank_name text, then shows the name followed by the masked card number from hideCardNo.
 */
package com.ixrelin.taotaoshop.wallet;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.BankCardRecordData;

import java.util.List;

public class BankCardRecordAdapter extends BaseQuickAdapter<BankCardRecordData.InfoBean, BaseViewHolder> {
    public BankCardRecordAdapter(int layoutResId, List<BankCardRecordData.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardRecordData.InfoBean item) {
        ImageView ivBankType = helper.getView(R.id.ivBank);
        String tvBankNameStr = item.getBank_name();
        // Names must match exactly; any other text falls through to the final branch.
        if (tvBankNameStr.equals("工商银行")) {
            ivBankType.setImageResource(R.mipmap.icon_bank_gs);
        } else if (tvBankNameStr.equals("建设银行")) {
            ivBankType.setImageResource(R.mipmap.icon_bank_js);
        } else if (tvBankNameStr.equals("农业银行")) {
            ivBankType.setImageResource(R.mipmap.icon_bank_ny);
        } else if (tvBankNameStr.equals("中国银行")) {
            ivBankType.setImageResource(R.mipmap.icon_bank_zg);
        } else if (tvBankNameStr.equals("交通银行")) {
            ivBankType.setImageResource(R.mipmap.icon_bank_jt);
        } else if (tvBankNameStr.equals("招商银行")) {
            ivBankType.setImageResource(R.mipmap.icon_bank_zs);
        } else if (tvBankNameStr.equals("民生银行")) {
            ivBankType.setImageResource(R.mipmap.icon_bank_ms);
        } else if (tvBankNameStr.equals("中信银行")) {
            ivBankType.setImageResource(R.mipmap.icon_bank_zx);
        } else {
            // Clearing the image matters because rows are recycled, and a reused row would
            // otherwise keep the previous card's icon.
            ivBankType.setImageDrawable(null);
        }
        helper.setText(R.id.tvBankNameTitle, tvBankNameStr + hideCardNo(item.getBank_no()));
    }

    //隐藏银行卡号
    private String hideCardNo(String cardId) {
        // Keeps only the last four characters, so "6222021234567890" becomes "(*7890)". The input
        // needs at least four characters or substring throws.
        int len = cardId.length();
        String sWordBegin = "(";
        String sWordEnd = cardId.substring(len - 4, len);
        return sWordBegin + "*" + sWordEnd + ")";
    }
}
