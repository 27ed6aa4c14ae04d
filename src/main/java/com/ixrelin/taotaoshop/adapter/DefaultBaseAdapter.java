/*
 * Gives the list adapters a shared list, null-safe count and item lookups, and a one-TextView row
 * helper; subclasses only write getView and read mContext and dataList directly.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the list adapters that show one row per item of dataList. Subclasses write getView.
 */
public abstract class DefaultBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> dataList;

    public DefaultBaseAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * Only swaps the reference; the list does not redraw until the caller calls
     * notifyDataSetChanged.
     */
    public void setData(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list, as left by constructors that pass null, counts as empty, so the view asks
        // for no rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A row of layoutId whose TextView textId shows text.
     */
    protected View textRow(View convertView, ViewGroup parent, int layoutId, int textId, CharSequence text) {
        // Inflates only when there is no row to recycle; a recycled row just gets its text
        // replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(textId)).setText(text);
        return convertView;
    }
}
