/*
 * Shows each PlantAndPickRecordBean.ResultBean as a row with action count, land number, land type
 * name and creation time. getView inflates item_kai_ken_ji_lu only when no recycled view is
 * supplied, keeps a ButterKnife holder as the view's tag, and fills every field on each call.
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
import com.ixrelin.taotaoshop.paotaogy.bean.PlantAndPickRecordBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;

import java.util.List;

/**
 * 开垦记录
 */

public class KaiKenJiLuAdapter extends DefaultBaseAdapter<PlantAndPickRecordBean.ResultBean> {

    public KaiKenJiLuAdapter(Context mContext, List<PlantAndPickRecordBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with a null parent means the root's layout_* attributes are not applied. The
        // holder is stored as the tag so that a recycled view skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kai_ken_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All four fields are set on every call, so a recycled row never keeps the text of its
        // earlier position. The count goes through DoubleTwo.formatDouble2 and then
        // String.valueOf.
        holder.tvActionCount.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getActionCount())));
        holder.tvLandNo.setText(String.valueOf(dataList.get(position).getLandNo()));
        holder.tvLandTypeName.setText(dataList.get(position).getLandTypeName());
        holder.tvCreationTime.setText(dataList.get(position).getCreationTime());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_actionCount)
        TextView tvActionCount;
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
