/*
 * Feeds banner images to an AdapterView, one row per ShopAlignAdvBean. getView inflates
 * item_gv_shop only when no recycled row is passed in, and keeps the row's ViewHolder in the view
 * tag for reuse. It then has Glide load the bean's banner URL into the holder's image, with the
 * zwt drawable shown until the image arrives.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Shop;

import java.util.List;

public class Shop1Adapter extends BaseAdapter {
    private List<Shop.InfoBean.ShopAlignAdvBean> mData;

    private Context mContext;

    /**
     * The list is stored by reference, not copied; a null list makes the adapter report zero rows.
     */
    public Shop1Adapter(Context mContext, List<Shop.InfoBean.ShopAlignAdvBean> mData) {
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
        // Ids are just positions, so a row's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_shop, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // No null check is needed here: with a null list getCount is 0, so the AdapterView never
        // asks for a row.
        Shop.InfoBean.ShopAlignAdvBean shopAlignAdvBean = mData.get(position);
        String banner_urls = shopAlignAdvBean.getBanner_urls();

        // Appending "" turns a null URL into the text "null" before it reaches Glide.
        Glide.with(mContext).load(banner_urls + "").diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwt)
                .into(viewHolder.mItemShop1IvPic);
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.item_shop1_iv_pic)
        ImageView mItemShop1IvPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
