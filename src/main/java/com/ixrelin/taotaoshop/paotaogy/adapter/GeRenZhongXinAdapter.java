/*
 * Shows a fixed String array as a list with one row per element; each row is inflated from one
 * item layout, with the text placed in its tv_name view.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;

public class GeRenZhongXinAdapter extends BaseAdapter {
    private final Context mContext;
    private final String[] items;

    public GeRenZhongXinAdapter(Context mContext, String[] items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered; passing parent with false
        // applies the parent's layout params without attaching the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ge_ren_zhong_xin, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(items[position]);
        return convertView;
    }
}
