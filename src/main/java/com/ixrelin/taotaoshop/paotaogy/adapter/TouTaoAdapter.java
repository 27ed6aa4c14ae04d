/*
 * Binds friend entries to rows that show a nick name and a valid count. New rows keep a ViewHolder
 * in their tag so reused rows skip findViewById, and each row's item is read by position from the
 * inherited dataList.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.bean.CaiMiFriendsBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;

import java.util.List;

public class TouTaoAdapter extends DefaultBaseAdapter<CaiMiFriendsBean.ResultBean> {

    public TouTaoAdapter(Context mContext, List<CaiMiFriendsBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the item layout's root layout params are ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tou_tao, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CaiMiFriendsBean.ResultBean item = dataList.get(position);
        holder.tvNickName.setText(item.getNickName());
        // TextView.setText has no double overload, so DoubleTwo.formatDouble2 first turns the
        // count into a String.
        holder.tvValidCount.setText(DoubleTwo.formatDouble2(item.getValidCount()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvNickName;
        TextView tvValidCount;

        ViewHolder(View view) {
            tvNickName = (TextView) view.findViewById(R.id.tv_nickName);
            tvValidCount = (TextView) view.findViewById(R.id.tv_validCount);
        }
    }
}
