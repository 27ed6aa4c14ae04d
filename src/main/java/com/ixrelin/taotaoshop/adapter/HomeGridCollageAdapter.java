/*
 * Feeds a grid of group-buy goods that seems endless: a non-empty list reports Integer.MAX_VALUE
 * cells and getView maps each position back onto the list with a modulo. Each cell shows the logo,
 * name, group price, group size and units sold, plus one badge chosen by a fixed priority. Its
 * button opens CollageDetailActivity for that row's goods. Views are inflated once and reused
 * through a ViewHolder kept in the tag.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixrelin.taotaoshop.activity.CollageDetailActivity;
import com.ixrelin.taotaoshop.bean.Home;

import java.util.List;

public class HomeGridCollageAdapter extends BaseAdapter {
    private Context mContext;

    private List<Home.InfoBean.CollageBean> collage;

    /**
     * The list is kept by reference, so size and contents are read at each getView call.
     */
    public HomeGridCollageAdapter(Context mContext, List<Home.InfoBean.CollageBean> collage) {
        this.mContext = mContext;
        this.collage = collage;
    }

    @Override
    public int getCount() {
        // endless scrolling: positions wrap around the list in getView
        return null != collage && !collage.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @Override
    public Object getItem(int position) {
        return null != collage ? collage.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home_collage_home, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Maps the grid position onto the list: with 3 goods, position 7 gives 7 % 3 = 1 and
        // position 2 stays 2.
        int tempPosition = 0;
        if(position>=collage.size()){
            tempPosition = position%collage.size();
        }else{
            tempPosition = position;
        }
        final Home.InfoBean.CollageBean collageBean = collage.get(tempPosition);
        String goods_logo = collageBean.getGoods_logo();
        Glide.with(mContext).load("" + goods_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwtheng)//占位图(加载中和失败显示的图片)
                .into(viewHolder.ivGoodLogo);

        viewHolder.tvGoodName.setText(collageBean.getGoods_name());
        // Shows the group price after a ¥ sign, e.g. ¥19.9.
        viewHolder.tvGoodPrice.setText(String.format("%s%s", "¥", collageBean.getCollage_price()));
        // Despite its field name this view shows the group size followed by "人成团".
        viewHolder.tvGoodOldPrice.setText(String.format("%s人成团", collageBean.getGroup_num()));

        // Shows units sold, as "·已拼" followed by the count and "件".
        viewHolder.tvHaveCollage.setText(String.format("·已拼%s件", collageBean.getSales()));


        // A nonzero peach amount wins over a coupon: peach 0.0 with is_coupon "1" shows the coupon
        // image and its value, and neither condition hides the badge.
        if (0.0 != collageBean.getPeach_num()) {
            viewHolder.linTaoZiDaiJin.setVisibility(View.VISIBLE);
            viewHolder.ivTaoZiDaiJin.setImageResource(R.mipmap.itemtz);
            viewHolder.tvTaoZiDaiJin.setText(String.format("%s", collageBean.getPeach_num()));
        } else if (collageBean.getIs_coupon().equals("1")) {
            viewHolder.linTaoZiDaiJin.setVisibility(View.VISIBLE);
            viewHolder.ivTaoZiDaiJin.setImageResource(R.mipmap.coupon);
            viewHolder.tvTaoZiDaiJin.setText(String.format("%s", collageBean.getIs_coupon_val()));
        } else {
            // Every branch sets visibility, because a recycled cell may still show the previous
            // row's badge.
            viewHolder.linTaoZiDaiJin.setVisibility(View.GONE);
        }


        // A new listener is set on each bind so the click captures this row's bean, not the one
        // the recycled view showed before.
        viewHolder.tvGoCollage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goods_id = collageBean.getGoods_id();
                String id = collageBean.getId();
                // Passes the goods id as "goods_id" and the group-buy record's own id as
                // "collage_goods_id".
                Intent intent = new Intent(mContext, CollageDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("collage_goods_id", id);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView ivGoodLogo;
        public TextView tvGoodName;
        public TextView tvGoodPrice;
        public TextView tvGoodOldPrice;
        public TextView tvHaveCollage;
        public TextView tvTaoZiDaiJin;
        public ImageView ivTaoZiDaiJin;
        public TextView tvGoCollage;
        public LinearLayout linTaoZiDaiJin;

        /**
         * Each view is looked up once per inflated cell; getView then only reads these fields.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivGoodLogo = (ImageView) rootView.findViewById(R.id.ivGoodLogo);
            this.tvGoodName = (TextView) rootView.findViewById(R.id.tvGoodName);
            this.tvGoodPrice = (TextView) rootView.findViewById(R.id.tvGoodPrice);
            this.tvGoodOldPrice = (TextView) rootView.findViewById(R.id.tvGoodOldPrice);
            this.tvHaveCollage = (TextView) rootView.findViewById(R.id.tvHaveCollage);
            this.tvTaoZiDaiJin = (TextView) rootView.findViewById(R.id.tvTaoZiDaiJin);
            this.ivTaoZiDaiJin = (ImageView) rootView.findViewById(R.id.ivTaoZiDaiJin);
            this.tvGoCollage = (TextView) rootView.findViewById(R.id.tvGoCollage);
            this.linTaoZiDaiJin = (LinearLayout) rootView.findViewById(R.id.linTaoZiDaiJin);

        }

    }
}
