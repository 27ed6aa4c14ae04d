/*
 * Fills read-only list rows for conversion records, each showing a fee, the counts before and
 * after conversion, a creation time and a percent. The three numbers go through
 * DoubleTwo.formatDouble2 and then String.valueOf. The percent goes through MyUtils.percent, and
 * no row has a listener.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.bean.SeedConvertRecordBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;

import java.util.List;

public class ZhongZiZhuanPanTaoJiLuAdapter extends DefaultBaseAdapter<SeedConvertRecordBean.ResultBean> {

    public ZhongZiZhuanPanTaoJiLuAdapter(Context context, List<SeedConvertRecordBean.ResultBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder; a recycled row reuses the tagged
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhong_zi_zhuan_pan_tao_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All five widgets are written on every bind, so a recycled row never keeps text from its
        // previous record. Note that tvInt shows the fee.
        holder.tvInt.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getFee())));
        holder.tvBeforeConvertCount.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getBefore_ConvertCount())));
        holder.tvCreationTime.setText(dataList.get(position).getCreationTime());
        holder.tvEndConvertCount.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getEnd_ConvertCount())));
        holder.tvPercent.setText(MyUtils.percent(dataList.get(position).getPercent()));
        return convertView;
    }

    /**
     * Holds one row's five text widgets, filled by Butter Knife from the annotated ids in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_before_ConvertCount)
        TextView tvBeforeConvertCount;
        @BindView(R.id.tv_end_ConvertCount)
        TextView tvEndConvertCount;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_int)
        TextView tvInt;
        @BindView(R.id.tv_creationTime)
        TextView tvCreationTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
