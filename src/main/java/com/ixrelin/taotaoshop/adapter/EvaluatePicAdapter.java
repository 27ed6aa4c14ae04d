/*
 * Feeds a grid of picked photo files, plus one trailing add tile, with the photos capped at nine.
 * getCount sizes the grid from the file list, and getView draws each square cell with Glide and
 * wires its delete icon. A tap on that icon removes the file from the list, reports the index to
 * the registered onPicDeleteListener, then redraws the grid. The list is the caller's own object,
 * so every removal also shows up in the caller's list.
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
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;

import java.io.File;
import java.util.List;

public class EvaluatePicAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This is the same list object the constructor received, so removals made here change it for
     * the caller too.
     */
    private List<File> mData;
    private int  margin;

    public EvaluatePicAdapter(Context context, List<File> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // An empty list gives one cell, the add tile alone. Nine files give nine cells and no add
        // tile. Any other size gets one extra cell: three files give four cells, positions 0 to 2
        // for photos and 3 for the add tile. A null list gives zero cells, so getView never runs
        // against a null list.
        if (mData != null) {
            if (mData.size() == 0) {
                return 1;
            } else if (mData.size() == 9) {
                return mData.size();
            } else {
                return mData.size() + 1;
            }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_evaluate_pic, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Each cell is a square a third of the display width; a 1080 px wide display gives 360 x
        // 360 cells.
        int width = wm.getDefaultDisplay().getWidth()/3;
        layoutParams.width = width;
        layoutParams.height = width;
        convertView.setLayoutParams(layoutParams);
        // Any position at or past the list size is the add tile. With an empty list, the single
        // cell is that tile.
        if (mData.size() == 0) {
            Glide.with(mContext).load(R.mipmap.add_photo).placeholder(R.drawable.zwt).into(viewHolder.itemGvSuggestIvPic);

        } else {
            if (position < mData.size()) {
                File file = mData.get(position);
                Glide.with(mContext).load(file).placeholder(R.drawable.zwt).into(viewHolder.itemGvSuggestIvPic);
            } else {
                Glide.with(mContext).load(R.mipmap.add_photo).placeholder(R.drawable.zwt).into(viewHolder.itemGvSuggestIvPic);
            }
        }
        // Visibility is set in every branch because a recycled cell keeps its previous state.
        // Photo cells show the delete icon; the add tile does not.
        if (position == 9) {
            viewHolder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
            viewHolder.itemGvSuggestIvDel.setVisibility(View.GONE);
        } else if (mData.size() == 0 || position == mData.size()) {
            viewHolder.itemGvSuggestIvDel.setVisibility(View.GONE);
            viewHolder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemGvSuggestIvDel.setVisibility(View.VISIBLE);
            viewHolder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);

        }
        // A new listener replaces the old one on every bind, so a recycled cell deletes by its
        // current position rather than the one it had before.
        viewHolder.itemGvSuggestIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.e("点击删除了");
                // The file is removed before the callback, so the listener sees the list already
                // shortened. notifyDataSetChanged then rebinds every cell with its shifted
                // position.
                mData.remove(position);
                if (mListener != null) {
                    mListener.onPicDelete(position);
                }
                EvaluatePicAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds one cell's two image views. ButterKnife.bind fills them through
     * EvaluatePicAdapter$ViewHolder_ViewBinding.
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

    private onPicDeleteListener mListener;

    /**
     * Receives the index of a photo that has just been removed from the shared list.
     */
    public interface onPicDeleteListener {
        void onPicDelete(int position);
    }

    public void setOnPicDeleteListener(onPicDeleteListener listener) {
        mListener = listener;
    }
}
