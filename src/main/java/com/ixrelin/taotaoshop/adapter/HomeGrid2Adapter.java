/*
 * Shows a grid of recommended ad images from the home page data, one cell per bean in the list the
 * constructor receives. Cells are recycled through a ViewHolder stored as the view tag. Glide
 * loads each bean's image address into the cell and shows a placeholder drawable until it arrives.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Home;

import java.util.List;

public class HomeGrid2Adapter extends BaseAdapter {

    private static final String TAG = "HomeGrid2Adapter";
    private Context mContext;
    private List<Home.InfoBean.TuijianBean> mData;

    public HomeGrid2Adapter(Context context, List<Home.InfoBean.TuijianBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so getView never reads a null list.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mData != null) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A cell is inflated only when the grid offers nothing to recycle. Otherwise the holder
        // saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home2, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Home.InfoBean.TuijianBean tuijianBean = mData.get(position);
        String adv_image = tuijianBean.getAdv_image();
        // Concatenating with an empty string gives Glide a String even for a null field, which
        // arrives as the text "null". Loaded images are cached on disk for reuse.
        Glide.with(mContext)
                .load("" + adv_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwt)
                .into(viewHolder.itemHomeIv);
        return convertView;
    }

    /**
     * Holds the cell's image view, which ButterKnife.bind fills through
     * HomeGrid2Adapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.item_home_iv2)
        ImageView itemHomeIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
