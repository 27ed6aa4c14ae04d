/*
 * Feeds an adapter view with industry categories, each row showing an icon and a name, from a list
 * given at construction. getView takes a recycled row's holder from its tag, or inflates the row
 * layout and binds a new holder through ButterKnife, then fills the holder from the item at that
 * index.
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
import com.ixrelin.taotaoshop.bean.CollageListBean;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;

import java.util.List;

public class CollageClassifyAdapter extends BaseAdapter {
    private Context                              mContext;
    private List<CollageListBean.InfoBean.IndustryBean> mData;

    public CollageClassifyAdapter(Context context, List<CollageListBean.InfoBean.IndustryBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for a row of a null list.
        return (mData != null) ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return (mData != null) ? mData.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Row ids are only positions, so an id changes whenever the list order changes.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_ym_org_classify, viewGroup, false);
            holder = new ViewHolder(convertView);
            // The holder travels with the row view as its tag, which is how the else branch finds
            // it again when the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CollageListBean.InfoBean.IndustryBean bean = mData.get(i);
        String icon = bean.getIcon();
        String industry_name = bean.getIndustry_name();

        // Prefixing an empty string turns a null icon into the text "null" rather than a null
        // model. The placeholder shows until the load finishes, and the image passes through
        // GlideCircleTransform.
        Glide.with(mContext).load("" + icon).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.zwt).into(holder.itemYmOrgClassifyIv);
        holder.itemYmOrgClassifyTv.setText(industry_name);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_ym_org_classify_iv)
        ImageView itemYmOrgClassifyIv;
        @BindView(R.id.item_ym_org_classify_tv)
        TextView  itemYmOrgClassifyTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
