/*
 * Shows a grid of review photo URLs, reusing the editable photo cell with its delete mark hidden,
 * and loads each URL through Glide with a placeholder.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;

import java.util.List;

/**
 * Read-only grid of a published review's photos: no add cell and no delete mark.
 */
public class EvaluatePicAdapter2 extends DefaultBaseAdapter<String> {
    public EvaluatePicAdapter2(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_evaluate_pic, parent, false);
            // Hidden only when the cell is inflated; this adapter never shows the mark, so
            // recycled cells keep it hidden.
            convertView.findViewById(R.id.item_gv_suggest_iv_delete).setVisibility(View.GONE);
        }
        // The concatenation hands Glide a String even when the item is null.
        Glide.with(mContext).load("" + dataList.get(position)).placeholder(R.drawable.zwt).into((ImageView) convertView.findViewById(R.id.item_gv_suggest_iv_pic));
        return convertView;
    }
}
