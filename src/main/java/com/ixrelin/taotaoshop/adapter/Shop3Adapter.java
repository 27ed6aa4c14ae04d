/*
 * Renders points-shop goods from IntegralShopGoods.InfoBean items, one row each, showing a name, a
 * logo and either a money price or a points cost. getView recycles rows through the ViewHolder
 * kept in each view's tag. It picks the price text from point_exchange_type and loads the logo
 * with Glide, using the zwt placeholder and full disk caching.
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
import com.ixrelin.taotaoshop.bean.IntegralShopGoods;

import java.util.List;

public class Shop3Adapter extends BaseAdapter {
    private List<IntegralShopGoods.InfoBean> mData;

    private Context mContext;

    /**
     * The list is stored by reference; a null list makes the adapter report zero rows.
     */
    public Shop3Adapter(Context mContext, List<IntegralShopGoods.InfoBean> mData) {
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
        // A new row is inflated with the parent for layout params but not attached, since the
        // AdapterView attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_shop3, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        IntegralShopGoods.InfoBean infoBean = mData.get(position);
        String goods_name = infoBean.getGoods_name();
        String goods_logo = infoBean.getGoods_logo();
        String price = infoBean.getPrice();
        String point_exchange = infoBean.getPoint_exchange(); //兑换的积分
        String point_exchange_type = infoBean.getPoint_exchange_type(); //0是金钱，1是积分
        // Type "0" shows the price field after a ¥ sign, e.g. "¥99". Every other value, including
        // null, shows point_exchange followed by the points suffix, e.g. "500积分".
        if ("0".equals(point_exchange_type)) {
            viewHolder.itemShop3TvPrice.setText("\u00A5" + price);
        } else {
            viewHolder.itemShop3TvPrice.setText(point_exchange + "积分");

        }
        viewHolder.itemShop3TvName.setText(goods_name);

        // Adding "" turns a null logo URL into the string "null" before it reaches Glide.
        Glide.with(mContext).load(goods_logo + "")
                .placeholder(R.drawable.zwt)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.itemShop3IvPic);
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.item_shop3_iv_pic)
        ImageView itemShop3IvPic;
        @BindView(R.id.item_shop3_tv_name)
        TextView itemShop3TvName;
        @BindView(R.id.item_shop3_tv_price)
        TextView itemShop3TvPrice;
        @BindView(R.id.item_shop3_tv)
        TextView itemShop3Tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
