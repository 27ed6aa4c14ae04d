/*
 * Fills a product grid from recommendation beans. Each cell shows the goods image and name, a
 * one-decimal price, an optional deduction line, an optional earnings line, up to two labels, an
 * optional purchase limit and the sales count. Data arrives through setData rather than the
 * constructor, so the grid stays empty until then. getView recycles cells through a tagged
 * ViewHolder and sets visibility in both branches of every optional line, since a recycled cell
 * keeps whatever state its previous product left.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Home;

import java.util.List;

public class HomeGrid3Adapter extends BaseAdapter {
    private Context mContext;
    private List<Home.InfoBean.RecommendBean> mData;

    /**
     * Takes no data, so getCount returns zero until setData is called.
     */
    public HomeGrid3Adapter(Context context) {
        mContext = context;

    }

    /**
     * Only swaps the list reference. The caller must call notifyDataSetChanged afterwards for the
     * grid to redraw with the new list.
     */
    public void setData(List<Home.InfoBean.RecommendBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView never runs before data is set.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mData != null) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_home3, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position is always below getCount, so this read stays within the list.
        Home.InfoBean.RecommendBean recommendBean = mData.get(position);
        String goods_logo = recommendBean.getGoods_logo();
        Glide.with(mContext)
                .load("" + goods_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwt)
                .into(viewHolder.itemHomeIv);
        viewHolder.item_home_goods_name.setText(recommendBean.getGoods_name());


        // The price string is parsed and formatted to one decimal: "12.36" becomes "12.4". A
        // non-numeric price throws NumberFormatException, and a null price throws
        // NullPointerException.
        String format = String.format("%.1f", Double.parseDouble(recommendBean.getPrice()));
        viewHolder.item_home_goods_price_1.setText("¥");
        viewHolder.item_home_goods_price.setText(String.format("%s", format));
        // A non-zero peach value takes precedence. The coupon line shows only when the peach value
        // is zero and is_coupon equals "1". Otherwise the line is hidden.
        if (0.0 != recommendBean.getPeach_num()) {
            viewHolder.tvTaoZi.setVisibility(View.VISIBLE);
            viewHolder.tvTaoZi.setText(String.format("桃子抵%s%s", "¥", recommendBean.getPeach_num()));
        } else if (recommendBean.getIs_coupon().equals("1")) {
            //显示代金券
            viewHolder.tvTaoZi.setVisibility(View.VISIBLE);
            viewHolder.tvTaoZi.setText(String.format("代金券抵%s%s", "¥", recommendBean.getIs_coupon_val()));
        } else {
            viewHolder.tvTaoZi.setVisibility(View.GONE);
        }

        // Earnings are the price times the commission value, to two decimals: price "100" and
        // value "0.05" give "赚¥5.00". Both strings must parse as numbers, or this throws.
        if (recommendBean.getIs_commission().equals("1")) {
            viewHolder.tvGetMoney.setVisibility(View.VISIBLE);
            Double a = Double.parseDouble(recommendBean.getPrice());   //商品的价格
            Double b = Double.parseDouble(recommendBean.getIs_commission_val());
            String result = String.format("%.2f", a * b); //获取能赚的金额
            viewHolder.tvGetMoney.setText(String.format("赚%s%s", "¥", result));
        } else {
            viewHolder.tvGetMoney.setVisibility(View.GONE);
        }

        // The three size checks never overlap. No labels hide both views, and one label shows in
        // tvTag1. Two or more labels put the second in tvTag1 and the first in tvTag2, and any
        // further labels are ignored.
        List<String> label_id_array = recommendBean.getLabel_id_array();
        if (label_id_array.size() == 0) {
            viewHolder.tvTag1.setVisibility(View.GONE);
            viewHolder.tvTag2.setVisibility(View.GONE);
        }
        if (label_id_array.size() == 1) {
            viewHolder.tvTag1.setVisibility(View.VISIBLE);
            viewHolder.tvTag2.setVisibility(View.GONE);
            viewHolder.tvTag1.setText(label_id_array.get(0));
        }
        if (label_id_array.size() >= 2) {
            viewHolder.tvTag1.setVisibility(View.VISIBLE);
            viewHolder.tvTag2.setVisibility(View.VISIBLE);
            viewHolder.tvTag1.setText(label_id_array.get(1));
            viewHolder.tvTag2.setText(label_id_array.get(0));
        }

        // The limit text embeds is_limit_val; a value of 2 gives "限购2件".
        if (recommendBean.getIs_limit().equals("1")) {
            viewHolder.item_home_limit_buy.setVisibility(View.VISIBLE);
            viewHolder.item_home_limit_buy.setText(String.format("限购%s件", recommendBean.getIs_limit_val()));
        } else {
            viewHolder.item_home_limit_buy.setVisibility(View.GONE);
        }

        // The sales line is always visible, so unlike the optional lines it needs no visibility
        // reset.
        viewHolder.item_home_sales.setText(String.format("%s人购买", recommendBean.getSales()));
        return convertView;
    }

    /**
     * Holds the ten views of one product cell, which ButterKnife.bind fills through
     * HomeGrid3Adapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.item_home_iv3)
        ImageView itemHomeIv;
        @BindView(R.id.item_home_goods_name)
        TextView item_home_goods_name;
        @BindView(R.id.item_home_limit_buy)
        TextView item_home_limit_buy;
        @BindView(R.id.item_home_goods_price_1)
        TextView item_home_goods_price_1;
        @BindView(R.id.item_home_goods_price)
        TextView item_home_goods_price;

        @BindView(R.id.tvTaoZiDaiJinQuan)
        TextView tvTaoZi;
        @BindView(R.id.tvTag1)
        TextView tvTag1;
        @BindView(R.id.tvGetMoney)
        TextView tvGetMoney;

        @BindView(R.id.tvTag2)
        TextView tvTag2;

        @BindView(R.id.item_home_sales)
        TextView item_home_sales;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
