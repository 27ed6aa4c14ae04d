/*
 * Lists payment types for a top-up screen with one chosen at a time, starting with the first, and
 * keeps a choice flag per position in a map that getView reads to draw the check icon. Choosing
 * the type whose unique value is "POS" needs a non-empty amount in the EditText passed in. Without
 * one, a toast asks for the amount. Any accepted choice resets all flags, sets the tapped one,
 * redraws and reports the type's unique value to the listener.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.OrderPayData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayAdapter1 extends BaseAdapter {

    private Context mContext;
    private List<OrderPayData.InfoBeanX.PayTypeBean> mData;
    private Map map = new HashMap();
    private OnTypeListener onTypeListener;
    /**
     * Amount field from the caller, read only when the POS type is tapped.
     */
    private EditText etMoney;

    public void setOnTypeListener(OnTypeListener onTypeListener) {
        this.onTypeListener = onTypeListener;
    }

    public interface OnTypeListener{
        void getType(String type);
    }

    public OrderPayAdapter1(Context mContext, List<OrderPayData.InfoBeanX.PayTypeBean> mData,EditText et) {
        this.mContext = mContext;
        this.mData = mData;
        this.etMoney=et;
        // Position 0 is the starting choice and is never sent to the listener, since no listener
        // exists yet during construction.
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
        // Unboxing needs an entry for this position, so the list must not grow past the size it
        // had at construction.
        int isChosed = (int) map.get(position);
        if (isChosed == 1){
            holder.mItemPayWayIvCheck.setImageResource(R.mipmap.xuanzhong);
        }else {
            holder.mItemPayWayIvCheck.setImageResource(R.mipmap.weixuan);
        }

        holder.mItemPayWayIvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isChosed != 1){
                    // getUnique must be non-null for any row tapped. Example: with the amount
                    // field empty, tapping POS shows the toast and the flags stay as before; once
                    // the field holds any text, even one that is not a number, POS is chosen.
                    if (mData.get(position).getUnique().equals("POS")){//如果是pos机充值
                      if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                          for (int i = 0; i < mData.size(); i++) {
                              map.put(i,0);
                          }
                          map.put(position, 1);
                          notifyDataSetChanged();
                          if (onTypeListener != null) {
                              onTypeListener.getType(mData.get(position).getUnique());
                          }
                      }else {
                          Toast.makeText(mContext,"请输入你要充值的金额",Toast.LENGTH_SHORT).show();
                          // The previous choice stays in map and on screen. The listener is not
                          // told.
                          map.put(position, 0);

                      }

                    }else {
                        // Types other than POS are chosen without looking at the amount field.
                        for (int i = 0; i < mData.size(); i++) {
                            map.put(i,0);
                        }
                        map.put(position, 1);
                        notifyDataSetChanged();
                        if (onTypeListener != null) {
                            onTypeListener.getType(mData.get(position).getUnique());
                        }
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
