/*
 * Shows a grid of home page ad images, one cell per ad bean in the list given to the constructor.
 * getView recycles cells through a tagged ViewHolder. Glide loads each bean's image address into
 * the cell's image view and shows a placeholder while loading.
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

/*首页广告类型*/
public class HomeGrid1Adapter extends BaseAdapter {
    private Context mContext;
    private List<Home.InfoBean.AdvBean> mData;

    public HomeGrid1Adapter(Context context, List<Home.InfoBean.AdvBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list yields no cells, so getView only runs on a non-null list.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home1, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position stays below getCount, so this get never runs past the list.
        Home.InfoBean.AdvBean advBean = mData.get(position);
        String adv_image = advBean.getAdv_image();
        // Prefixing an empty string always hands Glide a String; a null image field becomes the
        // text "null". The disk cache strategy lets Glide reuse stored images when cells are
        // rebound.
        Glide.with(mContext)
                .load("" + adv_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwtheng)
                .into(viewHolder.itemHomeIv);
        return convertView;
    }

    /**
     * Holds the cell's image view, which ButterKnife.bind fills through
     * HomeGrid1Adapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.item_home_iv1)
        ImageView itemHomeIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
