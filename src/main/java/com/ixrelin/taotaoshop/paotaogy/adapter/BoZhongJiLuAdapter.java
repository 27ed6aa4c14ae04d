/*
 * Shows a list of planting records, one row per entry of dataList. Each row has an action count
 * formatted by DoubleTwo.formatDouble2, a land number, a land type name and a creation time. Rows
 * are inflated once and reused through the view's tag, which holds the holder that keeps the four
 * TextViews.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.bean.PlantAndPickRecordBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;

import java.util.List;

public class BoZhongJiLuAdapter extends DefaultBaseAdapter<PlantAndPickRecordBean.ResultBean> {
    public BoZhongJiLuAdapter(Context mContext, List<PlantAndPickRecordBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows use KaiKenJiLuAdapter.ViewHolder, and the same type is cast back from the tag, so
        // item_bo_zhong_ji_lu must carry the ids that class binds.
        KaiKenJiLuAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bo_zhong_ji_lu, null);
            holder = new KaiKenJiLuAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (KaiKenJiLuAdapter.ViewHolder) convertView.getTag();
        }
        MLog.e("哈哈哈哈", dataList.get(position).getActionCount() + "");
        holder.tvActionCount.setText(DoubleTwo.formatDouble2(dataList.get(position).getActionCount()) + "");
        // Appending "" makes setText receive text whatever type the getter returns, rather than a
        // number that could be read as a resource id.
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
