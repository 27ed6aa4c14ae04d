/*
 * Feeds a ListView with one row per goods attribute of a service detail. getView inflates
 * item_lv_ym_service_detail_goods_attr only when no recycled row is offered, and keeps a
 * ViewHolder in the row's tag. It then writes the attribute's two strings into the holder and
 * shows view5 on the last row alone. The list is given at construction and read live, so a caller
 * that changes it must notify the adapter.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ServiceDetail;

import java.util.List;

public class YmServiceDetailGoodsAttrAdapter extends BaseAdapter {
    private Context mContext;
    private List<ServiceDetail.InfoBean.GoodsAttributeBean> mData;

    public YmServiceDetailGoodsAttrAdapter(Context context, List<ServiceDetail.InfoBean.GoodsAttributeBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never calls getView, which reads mData
        // without a null check.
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
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_ym_service_detail_goods_attr, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        ServiceDetail.InfoBean.GoodsAttributeBean goodsAttributeBean = mData.get(position);
        String goods_attr_value_name = goodsAttributeBean.getAttr_value_name();
        String goods_attr_value = goodsAttributeBean.getAttr_value();
        mViewHolder.itemTvGoodsAttrName.setText(goods_attr_value);
        mViewHolder.itemTvGoodsAttrValue.setText(goods_attr_value_name);


        // Both branches set view5 because rows are recycled. With 3 attributes only position 2
        // shows it, and a row reused from that position would otherwise keep it visible.
        if (position == mData.size() - 1) {
            mViewHolder.view5.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.view5.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.view3)
        View view3;
        @BindView(R.id.item_tv_goods_attr_name)
        TextView itemTvGoodsAttrName;
        @BindView(R.id.view4)
        View view4;
        @BindView(R.id.item_tv_goods_attr_value)
        TextView itemTvGoodsAttrValue;
        @BindView(R.id.view5)
        View view5;

        /**
         * ButterKnife.bind fills every annotated field or fails, so getView uses the fields
         * without null checks.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
