/*
 * Shows a column of detail images from URL strings. Each image is scaled to the screen width, with
 * its height set from the bitmap's aspect ratio. The constructor reads the display width once.
 * getView keeps one inflated row per position in map2 instead of using convertView, then asks
 * Glide for a bitmap and sizes the ImageView when the bitmap arrives.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrelin.taotaoshop.R;

import java.util.HashMap;
import java.util.List;

public class CollageGoodsPhotoDetailAdapter extends BaseAdapter{
    private Context mContext;
    private List<String> list;
    private int width;
    public CollageGoodsPhotoDetailAdapter(Context mContext, List<String> list){
        this.mContext=mContext;
        this.list=list;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Read once at construction and shared by every row's size calculation.
        width = wm.getDefaultDisplay().getWidth();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Raw map from Integer position to that position's row view. Each position is inflated once
     * and then handed back on later calls, so convertView is never used.
     */
    private final HashMap map2=new HashMap();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View mView;
        ViewHolder viewHolder;
        if (map2.get(position) == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_collage_goods_photo_detail, parent,false);
            viewHolder = new ViewHolder(mView);
            map2.put(position, mView);
            mView.setTag(viewHolder);
        } else {
            mView = (View) map2.get(position);
            viewHolder = (ViewHolder) mView.getTag();
        }
        String s = list.get(position);
        // Loading as a bitmap gives the callback the decoded pixel size that the scaling below
        // needs.
        Glide.with(mContext).asBitmap().load(s).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int imageWidth = resource.getWidth();
                int imageHeight = resource.getHeight();
                // Keeps the aspect ratio at full width: on a 1080-pixel-wide screen, an 800x1200
                // image gets height 1080*1200/800 = 1620. Multiplying before dividing keeps
                // integer division from dropping the fraction early.
                int height = width * imageHeight / imageWidth;
                ViewGroup.LayoutParams para = viewHolder.item_shop1_iv_pic.getLayoutParams();
                para.height = height;
                para.width = width;

                viewHolder.item_shop1_iv_pic.setLayoutParams(para);
                viewHolder.item_shop1_iv_pic.setImageBitmap(resource);
            }
        });

        return mView;
    }
    public static class ViewHolder {
        public View rootView;
        public ImageView item_shop1_iv_pic;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.item_shop1_iv_pic = (ImageView) rootView.findViewById(R.id.item_shop1_iv_pic);
        }

    }
}
