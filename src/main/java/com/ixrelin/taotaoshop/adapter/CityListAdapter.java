/*
 * Lists cities in dataList order and shows a city's initial as a header only where the initial
 * changes, so the list must already be grouped by initial for each letter to appear once.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Citys;

import java.util.List;

/**
 * City rows; the first city of each initial shows that letter above its name.
 */
public class CityListAdapter extends DefaultBaseAdapter<Citys.City> {
    public CityListAdapter(Context context, List<Citys.City> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false);
        }
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_city_letter);
        String initial = dataList.get(position).getInitial();
        // The letter shows at position 0 and wherever the initial differs from the row above:
        // initials A, A, B show it on rows 0 and 2. The else branch hides it again on a recycled
        // row that showed it.
        if (position == 0 || !initial.equals(dataList.get(position - 1).getInitial())) {
            tvLetter.setText(initial);
            tvLetter.setVisibility(View.VISIBLE);
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(dataList.get(position).getName());
        return convertView;
    }
}
