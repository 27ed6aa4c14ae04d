/*
 * Turns a cart confirmation's goods list into rows. getView pulls each item's fields and passes
 * them to goodsRow, which inflates a row or reuses a recycled one and fills in the logo, name,
 * spec, price and quantity.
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
import com.ixrelin.taotaoshop.bean.ConfirmCartInfoData;

import java.util.List;

/**
 * Goods rows of the order confirmation for a cart purchase: logo, name, spec, price and quantity.
 */
public class AffirmOrderFuWuAdapter extends DefaultBaseAdapter<ConfirmCartInfoData.InfoBean.GoodsListBean.GoodsInfoBean> {
    public AffirmOrderFuWuAdapter(Context context, List<ConfirmCartInfoData.InfoBean.GoodsListBean.GoodsInfoBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // dataList and mContext are inherited from DefaultBaseAdapter.
        ConfirmCartInfoData.InfoBean.GoodsListBean.GoodsInfoBean goods = dataList.get(position);
        return goodsRow(mContext, convertView, parent, goods.getGoods_logo(), goods.getGoods_name(), goods.getSku_name(), goods.getPrice(), goods.getGoods_num());
    }

    /**
     * The row shared by the three confirmation adapters.
     */
    static View goodsRow(Context context, View convertView, ViewGroup parent, String logo, String name, String sku, String price, Object num) {
        // Reuses a recycled row when the list supplies one. The child views are still found again
        // on every call, since nothing is cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_affirm_order_fuwu, parent, false);
        }
        // Prefixing "" turns a null logo into the text "null", so Glide always gets a string and
        // shows zwt as the placeholder. num is an Object, so a count or a string both work: 3
        // renders as ×3, and price "9.90" renders as ¥9.90.
        Glide.with(context).load("" + logo).placeholder(R.drawable.zwt).into((ImageView) convertView.findViewById(R.id.iv_goods_logo));
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.tv_sku_name)).setText(sku);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + price);
        ((TextView) convertView.findViewById(R.id.tv_goods_num)).setText("×" + num);
        return convertView;
    }
}
