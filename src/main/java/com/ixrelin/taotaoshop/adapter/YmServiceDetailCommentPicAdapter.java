/*
 * Supplies the thumbnail cells for the comment image grid that YmServiceDetailAdapter places in
 * each comment row. It holds one comment's image list and a total horizontal margin. getView sizes
 * each cell as a square one third of the screen width minus that margin, then loads the image with
 * Glide.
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
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ServiceEvaluate;

import java.util.List;

public class YmServiceDetailCommentPicAdapter extends BaseAdapter {
    private List<ServiceEvaluate.InfoBean.ListBean.ImageBean> mData;
    private Context                                           mContext;
    /**
     * Sum of the grid's left and right margins in pixels, subtracted from the screen width before
     * dividing by three.
     */
    private int                                               margin;

    public YmServiceDetailCommentPicAdapter(Context context, List<ServiceEvaluate.InfoBean.ListBean.ImageBean> data, int margin) {
        mContext = context;
        mData = data;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_integral_goods_detail_comment, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Layout params are rebuilt on every bind, so a recycled cell always takes the current
        // size.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        WindowManager            wm     = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int                      width  = wm.getDefaultDisplay().getWidth();
        // Fits three square cells per row. On a 1080-pixel screen with a 60-pixel margin total,
        // each side is (1080-60)/3 = 340, and integer division drops any remainder.
        params.height = (width - margin) / 3;
        params.width = (width - margin) / 3;
        convertView.setLayoutParams(params);
        String img = mData.get(position).getImg();
        MLog.e("评论图片地址" + img);
        // A placeholder drawable shows until the load completes. The "" prefix turns a null URL
        // into the string "null".
        Glide.with(mContext).load("" + img).placeholder(R.drawable.zwt).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.itemGvGoodsDetailCommentIvPic);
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
