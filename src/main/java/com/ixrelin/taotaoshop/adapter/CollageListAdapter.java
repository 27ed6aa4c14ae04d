/*
 * Lists collage goods, each row showing a logo, name, collage price, group size, sales count and
 * an optional discount label, with a button that opens a detail screen. getView reuses or inflates
 * the row and its findViewById-based holder, then fills the holder from the item at that position.
 * It also wires the button to start CollageDetailActivity, passing that item's goods_id and
 * collage_goods_id as extras.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.CollageDetailActivity;
import com.ixrelin.taotaoshop.bean.CollageListBean;

import java.util.List;

public class CollageListAdapter extends BaseAdapter {
    private Context                                  mContext;
    private List<CollageListBean.InfoBean.CollageGoodsBean> collage;

    public CollageListAdapter(Context context, List<CollageListBean.InfoBean.CollageGoodsBean> collage) {
        mContext = context;
        this.collage = collage;
    }

    @Override
    public int getCount() {
        return (collage != null) ? collage.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return (collage != null) ? collage.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home_collage_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Held final so the click listener created below can capture this row's item. The listener
        // is replaced on every bind, so a recycled row never opens an earlier item.
        final CollageListBean.InfoBean.CollageGoodsBean collageBean = collage.get(i);
        String logo = collageBean.getLogo();

        // The empty-string prefix turns a null logo into the text "null". The placeholder shows
        // until the load finishes, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk.
        Glide.with(mContext).load("" + logo).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.zwtheng).into(holder.ivGoodLogo);
        holder.tvGoodName.setText(collageBean.getGoods_name());
        // A collage price of 19.9 shows as "¥19.9", and the next line shows a group_num of 3 as
        // "3人成团".
        holder.tvGoodPrice.setText(String.format("%s%s", "¥", collageBean.getCollage_price()));
        holder.tvGoodOldPrice.setText(String.format("%s人成团", collageBean.getGroup_num()));
        holder.tvHaveCollage.setText(String.format("·已拼%s件", collageBean.getSales()));

        // The label has three outcomes. A nonzero peach_num wins and is shown after the ¥ sign.
        // Otherwise an is_coupon of "1" shows is_coupon_val in the same way. Otherwise the label
        // is hidden. Every branch sets visibility, so a recycled row can't keep a label from an
        // earlier item.
        if (0 != collageBean.getPeach_num()) {
            holder.tvTaoZiDaiJin.setVisibility(View.VISIBLE);
            holder.tvTaoZiDaiJin.setText(String.format("桃子抵%s%s", "¥", collageBean.getPeach_num()));
        } else {
            if (collageBean.getIs_coupon().equals("1")) {
                holder.tvTaoZiDaiJin.setVisibility(View.VISIBLE);
                holder.tvTaoZiDaiJin.setText(String.format("代金券抵%s%s", "¥", collageBean.getIs_coupon_val()));
            }else {
                holder.tvTaoZiDaiJin.setVisibility(View.GONE);
            }
        }

        holder.tvGoCollage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String goods_id = collageBean.getGoods_id();
                String collage_goods_id = collageBean.getCollage_goods_id();

                Intent intent = new Intent(mContext, CollageDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("collage_goods_id", collage_goods_id);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Looks up every row view once at inflation, so later binds of a recycled row skip
     * findViewById.
     */
    public static class ViewHolder {
        public View     rootView;
        public ImageView ivGoodLogo;
        public TextView  tvGoodName;
        public TextView  tvGoodPrice;
        public TextView  tvGoodOldPrice;
        public TextView  tvHaveCollage;
        public TextView tvTaoZiDaiJin;
        public TextView tvGoCollage;


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivGoodLogo = (ImageView) rootView.findViewById(R.id.ivGoodLogo);
            this.tvGoodName = (TextView) rootView.findViewById(R.id.tvGoodName);
            this.tvGoodPrice = (TextView) rootView.findViewById(R.id.tvGoodPrice);
            this.tvGoodOldPrice = (TextView) rootView.findViewById(R.id.tvGoodOldPrice);
            this.tvHaveCollage = (TextView) rootView.findViewById(R.id.tvHaveCollage);
            this.tvTaoZiDaiJin = (TextView) rootView.findViewById(R.id.tvTaoZiDaiJin);
            this.tvGoCollage = (TextView) rootView.findViewById(R.id.tvGoCollage);
        }

    }
}
