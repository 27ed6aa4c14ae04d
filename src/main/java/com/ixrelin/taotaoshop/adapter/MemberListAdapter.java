/*
 * Shows my direct members as a grid of round avatars, names and member counts. The static
 * memberCell builds the cell for both this adapter and MemberList2Adapter, and a null count hides
 * its label. Avatars load through Glide, circle-cropped and disk-cached, with a placeholder.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.MemberList;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;

import java.util.List;

/**
 * Grid of my direct members: round avatar, name and how many members each has in turn.
 */
public class MemberListAdapter extends DefaultBaseAdapter<MemberList.InfoBean.ChildListBean> {
    public MemberListAdapter(Context context, List<MemberList.InfoBean.ChildListBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberList.InfoBean.ChildListBean member = dataList.get(position);
        // The count becomes text with 人 appended: childNum 4 gives "4人". That text is never null,
        // so the label always shows here.
        return memberCell(mContext, convertView, parent, member.getUser_headimg(), member.getUser_name(), member.getChildNum() + "人");
    }

    /**
     * The cell shared with MemberList2Adapter; a null num hides the count.
     */
    static View memberCell(Context context, View convertView, ViewGroup parent, String headimg, String name, String num) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_member, parent, false);
        }
        Glide.with(context).load("" + headimg)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwt)
                .into((ImageView) convertView.findViewById(R.id.iv_member_head));
        ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(name);
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_member_num);
        // Visibility is set on each call because a cell recycled from a list that showed counts
        // must hide the label again; setText(null) then leaves the hidden label empty.
        tvNum.setVisibility(num == null ? View.GONE : View.VISIBLE);
        tvNum.setText(num);
        return convertView;
    }
}
