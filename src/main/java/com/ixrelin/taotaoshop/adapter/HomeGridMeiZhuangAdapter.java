/*
 * Feeds a grid with one cell per industry category, showing the category picture cropped by
 * GlideCircleTransform and its name. It uses the same cell layout and view ids as the industry
 * grid, only reading category fields. Cells are inflated when no view is offered for reuse, and a
 * ButterKnife-filled ViewHolder rides in the view's tag for later calls; a null list yields no
 * cells.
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

public class HomeGridMeiZhuangAdapter extends BaseAdapter {
    private Context mContext;

    private List<Home.InfoBean.IndustryCategoryBean> mData;

    public HomeGridMeiZhuangAdapter(Context mContext, List<Home.InfoBean.IndustryCategoryBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return null != mData ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Null list gives null; an index outside the list throws from List.get.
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
            // The parent is passed only for layout params; false keeps the grid in charge of
            // adding the view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The tag carries the holder so the else branch can reuse it without new lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Home.InfoBean.IndustryCategoryBean industryBean = mData.get(position);

        String icon = industryBean.getCategory_pic();
        String industry_name = industryBean.getCategory_name();
        // "" + icon turns a null picture path into the text "null" rather than a null model; the
        // placeholder shows while loading.
        Glide.with(mContext).load("" + icon)
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwt)//占位图
                .into(viewHolder.itemHomeIv);

        // Always reset, since a reused cell still holds the previous category's name.
        viewHolder.itemHomeTv.setText(industry_name);


        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.item_home_iv)
        ImageView itemHomeIv;
        @BindView(R.id.item_home_tv)
        TextView itemHomeTv;

        ViewHolder(View view) {
            // ButterKnife fills the two annotated fields from the view through the matching
            // ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
