/*
 * Lists balance records with their note, time and signed amount; the amount's sign chooses both
 * the text and its colour. The list starts null and arrives through setData.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.MyBalanceData;

/**
 * Balance records: what, when, and the signed amount, coloured as on the coin records screen.
 */
public class IntegralRecordAdapter extends DefaultBaseAdapter<MyBalanceData.InfoBean.ListBean> {
    public IntegralRecordAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_taobi_detail, parent, false);
        }
        MyBalanceData.InfoBean.ListBean record = dataList.get(position);
        TextView tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(record.getNote());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(record.getCreate_time());
        // num must parse as a double. Above zero it gets a plus sign and the taobijia colour: "5"
        // shows "+5". Zero or below keeps its own text in taobijian: "-3" or "0". Both branches
        // set the colour, so a recycled row never keeps the other one.
        if (Double.parseDouble(record.getNum()) > 0) {
            tvMoney.setText("+" + record.getNum());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.taobijia));
        } else {
            tvMoney.setText(record.getNum());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.taobijian));
        }
        return convertView;
    }
}
