/*
 * Fills the sort popup's list with one label per row, setting each String of dataList as it is
 * through textRow.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.taotaoshop.R;

import java.util.List;

/**
 * Rows of the sort popup, one label per row.
 */
public class YmOrgSortAdapter extends DefaultBaseAdapter<String> {
    public YmOrgSortAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows reuse item_lv_ym_org_sort and its single TextView.
        return textRow(convertView, parent, R.layout.item_lv_ym_org_sort, R.id.item_ym_org_sort_tv, dataList.get(position));
    }
}
