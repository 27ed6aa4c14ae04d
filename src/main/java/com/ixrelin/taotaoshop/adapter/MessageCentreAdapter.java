/*
 * Lists one row per message type with title, latest content, time and an unread badge. The static
 * messageRow builds the three texts for this adapter and for MessageDetialAdapter, and getView
 * then decides the badge.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.MsgListData;

import java.util.List;

/**
 * One row per message type: its title, the latest message and its time, and the unread count.
 */
public class MessageCentreAdapter extends DefaultBaseAdapter<MsgListData.InfoBean> {
    public MessageCentreAdapter(Context context, List<MsgListData.InfoBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgListData.InfoBean msg = dataList.get(position);
        convertView = messageRow(mContext, convertView, parent, msg.getTitle(), msg.getContent(), msg.getCreate_time());
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_msg_num);
        String num = msg.getNum();
        // The badge hides when num is null, empty or "0" and shows otherwise: "3" shows 3. Setting
        // it on every bind undoes the hide that messageRow applies at inflation.
        tvNum.setVisibility(TextUtils.isEmpty(num) || "0".equals(num) ? View.GONE : View.VISIBLE);
        tvNum.setText(num);
        return convertView;
    }

    /**
     * The row shared with MessageDetialAdapter, unread count hidden.
     */
    static View messageRow(Context context, View convertView, ViewGroup parent, String title, String content, String time) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            // Hidden only at inflation; callers that want the badge set its visibility on every
            // bind, and those that don't never show it, so recycled rows stay correct.
            convertView.findViewById(R.id.tv_msg_num).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_msg_title)).setText(title);
        ((TextView) convertView.findViewById(R.id.tv_msg_content)).setText(content);
        ((TextView) convertView.findViewById(R.id.tv_msg_time)).setText(time);
        return convertView;
    }
}
