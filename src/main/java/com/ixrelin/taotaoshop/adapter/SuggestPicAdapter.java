/*
 * Drives a grid of chosen picture files followed by an add slot that shows a camera image.
 * getCount and getView agree on the cells: each file cell shows its file with a delete icon, and
 * the cell at position mData.size() is the add slot without one. Tapping a delete icon removes
 * that file from the list passed to the constructor, tells the onPicDeleteListener the position,
 * and redraws.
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
import com.ixrelin.taotaoshop.R;

import java.io.File;
import java.util.List;

public class SuggestPicAdapter extends BaseAdapter {
    private static final String TAG = "SuggestPicAdapter";
    private Context mContext;
    private List<File> mData;
    private onPicDeleteListener mListener;

    public SuggestPicAdapter(Context context, List<File> fileList) {
        mContext = context;
        mData = fileList;
    }

    public void setOnPicDeleteListener(onPicDeleteListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // An empty list gives one add cell, three files give three cells with no add slot, and any
        // other size gives files plus one; for example, two files give three cells. A null list
        // gives zero.
        int count = 0;
        if (mData != null) {
            if (mData.size() == 0) {
                count = 1;
            } else if (mData.size() == 3) {
                count = mData.size();
            } else {
                count = mData.size() + 1;
            }
        }
        return count;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_suggest_pic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //Item内部布局Gridview的大小设置
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Each cell is a square one third of the display width minus 15 pixels; for example, a
        // width of 1080 gives 345 by 345.
        int width = wm.getDefaultDisplay().getWidth() / 3 - 15;
        params.width = width;
        params.height = width;
        convertView.setLayoutParams(params);

        // The single cell of an empty list and any position past the last file load the camera
        // image as the add slot.
        if (mData.size() == 0) {
            Glide.with(mContext).load(R.mipmap.camera1).placeholder(R.drawable.zwt).into(holder.itemGvSuggestIvPic);
        } else if (position < mData.size()) {
            File file = mData.get(position);
            Glide.with(mContext).load(file).placeholder(R.drawable.zwt).into(holder.itemGvSuggestIvPic);
        } else {
            Glide.with(mContext).load(R.mipmap.camera1).placeholder(R.drawable.zwt).into(holder.itemGvSuggestIvPic);
        }
        // Position 3 never shows a delete icon.
        if (position == 3) {
            holder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
            holder.itemGvSuggestIvDel.setVisibility(View.GONE);
        } else {
            if (mData.size() == 0) {
                holder.itemGvSuggestIvDel.setVisibility(View.GONE);
                holder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
            } else {
                // The cell right after the last file is the add slot, so only its delete icon is
                // hidden.
                if (position == mData.size()) {
                    holder.itemGvSuggestIvDel.setVisibility(View.GONE);
                    holder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
                } else {
                    holder.itemGvSuggestIvDel.setVisibility(View.VISIBLE);
                    holder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
                }
            }
        }
        set(holder.itemGvSuggestIvDel, position);
        return convertView;
    }

    /**
     * The tap handler captures the position at bind time. After the removal, notifyDataSetChanged
     * rebinds every cell with fresh positions, so indexes stay in step with mData.
     */
    private void set(ImageView iv, final int p) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.remove(p);
                if (mListener != null) mListener.onPicDelete(p);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the picture and delete icon of one cell, filled by ButterKnife.bind and reused through
     * the convertView tag.
     */
    static class ViewHolder {
        @BindView(R.id.item_gv_suggest_iv_pic)
        ImageView itemGvSuggestIvPic;
        @BindView(R.id.item_gv_suggest_iv_delete)
        ImageView itemGvSuggestIvDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Told the index of the removed file after it has already been taken out of the list.
     */
    public interface onPicDeleteListener {
        void onPicDelete(int position);
    }
}
