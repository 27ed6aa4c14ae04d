package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.taotaoshop.R;

import java.util.List;

/**
 * Rows of the return way or reason popup, one text per row.
 */
public class ExchangeAdapter extends DefaultBaseAdapter<String> {
    public ExchangeAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return textRow(convertView, parent, R.layout.item_lv_exchange_way, R.id.item_exchange_tv_name, dataList.get(position));
    }
}
