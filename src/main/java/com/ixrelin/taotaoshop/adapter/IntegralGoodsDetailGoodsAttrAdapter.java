/*
 * Lists a points goods item's attributes as name and value rows in the layout named for the
 * service detail screen, with a divider view shown under the last row only.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.IntegralGoodsDetail;

import java.util.List;

/**
 * Attribute rows of a points-goods detail, laid out like YmServiceDetailGoodsAttrAdapter's.
 */
public class IntegralGoodsDetailGoodsAttrAdapter extends DefaultBaseAdapter<IntegralGoodsDetail.InfoBean.GoodsAttributeBean> {
    public IntegralGoodsDetailGoodsAttrAdapter(Context context, List<IntegralGoodsDetail.InfoBean.GoodsAttributeBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_ym_service_detail_goods_attr, parent, false);
        }
        // The name label takes getAttr_value, and the value label takes getAttr_value_name.
        IntegralGoodsDetail.InfoBean.GoodsAttributeBean attr = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.item_tv_goods_attr_name)).setText(attr.getAttr_value());
        ((TextView) convertView.findViewById(R.id.item_tv_goods_attr_value)).setText(attr.getAttr_value_name());
        // Set on every bind because rows are recycled. With three attributes, only position 2
        // shows view5, and every other row hides it.
        convertView.findViewById(R.id.view5).setVisibility(position == dataList.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
