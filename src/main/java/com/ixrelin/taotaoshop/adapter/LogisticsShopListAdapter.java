/*
 * Lists the goods in a shipment. Each row loads the goods picture through Glide with a placeholder
 * and sets the name, spec and a quantity text.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ViewOrderLogisticsData;

import java.util.List;

/**
 * The goods a shipment carries: picture, name, spec and quantity.
 */
public class LogisticsShopListAdapter extends DefaultBaseAdapter<ViewOrderLogisticsData.InfoBean.OrderGoodsBean> {
    public LogisticsShopListAdapter(Context context, List<ViewOrderLogisticsData.InfoBean.OrderGoodsBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when there is no row to recycle; every field below is rewritten on each
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_shop_list, parent, false);
        }
        // The quantity gets a × prefix: num 2 shows ×2.
        ViewOrderLogisticsData.InfoBean.OrderGoodsBean goods = dataList.get(position);
        // The concatenation hands Glide a String even if the picture is null.
        Glide.with(mContext).load("" + goods.getGoods_picture()).placeholder(R.drawable.zwt).into((ImageView) convertView.findViewById(R.id.iv_goods_picture));
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_attr)).setText(goods.getSku_name());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText("×" + goods.getNum());
        return convertView;
    }
}
