/*
 * Shows each GrowRecordListBean.ResultBean as a row with creation time, land number, land type
 * name and manure count, reusing the tv_manureCount view id. getView inflates item_shou_yi_ji_lu
 * only when no recycled view is supplied, keeps a ButterKnife holder as the tag, and fills every
 * field on each call.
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
import com.ixrelin.taotaoshop.paotaogy.bean.GrowRecordListBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;

import java.util.List;

/**
 * 收益记录
 */

public class ShouYiJiLuAdapter extends DefaultBaseAdapter<GrowRecordListBean.ResultBean> {

    public ShouYiJiLuAdapter(Context mContext, List<GrowRecordListBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with a null parent means the root's layout_* attributes are not applied.
        // Storing the holder as the tag lets a recycled row skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shou_yi_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each of the four fields is rewritten on every call, so a recycled row shows none of its
        // previous record's text. The count goes through DoubleTwo.formatDouble2 and then
        // String.valueOf.
        holder.tvCreationTime.setText(dataList.get(position).getCreationTime());
        holder.tvLandNo.setText(String.valueOf(dataList.get(position).getLandNo()));
        holder.tvLandTypeName.setText(dataList.get(position).getLandTypeName());
        holder.tvManureCount.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getManureCount())));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_manureCount)
        TextView tvManureCount;
        @BindView(R.id.tv_landTypeName)
        TextView tvLandTypeName;
        @BindView(R.id.tv_landNo)
        TextView tvLandNo;
        @BindView(R.id.tv_creationTime)
        TextView tvCreationTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
