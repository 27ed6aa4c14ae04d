/*
 * Shows an order's payment types as rows with a logo, name, description and check icon, and tracks
 * the chosen row in a position-to-flag map that getView reads. Tapping the check icon of an
 * unchosen row clears the map, marks that row, redraws the list and passes the row's unique value
 * to OnTypeListener. A "POS" row can be chosen only while the amount EditText given to the
 * constructor holds text; otherwise a toast asks for the amount.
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

public class OrderPayAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<OrderPayData.InfoBeanX.PayTypeBean> mData;
    /**
     * Maps each row position to 1 when it is the chosen payment type and to 0 otherwise; getView
     * reads it to pick the check icon, and the click handler rewrites it.
     */
    private Map map = new HashMap();
    private OnTypeListener onTypeListener;
    public void setOnTypeListener(OnTypeListener onTypeListener) {
        this.onTypeListener = onTypeListener;
    }

    /**
     * Marks row 0 as chosen and every other row as not, so three types start as {0:1, 1:0, 2:0};
     * an empty list leaves the map empty.
     */
    public OrderPayAdapter2(Context mContext, List<OrderPayData.InfoBeanX.PayTypeBean> mData,EditText etMoney) {
        this.mContext = mContext;
        this.mData = mData;
        this.etMoney = etMoney;
        for(int i = 0;i <mData.size();i++){
            if(i == 0){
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_lv_pay_way, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderPayData.InfoBeanX.PayTypeBean infoBean = mData.get(position);
        String desc = infoBean.getDesc();
        String name = infoBean.getName();
        String img = infoBean.getImg();
        Glide.with(mContext).load(""+img).into(holder.mItemPayWayIvLogo);
        holder.mItemPayWayTvName.setText(name);
        holder.mItemPayWayTvDescription.setText(desc);
        // The flag is captured when the row is bound, so the click handler below tests the state
        // from the last redraw.
        final int isChosed = (int) map.get(position);
        if(isChosed == 1){
            holder.mItemPayWayIvCheck.setImageResource(R.mipmap.xuanzhong);
        }else {
            holder.mItemPayWayIvCheck.setImageResource(R.mipmap.weixuan);
        }
        holder.mItemPayWayIvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChosed != 1){
                    // Clears every flag unless the tapped row is POS with an empty amount, so in
                    // that case the earlier choice stays in force.
                    if(!mData.get(position).getUnique().equals("POS")
                            || !TextUtils.isEmpty(etMoney.getText().toString())){
                        for(int i = 0;i < mData.size();i++){
                            map.put(i,0);
                        }
                    }
                    if(mData.get(position).getUnique().equals("POS")){
                        if(!TextUtils.isEmpty(etMoney.getText().toString())){
                            map.put(position,1);
                            // Redrawing makes getView rebind the visible rows, which refreshes
                            // both the icons and the captured flags.
                            OrderPayAdapter2.this.notifyDataSetChanged();
                            if(onTypeListener != null){
                                onTypeListener.getType(mData.get(position).getUnique());
                            }
                        }else {
                            // The toast asks the user to enter the amount to top up, and the map
                            // keeps its earlier choice.
                            Toast.makeText(mContext,"请输入你要充值的金额",Toast.LENGTH_SHORT).show();
                            map.put(position,0);
                        }
                    }else {
                        map.put(position,1);
                        OrderPayAdapter2.this.notifyDataSetChanged();
                        if(onTypeListener != null){
                            onTypeListener.getType(mData.get(position).getUnique());
                        }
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
        TextView mItemPayWayTvName;
        @BindView(R.id.item_pay_way_tv_description)
        TextView mItemPayWayTvDescription;
        @BindView(R.id.item_pay_way_iv_check)
        ImageView mItemPayWayIvCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Read at click time rather than bind time, so text typed after the list is drawn still counts
     * for the POS check.
     */
    private EditText etMoney;
    /**
     * Receives the unique value of the type the user just picked; it is not called for the row
     * that the constructor preselects.
     */
    public interface OnTypeListener {
        void getType(String unique);
    }
}
