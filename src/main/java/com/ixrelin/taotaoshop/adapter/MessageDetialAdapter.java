package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.taotaoshop.bean.MsgInfoData;

/**
 * The messages of one type: title, content and time. The list comes through setData.
 */
public class MessageDetialAdapter extends DefaultBaseAdapter<MsgInfoData.InfoBean> {
    public MessageDetialAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgInfoData.InfoBean msg = dataList.get(position);
        return MessageCentreAdapter.messageRow(mContext, convertView, parent, msg.getTitle(), msg.getContent(), msg.getCreate_time());
    }
}
