/*
 * Shows the goods of a direct-purchase order confirmation, one row per GoodsInfoBean: getView
 * picks the item and passes its logo, name, spec, price and quantity to the shared row builder
 * AffirmOrderFuWuAdapter.goodsRow.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.taotaoshop.bean.PostBuyNow;

import java.util.List;

/**
 * Goods row of the order confirmation for a direct purchase.
 */
public class AffirmOrderFuWuAdapter1 extends DefaultBaseAdapter<PostBuyNow.InfoBean.GoodsInfoBean> {
    public AffirmOrderFuWuAdapter1(Context context, List<PostBuyNow.InfoBean.GoodsInfoBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row building is shared; this adapter only decides that the unit price comes from
        // getPrice.
        PostBuyNow.InfoBean.GoodsInfoBean goods = dataList.get(position);
        return AffirmOrderFuWuAdapter.goodsRow(mContext, convertView, parent, goods.getGoods_logo(), goods.getGoods_name(), goods.getSku_name(), goods.getPrice(), goods.getGoods_num());
    }
}
