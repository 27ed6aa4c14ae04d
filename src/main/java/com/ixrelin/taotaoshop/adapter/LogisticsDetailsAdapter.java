/*
 * Lists a shipment's tracking steps, each row showing the station text and its time; the adapter
 * does no sorting, so rows follow the order of dataList.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ViewOrderLogisticsData;

import java.util.List;

/**
 * The earlier tracking steps of a shipment: where and when.
 */
public class LogisticsDetailsAdapter extends DefaultBaseAdapter<ViewOrderLogisticsData.InfoBean.ExpressBean> {
    public LogisticsDetailsAdapter(Context context, List<ViewOrderLogisticsData.InfoBean.ExpressBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when nothing is recycled; both texts are set on every bind, so a recycled
        // row shows no stale step.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_details, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_accept_station)).setText(dataList.get(position).getAcceptStation());
        ((TextView) convertView.findViewById(R.id.tv_accept_time)).setText(dataList.get(position).getAcceptTime());
        return convertView;
    }
}
