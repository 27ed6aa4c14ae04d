/*
 * Feeds a spinner with shop levels, each row showing getLevel_name through the base class's
 * textRow in the shared spinner row layout.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ShopGroupLevelData;

import java.util.List;

/**
 * Spinner rows of the shop levels, shown by name.
 */
public class ShopLevelAdapter extends DefaultBaseAdapter<ShopGroupLevelData.ShopLevelBean> {
    public ShopLevelAdapter(Context context, List<ShopGroupLevelData.ShopLevelBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null level name leaves the row's text empty.
        return textRow(convertView, parent, R.layout.item_spinner_shop_entry, R.id.tv_spinner_name, dataList.get(position).getLevel_name());
    }
}
