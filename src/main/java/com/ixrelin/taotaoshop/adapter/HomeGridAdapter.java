/*
 * Feeds a grid with one cell per industry entry, each showing the entry's icon cropped by
 * GlideCircleTransform and its name below. A cell's layout is inflated only when the grid has no
 * view to reuse; its ViewHolder, filled by ButterKnife, travels in the view's tag so later calls
 * skip the lookups. A null list gives zero cells.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Home;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter {
    private Context mContext;

    private List<Home.InfoBean.IndustryBean> mData;

    public HomeGridAdapter(Context mContext, List<Home.InfoBean.IndustryBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return null != mData ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null; a position outside the list throws from List.get.
        return null != mData ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing the parent with false lets the inflated cell take its layout params from the
            // grid without adding it twice.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag is what lets the else branch recover it for a recycled
            // view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Home.InfoBean.IndustryBean industryBean = mData.get(position);

        String icon = industryBean.getIcon();
        String industry_name = industryBean.getIndustry_name();
        // Concatenating with "" turns a null icon into the text "null" instead of handing Glide a
        // null model; the placeholder shows until loading ends.
        Glide.with(mContext).load("" + icon)
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwt)//占位图
                .into(viewHolder.itemHomeIv);

        // Set on every call, since a recycled cell still shows the previous entry's name.
        viewHolder.itemHomeTv.setText(industry_name);


        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.item_home_iv)
        ImageView itemHomeIv;
        @BindView(R.id.item_home_tv)
        TextView itemHomeTv;

        ViewHolder(View view) {
            // Fills the two @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
