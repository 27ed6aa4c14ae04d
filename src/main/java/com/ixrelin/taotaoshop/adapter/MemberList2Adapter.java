/*
 * Shows one member's own members as a grid, passing each avatar and name to
 * MemberListAdapter.memberCell with a null count so the count label is hidden.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.taotaoshop.bean.MemberList2;

import java.util.List;

/**
 * Grid of one member's own members: round avatar and name.
 */
public class MemberList2Adapter extends DefaultBaseAdapter<MemberList2.InfoBean.ListBean> {
    public MemberList2Adapter(Context context, List<MemberList2.InfoBean.ListBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing null, not an empty string, is what makes memberCell hide tv_member_num.
        MemberList2.InfoBean.ListBean member = dataList.get(position);
        return MemberListAdapter.memberCell(mContext, convertView, parent, member.getUser_headimg(), member.getUser_name(), null);
    }
}
