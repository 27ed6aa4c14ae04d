/*
 * Shows each TouTaoBean.ResultBean as a row with two name-and-role labels, a formatted count and
 * creation time. getView inflates item_tou_tao_ji_lu only when no recycled view is supplied, keeps
 * a ButterKnife holder as the tag, and fills every field on each call.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.bean.TouTaoBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;

import java.util.List;

public class TouTaoJiLuAdapter extends DefaultBaseAdapter<TouTaoBean.ResultBean> {

    public TouTaoJiLuAdapter(Context mContext, List<TouTaoBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with a null parent means the root's layout_* attributes are not applied. The
        // holder is stored as the tag so that a recycled view skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tou_tao_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A name is joined with its role in parentheses: nick "A" with role "B" gives "A(B)".
        // String concatenation turns a null part into the text "null".
        holder.tvNickName.setText(dataList.get(position).getNickName() + "(" + dataList.get(position).getRoleName() + ")");
        holder.tvFriendName.setText(dataList.get(position).getFriendName() + "(" + dataList.get(position).getFriendRoleName() + ")");
        // The count goes through DoubleTwo.formatDouble2 and then String.valueOf.
        holder.tvCount.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getCount())));
        holder.tvCreationTime.setText(dataList.get(position).getCreationTime());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.tv_friendName)
        TextView tvFriendName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_creationTime)
        TextView tvCreationTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
