/*
 * Binds news items to list rows that show a title and a creation time. Each new row gets a
 * ViewHolder stored as the view's tag, so recycled rows reuse the TextViews already looked up
 * instead of searching the view tree again. mContext and dataList come from the inherited base.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.bean.NewsListBean;

import java.util.List;

public class NewsListAdapter extends DefaultBaseAdapter<NewsListBean.ResultBean> {

    public NewsListAdapter(Context mContext, List<NewsListBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the root layout params declared in the item layout are dropped.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Depends on every recycled view having been tagged above; any other view would fail
            // this cast.
            holder = (ViewHolder) convertView.getTag();
        }
        NewsListBean.ResultBean item = dataList.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvCreationTime.setText(item.getCreationTime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvCreationTime;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCreationTime = (TextView) view.findViewById(R.id.tv_creationTime);
        }
    }
}
