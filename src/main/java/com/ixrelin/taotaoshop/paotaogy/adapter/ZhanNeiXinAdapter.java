/*
 * Binds feedback entries to rows showing a title, a status label and a creation time. A ViewHolder
 * stored in the tag lets recycled rows keep their three TextView references, and items are read by
 * position from the inherited dataList.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.bean.FeedbackListBean;

import java.util.List;

public class ZhanNeiXinAdapter extends DefaultBaseAdapter<FeedbackListBean.ResultBean> {

    public ZhanNeiXinAdapter(Context mContext, List<FeedbackListBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the root layout params from the item layout are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhan_nei_xin, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FeedbackListBean.ResultBean item = dataList.get(position);
        holder.tvTitle.setText(item.getTitle());
        // Only status 1 gets the first label, and every other value, including 0, shows the
        // second. A new status code would therefore display the second label until this line
        // changes.
        holder.tvStatus.setText(item.getStatus() == 1 ? "待处理" : "已撤销");
        holder.tvCreationTime.setText(item.getCreationTime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvStatus;
        TextView tvCreationTime;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvCreationTime = (TextView) view.findViewById(R.id.tv_creationTime);
        }
    }
}
