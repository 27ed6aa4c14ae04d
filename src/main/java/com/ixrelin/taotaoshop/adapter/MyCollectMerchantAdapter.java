/*
 * Shows the user's favourite merchants in a ListView and switches between two modes with the int
 * type. In mode 1 each row shows a checkbox icon, and a tap flips that row's entry in a
 * position-to-flag map between 0 and 1, redraws the list and passes the position and the whole map
 * to the listener. In any other mode the checkbox is hidden and a tap opens YmOrgDetailActivity
 * for that shop. The constructor and setType reset every flag to 0. getView then reads the map for
 * each position it draws.
 */
package com.ixrelin.taotaoshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.YmOrgDetailActivity;
import com.ixrelin.taotaoshop.bean.FavShopData;
import com.ixrelin.taotaoshop.view.StarBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 适配器-我的-我的收藏-商家
 */
public class MyCollectMerchantAdapter extends BaseAdapter {


    private Activity activity;
    /**
     * 1 means selection mode; any other value means normal browsing.
     */
    private int type;
    /**
     * Maps a list position to a selection flag, 0 or 1. getView unboxes map.get(position), so
     * every position that can be drawn needs an entry, and only the constructor and setType add
     * entries.
     */
    private Map map = new HashMap<Integer, Integer>();
    private OnGetDeleteIdListener onGetDeleteIdListener;
    private List<FavShopData.InfoBean> infoBeen;

    /**
     * Called after each tap in selection mode with the tapped position and the map as it stands
     * after the flip, so the caller can work out which rows are selected.
     */
    public interface OnGetDeleteIdListener {
        public void OnDeleteId(int id, Map map);
    }

    public void setOnGetDeleteIdListener(OnGetDeleteIdListener onGetDeleteIdListener) {
        this.onGetDeleteIdListener = onGetDeleteIdListener;
    }

    /**
     * Seeds one 0 flag for each item; a null list leaves the map empty and getCount returns 0.
     */
    public MyCollectMerchantAdapter(Activity activity, int type, List<FavShopData.InfoBean> infoBeen) {
        this.activity = activity;
        this.type = type;
        this.infoBeen = infoBeen;
        if (infoBeen != null) {
            for (int i = 0; i < infoBeen.size(); i++) {
                map.put(i, 0);
            }
        }
    }

    /**
     * Clears all selections before redrawing. For example, three rows flagged 1,0,1 become 0,0,0
     * when the mode changes. Keys beyond the current list size are left as they are.
     */
    public void setType(int type) {
        this.type = type;
        if (infoBeen != null) {
            for (int i = 0; i < infoBeen.size(); i++) {
                map.put(i, 0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoBeen != null ? infoBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return infoBeen != null ? infoBeen.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Rows are inflated once and then reused through the tag, so every bind below has to
            // reset visibility, listeners and text for the new position.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_collect_merchant, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (type == 1) {
            viewHolder.ivIsSelect.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind because a reused row may have been attached to
            // another position; the final position captured here picks the map entry.
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag. For example, position 2 at 0 becomes 1, and the redraw then
                    // shows the checked icon for it.
                    if ((Integer) map.get(position) == 1) {
                        map.put(position, 0);
                        MyCollectMerchantAdapter.this.notifyDataSetChanged();
                    } else {
                        map.put(position, 1);
                        MyCollectMerchantAdapter.this.notifyDataSetChanged();
                    }
                    // The listener runs after the flip, so the map it gets already holds the new
                    // state.
                    if (onGetDeleteIdListener != null) {
                        onGetDeleteIdListener.OnDeleteId(position, map);
                    }
                }
            });
        } else {
            viewHolder.ivIsSelect.setVisibility(View.GONE);
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, YmOrgDetailActivity.class);
                    // Passes the shop id of the tapped item as the "shop_id" extra.
                    intent.putExtra("shop_id", infoBeen.get(position).getShop_id());
                    activity.startActivity(intent);
                }
            });
        }
        // The icon is set from the map in both modes, even while the checkbox is hidden.
        if ((Integer) map.get(position) == 1) {
            viewHolder.ivIsSelect.setImageResource(R.mipmap.xuanzhong);
        } else {
            viewHolder.ivIsSelect.setImageResource(R.mipmap.no_check);
        }
        // Shows the zwt placeholder while the avatar loads.
        Glide.with(activity)
                .load("" + infoBeen.get(position).getShop_avatar())
                .placeholder(R.drawable.zwt)
                .into(viewHolder.ivShopAvatar);
        viewHolder.tvShopName.setText(infoBeen.get(position).getShop_name());
        viewHolder.tvType.setText(infoBeen.get(position).getGroup_name());
        // Type 0 hides the rating block and shows the collect count. Type 1 shows stars, credit,
        // comment count and address. Any other value changes nothing here, so a reused row keeps
        // the previous item's icon and text.
        switch (infoBeen.get(position).getType()) {
            case 0:
                viewHolder.ivType.setImageResource(R.mipmap.shop1);
                viewHolder.llPingFen.setVisibility(View.GONE);
                viewHolder.tvAddressOrShopCollect.setText(infoBeen.get(position).getShop_collect() + "人收藏");
                break;
            case 1:
                viewHolder.ivType.setImageResource(R.mipmap.mechanism);
                viewHolder.llPingFen.setVisibility(View.VISIBLE);
                // The credit string is parsed for the star bar, so "4.5" gives 4.5; non-numeric
                // text throws NumberFormatException.
                viewHolder.sbvScore.setStarRating(Float.parseFloat(infoBeen.get(position).getShop_credit()));
                viewHolder.tvShopCredit.setText(infoBeen.get(position).getShop_credit());
                viewHolder.tvShopComment.setText(infoBeen.get(position).getShop_comment() + "人评论");
                // Joins getPro_name, getCity_name and getAddress with no separator.
                viewHolder.tvAddressOrShopCollect.setText(infoBeen.get(position).getPro_name() + infoBeen.get(position).getCity_name() + infoBeen.get(position).getAddress());
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_is_select)
        ImageView ivIsSelect;
        @BindView(R.id.iv_shop_avatar)
        ImageView ivShopAvatar;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.sbv_score)
        StarBarView sbvScore;
        @BindView(R.id.tv_shop_credit)
        TextView tvShopCredit;
        @BindView(R.id.tv_shop_comment)
        TextView tvShopComment;
        @BindView(R.id.tv_address_or_shop_collect)
        TextView tvAddressOrShopCollect;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_pingfen)
        LinearLayout llPingFen;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
