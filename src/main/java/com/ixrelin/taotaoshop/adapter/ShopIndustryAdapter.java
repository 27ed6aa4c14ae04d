/*
 * Feeds a spinner with industries, each row showing getIndustry_name through textRow in the
 * spinner row layout that the group and level adapters also use.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ShopGroupLevelData;

import java.util.List;

/**
 * Spinner rows of the industries, shown by name.
 */
public class ShopIndustryAdapter extends DefaultBaseAdapter<ShopGroupLevelData.IndustryBean> {
    public ShopIndustryAdapter(Context context, List<ShopGroupLevelData.IndustryBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and view reuse are left to textRow.
        return textRow(convertView, parent, R.layout.item_spinner_shop_entry, R.id.tv_spinner_name, dataList.get(position).getIndustry_name());
    }
}
