/*
 * Renders each item of an order as a row showing its picture, shop name, goods name, spec and
 * quantity. The list and context come from DefaultBaseAdapter, and rows are reused through a
 * ViewHolder kept in the row's tag.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.OrderListData;

import java.util.List;

public class OrderShopListAdapter extends DefaultBaseAdapter<OrderListData.InfoBean.ItemBean> {
    public OrderShopListAdapter(Context context, List<OrderListData.InfoBean.ItemBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_shop_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListData.InfoBean.ItemBean itemBean=dataList.get(position);
        // Prefixing with "" turns a null picture value into the string "null" instead of passing
        // null; the zwt drawable shows until the image loads.
        Glide.with(mContext).load(""+itemBean.getGoods_picture()).placeholder(R.drawable.zwt).into(holder.ivGoodsPicture);
        holder.tvType.setText(itemBean.getShop_name());
        holder.tvGoodsName.setText(itemBean.getGoods_name());
        // An empty or null spec sets empty text, so a reused row does not keep the previous item's
        // spec; otherwise the spec follows the 规格： label.
        if (TextUtils.isEmpty(itemBean.getAttr())) {
            holder.tvAttr.setText("");
        } else {
            holder.tvAttr.setText("规格："+itemBean.getAttr());
        }
        // A quantity of 3 shows as "×3".
        holder.tvNum.setText("×"+itemBean.getNum());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_picture)
        ImageView ivGoodsPicture;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
