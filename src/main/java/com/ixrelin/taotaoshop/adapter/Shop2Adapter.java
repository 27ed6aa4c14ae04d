/*
 * Shows recommended-goods rows, each built from a ShopRecommendGoodsBean as a name, a logo image
 * and a price line. getView reuses a recycled row and its tagged ViewHolder when one is passed in;
 * otherwise it inflates item_gv_shop2. It then fills the price text according to
 * point_exchange_type, sets the name, and starts the Glide image load.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Shop;

import java.util.List;

public class Shop2Adapter extends BaseAdapter {
    private List<Shop.InfoBean.ShopRecommendGoodsBean> mData;

    private Context mContext;

    /**
     * The list is stored by reference; a null list makes getCount and getItem report nothing.
     */
    public Shop2Adapter(Context mContext, List<Shop.InfoBean.ShopRecommendGoodsBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The row is inflated with the parent for layout params but not attached, since the
        // AdapterView attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_shop2, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Shop.InfoBean.ShopRecommendGoodsBean shop = mData.get(position);
        String goods_name = shop.getGoods_name();
        String goods_logo = shop.getGoods_logo();
        String goods_price = shop.getGoods_price();
        String point_exchange = shop.getPoint_exchange(); //兑换的积分
        String point_exchange_type = shop.getPoint_exchange_type(); //0是金钱，1是积分
        // Only the exact string "0" gives a money price. Any other type, null included, shows
        // points, and calling equals on the literal avoids a null dereference. For example, type
        // "0" with price "25" shows "¥25", while type "1" with point_exchange "300" shows "300积分".
        if ("0".equals(point_exchange_type)) {
            viewHolder.itemShop2TvPrice.setText("\u00A5" + goods_price);
        } else {
            viewHolder.itemShop2TvPrice.setText(point_exchange + "积分");

        }

        viewHolder.itemShop2TvName.setText(goods_name);
        // The zwt placeholder shows while the logo loads, and DiskCacheStrategy.ALL keeps the
        // loaded image in Glide's disk cache; a null logo becomes the text "null".
        Glide.with(mContext).load(goods_logo + "")
                .placeholder(R.drawable.zwt)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.itemShop2IvPic);
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.item_shop2_tv_name)
        TextView itemShop2TvName;
        @BindView(R.id.item_shop2_iv_pic)
        ImageView itemShop2IvPic;
        @BindView(R.id.item_shop2_tv_price)
        TextView itemShop2TvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
