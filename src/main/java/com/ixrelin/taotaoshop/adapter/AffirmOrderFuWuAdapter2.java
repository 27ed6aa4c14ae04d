/*
 * Shows the goods of a group-buy order confirmation, one row per GoodsInfoBean, through the same
 * AffirmOrderFuWuAdapter.goodsRow builder as the direct-purchase adapter.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.taotaoshop.bean.PostBuyNowCollage;

import java.util.List;

/**
 * Goods row of the order confirmation for a group buy, priced at the group price.
 */
public class AffirmOrderFuWuAdapter2 extends DefaultBaseAdapter<PostBuyNowCollage.InfoBean.GoodsInfoBean> {
    public AffirmOrderFuWuAdapter2(Context context, List<PostBuyNowCollage.InfoBean.GoodsInfoBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The only difference from AffirmOrderFuWuAdapter1 is the price argument, which is
        // getCollage_price, not getPrice.
        PostBuyNowCollage.InfoBean.GoodsInfoBean goods = dataList.get(position);
        return AffirmOrderFuWuAdapter.goodsRow(mContext, convertView, parent, goods.getGoods_logo(), goods.getGoods_name(), goods.getSku_name(), goods.getCollage_price(), goods.getGoods_num());
    }
}
