/*
 * Feeds a grid of flash-sale goods, one cell per list entry. Each cell shows the logo, name, sale
 * price, struck-through original price and one badge chosen by priority: peach amount first, then
 * coupon, otherwise hidden. Cells are inflated only when no reusable view is offered; the
 * ViewHolder's fields are found once and kept in the view's tag. A null list gives zero cells.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Home;

import java.util.List;

public class HomeGridSkillAdapter extends BaseAdapter {
    private Context mContext;

    private List<Home.InfoBean.SeckillInfoBean.SeckillGoodsBean> mData;

    public HomeGridSkillAdapter(Context mContext, List<Home.InfoBean.SeckillInfoBean.SeckillGoodsBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return null != mData ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Null when the list is null; positions past the end throw from List.get.
        return null != mData ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with the parent but false takes the grid's layout params without attaching
            // the cell.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home_skill, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The holder in the tag lets a recycled view skip the findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Home.InfoBean.SeckillInfoBean.SeckillGoodsBean bean = mData.get(position);

        String goods_logo = bean.getGoods_logo();
        // Prefixing "" makes a null logo path the text "null"; the placeholder shows while
        // loading.
        Glide.with(mContext).load("" + goods_logo).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwtheng)//占位图(加载中和失败显示的图片)
                .into(viewHolder.item_home_iv3);

        viewHolder.item_home_goodsname.setText(bean.getGoods_name());
        // Built as "秒杀价" + "¥" + price, e.g. 秒杀价¥9.9.
        viewHolder.itemMsPrice.setText(String.format("%s%s%s","秒杀价", "¥", bean.getSeckill_price()));
        // Built the same way with "原价", e.g. 原价¥29.9.
        viewHolder.itemOrPrice.setText(String.format("%s%s%s","原价", "¥", bean.getGoods_price()));
        // setFlags sets the paint's whole flag set to strike-through on each bind, so recycled
        // cells keep the same look.
        viewHolder.itemOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间添加线


        // Peach amount comes first: a nonzero amount shows the peach image and amount whatever the
        // coupon flag is; only with 0.0 does is_coupon "1" show the coupon image and value.
        if (0.0 != bean.getPeach_num()) {
            viewHolder.linTaoZiDaiJin.setVisibility(View.VISIBLE);
            viewHolder.ivTaoZiDaiJin.setImageResource(R.mipmap.itemtz);
            viewHolder.tvTaoZiDaiJin.setText(String.format("%s", bean.getPeach_num()));
        } else if (bean.getIs_coupon().equals("1")) {
            viewHolder.linTaoZiDaiJin.setVisibility(View.VISIBLE);
            viewHolder.ivTaoZiDaiJin.setImageResource(R.mipmap.coupon);
            viewHolder.tvTaoZiDaiJin.setText(String.format("%s", bean.getIs_coupon_val()));
        } else {
            // Hiding is needed here because a reused cell may still show the previous row's badge.
            viewHolder.linTaoZiDaiJin.setVisibility(View.GONE);
        }



        return convertView;
    }


    public static class ViewHolder {
        public View rootView;
        public ImageView item_home_iv3;
        public TextView item_home_goodsname;
        public TextView itemMsPrice;
        public TextView itemOrPrice;
        public TextView tvTaoZiDaiJin;
        public ImageView ivTaoZiDaiJin;
        public LinearLayout linTaoZiDaiJin;

        /**
         * Runs once per inflated cell; all seven views are found here so getView only reads
         * fields.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.item_home_iv3 = (ImageView) rootView.findViewById(R.id.item_home_iv3);
            this.item_home_goodsname = (TextView) rootView.findViewById(R.id.item_home_goodsname);
            this.itemMsPrice = (TextView) rootView.findViewById(R.id.itemMsPrice);
            this.ivTaoZiDaiJin = (ImageView) rootView.findViewById(R.id.ivTaoZiDaiJin);
            this.itemOrPrice = (TextView) rootView.findViewById(R.id.itemOrPrice);
            this.tvTaoZiDaiJin = (TextView) rootView.findViewById(R.id.tvTaoZiDaiJin);
            this.linTaoZiDaiJin = (LinearLayout) rootView.findViewById(R.id.linTaoZiDaiJin);

        }

    }
}
