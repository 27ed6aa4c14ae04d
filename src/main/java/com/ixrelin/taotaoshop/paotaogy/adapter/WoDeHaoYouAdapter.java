/*
 * Fills list rows for a friends list: each row shows a nickname, a role name, and a role icon
 * chosen from the numeric role id. Rows are reused through the holder kept in the view's tag, so
 * each bind overwrites the two texts and, for role ids 1 to 8, the icon.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.bean.GetFriendsBean;

import java.util.List;

public class WoDeHaoYouAdapter extends DefaultBaseAdapter<GetFriendsBean.ResultBean>
{

    public WoDeHaoYouAdapter(Context context, List<GetFriendsBean.ResultBean> dataList)
    {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Only a new row is inflated and tagged with a holder; a recycled row takes its holder
        // back from the tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wo_de_hao_you, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvNickName.setText(dataList.get(position).getNickName());
        holder.tvRoleName.setText(dataList.get(position).getRoleName());
        // Role ids 1 through 8 each map to one icon. Any other id leaves the image view untouched,
        // so it keeps whatever icon the recycled row last had.
        switch (dataList.get(position).getRoleId())
        {
            case 1:
                holder.ivRoleId.setImageResource(R.mipmap.ptgychushi);
                break;
            case 2:
                holder.ivRoleId.setImageResource(R.mipmap.ptgyfanren);
                break;
            case 3:
                holder.ivRoleId.setImageResource(R.mipmap.ptgybanxian);
                break;
            case 4:
                holder.ivRoleId.setImageResource(R.mipmap.ptgytbing);
                break;
            case 5:
                holder.ivRoleId.setImageResource(R.mipmap.ptgytjiang);
                break;
            case 6:
                holder.ivRoleId.setImageResource(R.mipmap.ptgytpeng);
                break;
            case 7:
                holder.ivRoleId.setImageResource(R.mipmap.ptgyrulai);
                break;
            case 8:
                holder.ivRoleId.setImageResource(R.mipmap.ptgyyhdd);
                break;
        }
        return convertView;
    }

    /**
     * Holds one row's widgets, filled by Butter Knife from the annotated ids when the holder is
     * constructed.
     */
    static class ViewHolder
    {
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.iv_roleId)
        ImageView ivRoleId;
        @BindView(R.id.tv_roleName)
        TextView tvRoleName;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
