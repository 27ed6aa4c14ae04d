/*
 * Shows industry categories as cells with a circular icon and a name. The constructor reorders the
 * given list once, and getView then reads it by position; a ViewHolder kept in the cell's tag lets
 * reused cells skip the view lookups.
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
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.SeckillListBean;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;

import java.util.Collections;
import java.util.List;

public class SeckillClassifyAdapter extends BaseAdapter {
    private Context mContext;
    private List<SeckillListBean.InfoBean.IndustryBean> mData;

    public SeckillClassifyAdapter(Context mContext, List<SeckillListBean.InfoBean.IndustryBean> mData) {
        this.mContext = mContext;
        // show the fifth category before the fourth
        if (mData != null && mData.size() > 4) {
            // Collections.swap reorders the caller's own list in place, so anyone else holding it
            // sees the new order, and a second adapter built over the same list swaps the two
            // back. With six categories, only indices 3 and 4 trade places; lists of four or fewer
            // stay as given.
            Collections.swap(mData, 3, 4);
        }
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData != null ? mData.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_gv_ym_org_classify, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SeckillListBean.InfoBean.IndustryBean industryBean = mData.get(position);
        String icon = industryBean.getIcon();
        String industry_name = industryBean.getIndustry_name();
        // Each icon is passed through GlideCircleTransform, and the zwt drawable shows until it
        // loads; "" + icon makes a null icon load the string "null".
        Glide.with(mContext).load(""+icon).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.zwt).into(holder.itemYmOrgClassifyIv);
        holder.itemYmOrgClassifyTv.setText(industry_name);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_ym_org_classify_iv)
        ImageView itemYmOrgClassifyIv;
        @BindView(R.id.item_ym_org_classify_tv)
        TextView itemYmOrgClassifyTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
