/*
 * Lists points mall goods with picture, name and one price label whose content depends on the
 * goods' exchange type; pictures load through Glide with a placeholder and a disk cache.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Integral;

import java.util.List;

/**
 * The points mall's goods list: picture, name, and the price or the points it costs.
 */
public class IntegralShop3Adapter extends DefaultBaseAdapter<Integral.InfoBean.IntegralGoodsBean> {
    public IntegralShop3Adapter(Context context, List<Integral.InfoBean.IntegralGoodsBean> data, PullToRefreshListView listView) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_shop3, parent, false);
        }
        Integral.InfoBean.IntegralGoodsBean goods = dataList.get(position);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.item_shop3_tv_price);
        // Type "0" shows the price after a yuan sign: price 12.00 gives ¥12.00. Any other value,
        // null included, shows the points with 积分 appended: 200 gives 200积分. Putting the constant
        // first keeps a null type from throwing.
        if ("0".equals(goods.getPoint_exchange_type())) {
            tvPrice.setText("\u00A5" + goods.getPrice());
        } else {
            tvPrice.setText(goods.getPoint_exchange() + "积分");
        }
        ((TextView) convertView.findViewById(R.id.item_shop3_tv_name)).setText(goods.getGoods_name());
        // The concatenation puts a String into load even for a null logo.
        Glide.with(mContext).load(goods.getGoods_logo() + "")
                .placeholder(R.drawable.zwt)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) convertView.findViewById(R.id.item_shop3_iv_pic));
        return convertView;
    }
}
