/*
 * Formats one bill record per row. convert shows the remark, a signed amount, the operation number
 * when present, a formatted time and a status label. It also shows a right arrow on the rows that
 * BillActivity opens as vouchers. secondToDate and getAmount are the formatting helpers it relies
 * on.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.BilRecordData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillRecordAdapter extends BaseQuickAdapter<BilRecordData.InfoBean, BaseViewHolder> {
    public BillRecordAdapter(int layoutResId, List<BilRecordData.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BilRecordData.InfoBean item) {
        String billStatus = item.getStatus();
        TextView tvBillType = helper.getView(R.id.tvBillType);
        ImageView ivRightArrow = helper.getView(R.id.ivRightArrow);
        TextView tvBillNum = helper.getView(R.id.tvBillNum);
        TextView tvOperateNum = helper.getView(R.id.tvOperateNum);
        TextView tvOperateTime = helper.getView(R.id.tvOperateTime);
        TextView tvOperateResult = helper.getView(R.id.tvOperateResult);
        // An empty sn hides the operation number; the VISIBLE branch is needed because rows are
        // reused.
        if (item.getSn().length() == 0) {
            tvOperateNum.setVisibility(View.GONE);
        } else {
            tvOperateNum.setVisibility(View.VISIBLE);
            tvOperateNum.setText("操作号:" + item.getSn());
        }
        // add_time is parsed as epoch seconds, and a non-numeric value makes parseLong throw.
        tvOperateTime.setText(secondToDate(Long.parseLong(item.getAdd_time()),
                "yyyy.MM.dd HH:mm"));
        String billType = item.getType();
        // Types 2 and 4 are labeled by type alone and ignore status. Other types use status 0, 1
        // or 2, and any other status leaves the label as the recycled row had it.
        if (billType.equals("2") || billType.equals("4")) {
            tvOperateResult.setText("已入账");
        } else {
            if (billStatus.equals("0")) {
                tvOperateResult.setText("审核中");
            } else if (billStatus.equals("1")) {
                tvOperateResult.setText("已完成");
            } else if (billStatus.equals("2")) {
                tvOperateResult.setText("失败");
            }
        }
        // 这类记录可点击查看凭证，显示箭头
        if ((billType.equals("3") || billType.equals("5")) && billStatus.equals("1")) {
            ivRightArrow.setVisibility(View.VISIBLE);
        } else {
            ivRightArrow.setVisibility(View.GONE);
        }
        tvBillType.setText(item.getRemark());
        tvBillNum.setText(getAmount(item.getAmount()));
    }

    //时间戳转日期
    private String secondToDate(long second, String format) {
        // The seconds are multiplied by 1000 because Calendar takes milliseconds; Calendar and
        // SimpleDateFormat both use the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(second * 1000);
        Date endTime = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                format);
        return simpleDateFormat.format(endTime);
    }

    //获取余额带正负号，无法解析时原样返回
    private String getAmount(String amount) {
        // Starts as the raw text, which stays in place when parsing throws.
        String amountResult = amount;
        try {
            Double amountDouble = Double.parseDouble(amount);
            // Positive values get a "+" before DoubleUtil.getDouble's formatting, so "12.5"
            // becomes "+" followed by getDouble("12.5"). Negative values go to getDouble
            // unchanged, and exact zero becomes "0.00".
            if (amountDouble > 0) {
                amountResult = "+" + DoubleUtil.getDouble(amount);
            } else if (amountDouble < 0) {
                amountResult = DoubleUtil.getDouble(amount);
            } else {
                amountResult = "0.00";
            }
        } catch (Exception e) {
        }
        return amountResult;
    }
}
