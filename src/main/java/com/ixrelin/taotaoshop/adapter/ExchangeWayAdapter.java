/*
 * Lists express company names, one text row per company bean in the list given to the constructor.
 * getCount and getItem read that list. getView reuses a recycled row through its tagged ViewHolder
 * before setting the company name.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.RefundInfoData;

import java.util.List;

public class ExchangeWayAdapter extends BaseAdapter {
    private Context mContext;
    private List<RefundInfoData.InfoBean.ExpressCompanyBean> mData;

    public ExchangeWayAdapter(Context context, List<RefundInfoData.InfoBean.ExpressCompanyBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a row of a null list.
        if (mData != null) {
            return mData.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when nothing is recycled. Its holder is stored as the tag so that
        // later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_exchange_way, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position always lies below getCount, so this get stays inside the list.
        String company_name = mData.get(position).getCompany_name();
        viewHolder.itemExchangeTvName.setText(company_name);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_exchange_tv_name)
        TextView itemExchangeTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
