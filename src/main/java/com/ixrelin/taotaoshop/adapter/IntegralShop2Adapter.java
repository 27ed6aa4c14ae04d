/*
 * Shows the points mall adverts as a grid with one Glide-loaded image per cell, using the zwtheng
 * placeholder while loading and caching results on disk.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Integral;

import java.util.List;

/**
 * The points mall's advert grid, one image per cell.
 */
public class IntegralShop2Adapter extends DefaultBaseAdapter<Integral.InfoBean.AdvBean> {
    public IntegralShop2Adapter(Context context, List<Integral.InfoBean.AdvBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when no cell is recycled; a recycled cell just gets a new image load into
        // item_home_iv1.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home1, parent, false);
        }
        // The concatenation gives Glide a String even when the image is null.
        Glide.with(mContext).load("" + dataList.get(position).getAdv_image())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwtheng)
                .into((ImageView) convertView.findViewById(R.id.item_home_iv1));
        return convertView;
    }
}
