/*
 * Feeds a ListView with one card per service item. Each card shows a name, a price with a currency
 * sign, a sales count, a peach or voucher deduction, an optional commission, up to two activity
 * labels, a purchase limit and an image loaded by Glide. setData replaces the list, and getView
 * reads it per row, reusing recycled rows through a ViewHolder kept in the view tag. Because rows
 * are recycled, each optional view's visibility is set on every pass.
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
import com.ixrelin.taotaoshop.bean.Service;

import java.util.List;

public class YmZxAdapter extends BaseAdapter {
    private Context mContext;
    private List<Service.InfoBean> mData;
    private static final String TAG = "YmZxAdapter";

    public YmZxAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is stored without notifying observers, so callers need notifyDataSetChanged for a
     * shown list to refresh. Until a list is set, getCount returns zero.
     */
    public void setData(List<Service.InfoBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_ym_zx, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // No null check is needed here: with no list, getCount is zero and getView is not called.
        Service.InfoBean infoBean = mData.get(position);
        String address = infoBean.getAddress();
        String goods_name = infoBean.getGoods_name();
        String logo = infoBean.getLogo();
        String price = infoBean.getPrice();
        String sales = infoBean.getSales();


        //商品名字
        mViewHolder.itemYmZxTvName.setText(goods_name);
        //商品价格
        double v = Double.parseDouble(price);
        // price was parsed above and throws on a non-numeric string. Rounding to one decimal turns
        // "128" into 128.0 and "12.34" into 12.3, shown beside the separate ¥ view.
        String format = String.format("%.1f", v);
        mViewHolder.item_ym_zx_tv.setText("¥");
        mViewHolder.item_ym_zx_tv_price.setText(String.format("%s", format));

        //商品销量
        mViewHolder.item_ym_zx_tv_buy_count.setText(String.format("%s人购买", sales));


        // The peach deduction comes first: the voucher is checked only when peach_num is exactly
        // "0", and with neither the badge is hidden. For peach_num "5" the badge reads 桃子抵¥5.
        if (!"0".equals(infoBean.getPeach_num())) {
            mViewHolder.tvTaoZiDaiJinQuan.setVisibility(View.VISIBLE);
            mViewHolder.tvTaoZiDaiJinQuan.setText(String.format("桃子抵%s%s","¥",infoBean.getPeach_num()));
        } else {
            if(infoBean.getIs_coupon().equals("1")){
                mViewHolder.tvTaoZiDaiJinQuan.setVisibility(View.VISIBLE);
                mViewHolder.tvTaoZiDaiJinQuan.setText(String.format("代金券抵%s%s","¥",infoBean.getIs_coupon_val()));
            }else {
                mViewHolder.tvTaoZiDaiJinQuan.setVisibility(View.GONE);
            }

        }
        //判断商品是否有佣金
        if (infoBean.getIs_commission().equals("1")) {
            mViewHolder.tvGetMoney.setVisibility(View.VISIBLE);
            // The commission is price times is_commission_val, rounded to two decimals. Price
            // "100" and rate "0.05" give 5.00, shown as 赚¥5.00. Both strings must parse as
            // doubles.
            Double price1 = Double.parseDouble(infoBean.getPrice());
            Double is_commission_val = Double.parseDouble(infoBean.getIs_commission_val());
            Double aDouble = price1 * is_commission_val;
            String s = String.format("%.2f", aDouble);
            mViewHolder.tvGetMoney.setText(String.format("赚%s%s","¥",s));
        } else {
            mViewHolder.tvGetMoney.setVisibility(View.GONE);
        }
        //活动开始
        List<String> label_id_array = infoBean.getLabel_id_array();
        // Zero, one, two or more labels are handled. With two or more, tvTag1 shows the second label
        // and tvTag2 the first.
        if(label_id_array.size()==0){
            mViewHolder.tvTag1.setVisibility(View.GONE);
            mViewHolder.tvTag2.setVisibility(View.GONE);
        }
        // The three size checks exclude each other and together cover every size, so both tag
        // views are reset on each bind.
        if(label_id_array.size()==1){
            mViewHolder.tvTag1.setVisibility(View.VISIBLE);
            mViewHolder.tvTag2.setVisibility(View.GONE);
            mViewHolder.tvTag1.setText(label_id_array.get(0));
        }
        if(label_id_array.size()>=2){
            mViewHolder.tvTag1.setVisibility(View.VISIBLE);
            mViewHolder.tvTag2.setVisibility(View.VISIBLE);
            mViewHolder.tvTag1.setText(label_id_array.get(1));
            mViewHolder.tvTag2.setText(label_id_array.get(0));
        }
//限购信息

        if (infoBean.getIs_limit().equals("1")) {
            // The limit text shows is_limit_val, so is_limit "1" with a value of "2" reads 限购2件.
            mViewHolder.item_home_limit_buy.setVisibility(View.VISIBLE);
            mViewHolder.item_home_limit_buy.setText(String.format("限购%s件",infoBean.getIs_limit_val()));
        } else {
            mViewHolder.item_home_limit_buy.setVisibility(View.GONE);
        }

        //商品图片
        Glide.with(mContext)
                .load("" + logo)
                .placeholder(R.drawable.zwt)
                .into(mViewHolder.itemYmZxIvImg);
        return convertView;
    }

    /**
     * Holds the ten row views that ButterKnife.bind finds once, so a recycled row reuses them
     * instead of searching its layout again.
     */
    static class ViewHolder {
        @BindView(R.id.item_ym_zx_iv_img)
        ImageView itemYmZxIvImg;
        @BindView(R.id.item_ym_zx_tv_name)
        TextView itemYmZxTvName;
        @BindView(R.id.item_ym_zx_tv_buy_count)
        TextView item_ym_zx_tv_buy_count;
        @BindView(R.id.item_ym_zx_tv_price)
        TextView item_ym_zx_tv_price;
        @BindView(R.id.item_ym_zx_tv)
        TextView item_ym_zx_tv;
        @BindView(R.id.tvTaoZiDaiJinQuan)
        TextView tvTaoZiDaiJinQuan;
        @BindView(R.id.tvGetMoney)
        TextView tvGetMoney;
        @BindView(R.id.tvTag1)
        TextView tvTag1;
        @BindView(R.id.tvTag2)
        TextView tvTag2;

        @BindView(R.id.item_home_limit_buy)
        TextView item_home_limit_buy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
