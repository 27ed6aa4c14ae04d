/*
 * Lists payment types as rows with a logo, name, description and check mark, and keeps at most one
 * row marked as chosen. The choice lives in map, which maps position to 1 or 0 and is seeded in
 * the constructor with the first row chosen. Tapping an unchecked mark rewrites the map, redraws
 * the list and passes that type's unique value to OnTypeListener.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.CollageOrderPayData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollageOrderPayAdapter extends BaseAdapter {
    private Context                                 mContext;
    private List<CollageOrderPayData.InfoBeanX.PayTypeBean> mData;
    /**
     * Raw map from Integer position to an Integer flag, 1 for chosen and 0 otherwise. It holds
     * entries only for the positions present when the constructor ran.
     */
    private Map                                     map = new HashMap();
    private OnTypeListener                          onTypeListener;

    public CollageOrderPayAdapter(Context context, List<CollageOrderPayData.InfoBeanX.PayTypeBean> data) {
        mContext = context;
        mData = data;

        // The first payment type starts chosen, so three types give {0:1, 1:0, 2:0}. No listener
        // call is made for this default.
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                map.put(i, 1);
            } else {
                map.put(i, 0);
            }
        }
    }

    public void setOnTypeListener(OnTypeListener onTypeListener) {
        this.onTypeListener = onTypeListener;
    }

    @Override
    public int getCount() {
        return (mData != null) ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return (mData != null) ? mData.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_pay_way, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CollageOrderPayData.InfoBeanX.PayTypeBean bean = mData.get(i);
        String desc = bean.getDesc();
        String name = bean.getName();
        String img = bean.getImg();

        Glide.with(mContext).load("" + img).into(holder.mItemPayWayIvLogo);
        holder.mItemPayWayTvName.setText(name);
        holder.mItemPayWayTvDescription.setText(desc);

        // Snapshot of this row's flag at bind time, read by the click handler. It stays current
        // because every change calls notifyDataSetChanged, which rebinds each row with fresh
        // flags.
        final int isChosed = (int) map.get(i);

        if (isChosed == 1) {
            holder.mItemPayWayIvCheck.setImageResource(R.mipmap.xuanzhong);
        } else {
            holder.mItemPayWayIvCheck.setImageResource(R.mipmap.weixuan);
        }

        holder.mItemPayWayIvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already chosen does nothing, so the listener fires only
                // when the choice changes. For example, tapping row 2 in {0:1, 1:0, 2:0} yields
                // {0:0, 1:0, 2:1}.
                if (isChosed != 1) {
                    for (int j = 0; j < mData.size(); j++) {
                        map.put(j, 0);
                    }
                    map.put(i, 1);
                    notifyDataSetChanged();

                    if (onTypeListener != null) {
                        // The listener receives the type's unique string, not its position.
                        onTypeListener.getType(mData.get(i).getUnique());
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_pay_way_iv_logo)
        ImageView mItemPayWayIvLogo;
        @BindView(R.id.item_pay_way_tv_name)
        TextView  mItemPayWayTvName;
        @BindView(R.id.item_pay_way_tv_description)
        TextView  mItemPayWayTvDescription;
        @BindView(R.id.item_pay_way_iv_check)
        ImageView mItemPayWayIvCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnTypeListener {
        void getType(String type);
    }
}
