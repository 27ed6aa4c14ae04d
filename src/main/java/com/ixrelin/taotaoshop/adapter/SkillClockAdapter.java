/*
 * Shows seckill time slots, each as an hour label plus a state label. The slot whose adapter
 * position equals checked is highlighted. setChecked stores the chosen index and, when a
 * ClockTvCallBack is set, reports that slot's state label and time. Seckill_type "1" maps to 抢购中,
 * "2" to 即将开始 and any other value to 已结束, the same in convert and setChecked.
 */
package com.ixrelin.taotaoshop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.SeckillListBean;
import com.ixrelin.taotaoshop.view.LinearLayoutState;

import java.util.List;

public class SkillClockAdapter extends BaseQuickAdapter<SeckillListBean.InfoBean.SeckillTimesBean, BaseViewHolder> {
    /**
     * setChecked reads this list, so it needs the adapter to be built with the one-argument
     * constructor, the only one that assigns it.
     */
    private List<SeckillListBean.InfoBean.SeckillTimesBean> mData;
    /**
     * Index of the highlighted slot; it starts at 0, so the first slot is highlighted before any
     * setChecked call.
     */
    private int checked = 0;
    private ClockTvCallBack clockTvCallBack;

    public SkillClockAdapter(int layoutResId, List<SeckillListBean.InfoBean.SeckillTimesBean> data) {
        super(layoutResId, data);
    }

    public SkillClockAdapter(List<SeckillListBean.InfoBean.SeckillTimesBean> data) {
        super(R.layout.item_seckill_clock, data);
        this.mData = data;
    }

    /**
     * The index is stored even when it is out of range, in which case convert highlights no slot.
     * The callback fires only for 0 <= index < size. This method triggers no redraw by itself.
     */
    public void setChecked(int index) {
        this.checked = index;
        if (index > 0 || index == 0) {
            if (index < mData.size()) {
                SeckillListBean.InfoBean.SeckillTimesBean seckillTimesBean = mData.get(index);
                if (clockTvCallBack != null) {
                    String seckill_type = seckillTimesBean.getSeckill_type();
                    if (seckill_type.equals("1")) {
                        if (clockTvCallBack != null) {
                            clockTvCallBack.skillType("抢购中",seckillTimesBean.getSeckill_time());
                        }
                    }else if (seckill_type.equals("2")) {
                        if (clockTvCallBack != null) {
                            clockTvCallBack.skillType("即将开始",seckillTimesBean.getSeckill_time());
                        }
                    }else if (clockTvCallBack != null) {
                        clockTvCallBack.skillType("已结束",seckillTimesBean.getSeckill_time());
                    }
                }
            }
        }

    }

    public int getChecked() {
        return checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillListBean.InfoBean.SeckillTimesBean item) {
        TextView tv_clock = helper.getView(R.id.tv_clock);
        TextView tv_seckill_type = helper.getView(R.id.tv_seckill_type);
        LinearLayoutState ll_clock = helper.getView(R.id.ll_clock);
        // The slot matching checked gets the checked background and white, disabled text; every
        // other slot gets enabled text in the evaluationed color.
        if (checked == helper.getAdapterPosition()) {
            ll_clock.setItemCheck(true);
            tv_clock.setEnabled(false);
            tv_seckill_type.setEnabled(false);
            tv_clock.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.white));
            tv_seckill_type.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            ll_clock.setItemCheck(false);
            tv_clock.setEnabled(true);
            tv_seckill_type.setEnabled(true);
            tv_clock.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.evaluationed));
            tv_seckill_type.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.evaluationed));
        }

        // Adds ":00" to the hour, so "10" is shown as "10:00".
        tv_clock.setText(item.getSeckill_time() + ":00");
        String seckill_type = item.getSeckill_type();
        if (seckill_type.equals("1")) {
            tv_seckill_type.setText("抢购中");
        }else if (seckill_type.equals("2")) {
            tv_seckill_type.setText("即将开始");
        }else {
            tv_seckill_type.setText("已结束");
        }
    }

    public void setClockTvCallBack(ClockTvCallBack clockTvCallBack) {
        this.clockTvCallBack = clockTvCallBack;
    }

    public interface ClockTvCallBack {
        void skillType(String type, String time);
    }
}
