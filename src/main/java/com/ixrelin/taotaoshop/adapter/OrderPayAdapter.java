/*
 * Lists payment types and keeps exactly one of them chosen, with the first chosen at the start. A
 * position-to-flag map holds 1 for the chosen row and 0 for the others, and getView draws the
 * check icon from it. Tapping an unchosen row's icon moves the 1 there, redraws the list and
 * passes that type's unique value to the listener.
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
import com.ixrelin.taotaoshop.bean.OrderPayData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderPayData.InfoBeanX.PayTypeBean> mData;
    /**
     * Keys are row positions and values are 1 or 0. It is filled only in the constructor, so the
     * list must not grow afterwards or getView finds no entry to unbox.
     */
    private Map map = new HashMap();
    private OnTypeListener onTypeListener;

    public void setOnTypeListener(OnTypeListener onTypeListener) {
        this.onTypeListener = onTypeListener;
    }

    public interface OnTypeListener{
        void getType(String type);
    }

    public OrderPayAdapter(Context mContext, List<OrderPayData.InfoBeanX.PayTypeBean> mData) {
        this.mContext = mContext;
        this.mData = mData;

        // The first row starts chosen before any listener can be set, so that starting choice is
        // never reported and the caller has to take it from the list. An empty list leaves the map
        // empty and nothing chosen.
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0){
                map.put(i,1);
            }else {
                map.put(i,0);
            }
        }
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData != null ? mData.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_pay_way, viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final OrderPayData.InfoBeanX.PayTypeBean payTypeBean = mData.get(position);
        String desc = payTypeBean.getDesc();
        String name = payTypeBean.getName();
        String img = payTypeBean.getImg();

        Glide.with(mContext).load(""+img).into(holder.mItemPayWayIvLogo);
        holder.mItemPayWayTvName.setText(name);
        holder.mItemPayWayTvDescription.setText(desc);
        // The flag is read at bind time and captured by the click listener below.
        // notifyDataSetChanged rebinds every row, so each row's captured flag is refreshed after a
        // change.
        int isChosed = (int) map.get(position);
        if (isChosed == 1){
            holder.mItemPayWayIvCheck.setImageResource(R.mipmap.xuanzhong);
        }else {
            holder.mItemPayWayIvCheck.setImageResource(R.mipmap.weixuan);
        }

        holder.mItemPayWayIvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already chosen row does nothing. Otherwise every flag is reset
                // before the tapped one is set, so two rows are never chosen at once.
                if (isChosed != 1){
                    for (int i = 0; i < mData.size(); i++) {
                        map.put(i,0);
                    }
                    map.put(position,1);
                    notifyDataSetChanged();
                    if (onTypeListener != null){
                        onTypeListener.getType(mData.get(position).getUnique());
                    }

                }
            }
        });

        return view;
    }


    static class ViewHolder {
        @BindView(R.id.item_pay_way_iv_logo)
        ImageView mItemPayWayIvLogo;
        @BindView(R.id.item_pay_way_tv_name)
        TextView mItemPayWayTvName;
        @BindView(R.id.item_pay_way_tv_description)
        TextView mItemPayWayTvDescription;
        @BindView(R.id.item_pay_way_iv_check)
        ImageView mItemPayWayIvCheck;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
