/*
 * Fills the picking record list. getView inflates item_cai_zhai_ji_lu for a new row, stores a
 * ViewHolder in its tag and reuses it for recycled rows. It then writes the entry's action count
 * (through DoubleTwo.formatDouble2), land number, land type name and creation time. These records
 * use PlantAndPickRecordBean.ResultBean, the same type as the planting list.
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

public class CaiZhaiJiLuAdapter extends DefaultBaseAdapter<PlantAndPickRecordBean.ResultBean> {
    public CaiZhaiJiLuAdapter(Context mContext, List<PlantAndPickRecordBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so a new layout is inflated and bound
        // once; later calls only read the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cai_zhai_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvActionCount.setText(DoubleTwo.formatDouble2(dataList.get(position).getActionCount()) + "");
        // Appending "" hands setText text instead of a number that could be taken as a resource
        // id.
        holder.tvLandNo.setText(dataList.get(position).getLandNo() + "");
        holder.tvLandTypeName.setText(dataList.get(position).getLandTypeName());
        holder.tvCreationTime.setText(dataList.get(position).getCreationTime());
        return convertView;
    }

    static
    class ViewHolder {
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
