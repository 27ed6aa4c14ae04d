/*
 * Shows a list of industry categories, passed in at construction, as grid cells with a round
 * picture and a name. getCount and getItem treat a null list as empty. getView reuses a cell when
 * the AdapterView offers one and keeps its looked-up views in a ViewHolder held as the view tag.
 * It then loads the category picture through Glide, cropped by GlideCircleTransform, with a
 * placeholder shown while loading, and sets the name text.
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
import com.ixrelin.taotaoshop.bean.Home;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;

import java.util.List;

public class YmOrgClassifyAdapter extends BaseAdapter {
    private Context mContext;
    private List<Home.InfoBean.IndustryCategoryBean> mData;

    public YmOrgClassifyAdapter(Context context, List<Home.InfoBean.IndustryCategoryBean> data) {
        this.mContext = context;
        this.mData = data;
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
        // Ids are simply positions, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_ym_org_classify, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Rows are only requested for positions below getCount, so mData is non-null at this
        // point.
        Home.InfoBean.IndustryCategoryBean bean = mData.get(position);
        String category_pic = bean.getCategory_pic();
        String category_name = bean.getCategory_name();

        // Prefixing an empty string turns a null picture value into the text "null" instead of
        // passing null to load.
        Glide.with(mContext)
                .load("" + category_pic)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.zwt)
                .into(vh.itemYmOrgClassifyIv);

        vh.itemYmOrgClassifyTv.setText(category_name);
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
