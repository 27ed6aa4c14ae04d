/*
 * Binds equipment reward records to rows showing the equipment name, count and creation time. A
 * ViewHolder made with each new row and saved as its tag carries the three TextViews to later
 * reuses of that row, and each call rebinds all three fields so no recycled text remains.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.bean.EquipmentRewardRecordBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;

import java.util.List;

public class ZhuangBeiJiLuAdapter extends DefaultBaseAdapter<EquipmentRewardRecordBean.ResultBean> {

    public ZhuangBeiJiLuAdapter(Context mContext, List<EquipmentRewardRecordBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhuang_bei_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EquipmentRewardRecordBean.ResultBean item = dataList.get(position);
        holder.tvEquipmentName.setText(item.getEquipmentName());
        // count is a double, and DoubleTwo.formatDouble2 produces the String that setText needs.
        holder.tvCount.setText(DoubleTwo.formatDouble2(item.getCount()));
        holder.tvCreationTime.setText(item.getCreationTime());
        return convertView;
    }

    /**
     * Lookups happen once per inflated row. If an id is missing from item_zhuang_bei_ji_lu, its
     * field stays null and the later setText throws.
     */
    static class ViewHolder {
        TextView tvEquipmentName;
        TextView tvCount;
        TextView tvCreationTime;

        ViewHolder(View view) {
            tvEquipmentName = (TextView) view.findViewById(R.id.tv_equipmentName);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCreationTime = (TextView) view.findViewById(R.id.tv_creationTime);
        }
    }
}
