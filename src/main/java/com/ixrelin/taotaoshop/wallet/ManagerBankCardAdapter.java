/*
 * Renders one bank card per row with a bank icon and a masked card number. Taps on each row's edit
 * and delete buttons are reported as child clicks to the listener the activity registers.
 */
package com.ixrelin.taotaoshop.wallet;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.BankCardRecordData;

import java.util.List;

public class ManagerBankCardAdapter extends BaseQuickAdapter<BankCardRecordData.InfoBean, BaseViewHolder> {
    public ManagerBankCardAdapter(int layoutResId, @Nullable List<BankCardRecordData.InfoBean> data) {
        super(layoutResId, data);
        // Registers the edit and delete buttons so their taps reach the item-child click listener
        // rather than the row click.
        addChildClickViewIds(R.id.tvChangeBankName, R.id.tvDeleteBankName);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardRecordData.InfoBean item) {
        ImageView ivBank = helper.getView(R.id.ivBank);
        String bank_name = item.getBank_name();
        // The icon is chosen by exact bank name among eight known banks. Any other name clears the
        // image, so a recycled row does not keep the previous card's icon. A null name throws on
        // equals.
        if (bank_name.equals("工商银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_gs);
        } else if (bank_name.equals("建设银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_js);
        } else if (bank_name.equals("农业银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_ny);
        } else if (bank_name.equals("中国银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zg);
        } else if (bank_name.equals("交通银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_jt);
        } else if (bank_name.equals("招商银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zs);
        } else if (bank_name.equals("民生银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_ms);
        } else if (bank_name.equals("中信银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zx);
        } else {
            ivBank.setImageDrawable(null);
        }

        helper.setText(R.id.tvBankNameTitle, bank_name + hideCardNo(item.getBank_no()));

        addChildClickViewIds(R.id.tvChangeBankName);
    }

    /**
     * Same masking as the activity: the last four characters, e.g. "(*7890)". Fewer than four
     * characters throws.
     */
    private String hideCardNo(String bankCardNo) {
        int length = bankCardNo.length();
        String substring = bankCardNo.substring(length - 4, length);
        String s = "(*" + substring + ")";
        return s;
    }

}
