/*
 * Shows the images of a goods evaluation as square grid cells sized so that three fit across the
 * screen. The image list and a margin in pixels are fixed at construction, and a null list counts
 * as empty. Each getView call reuses or inflates a cell with a ViewHolder held as its tag and
 * resizes the cell to the computed square side. It then loads the image URL through Glide with a
 * placeholder and full disk caching.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.IntegralGoodsDetail;

import java.util.List;

public class YmServiceDetail2Adapter extends BaseAdapter {
    private Context mContext;
    private List<IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean.ImageBean> mData;
    /**
     * Horizontal space in pixels taken off the screen width before the width is split among three
     * cells.
     */
    private int margin;

    public YmServiceDetail2Adapter(Context context, List<IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean.ImageBean> data, int margin) {
        this.mContext = context;
        this.mData = data;
        this.margin = margin;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_integral_goods_detail_comment, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Square cells: three per row across the screen width minus the margin
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The display width is used, not the parent's width, so the cell size depends only on the
        // screen and the margin.
        int width = wm.getDefaultDisplay().getWidth();

        // Integer division truncates: with a 1080 px screen and a margin of 40, (1080 - 40) / 3 =
        // 346 px per side, leaving 2 px over; using the same value for height keeps each cell
        // square.
        layoutParams.height = (width - margin) / 3;
        layoutParams.width = (width - margin) / 3;
        // New layout params are set on every call, including on reused cells, so every cell gets
        // the current size.
        convertView.setLayoutParams(layoutParams);

        IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean.ImageBean bean = mData.get(position);
        String img = bean.getImg();
        // Prefixing an empty string turns a null img into the text "null" rather than a null model
        // for Glide.
        Glide.with(mContext)
                .load("" + img)
                .placeholder(R.drawable.zwt)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(vh.itemGvGoodsDetailCommentIvPic);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_gv_goods_detail_comment_iv_pic)
        ImageView itemGvGoodsDetailCommentIvPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
