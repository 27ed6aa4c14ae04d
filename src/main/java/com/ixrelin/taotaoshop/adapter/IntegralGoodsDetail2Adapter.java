/*
 * Supplies rows for a grid of recommended goods, each showing one RecommendBean's image, short
 * name and points price. The list is given once to the constructor and has no setter, so new
 * content means a new adapter or changing that same list and then notifying the grid. Rows are
 * inflated only when none is recycled, and their ViewHolder is kept in the view's tag.
 */
package com.ixrelin.taotaoshop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.IntegralGoodsDetail;

import java.util.List;

//为你推荐
public class IntegralGoodsDetail2Adapter extends BaseAdapter {
    private Context mContext;
    /**
     * A null list gives zero rows, and getItem then returns null.
     */
    private List<IntegralGoodsDetail.InfoBean.RecommendBean> mData;

    public IntegralGoodsDetail2Adapter(Context context,
                                       List<IntegralGoodsDetail.InfoBean.RecommendBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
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
        // Position doubles as the item id.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is stored in the tag, so a recycled view reuses its bound fields instead of
        // looking them up again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gv_integral_goods_detail2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getView is reached only when getCount is above zero, which requires a non-null list.
        IntegralGoodsDetail.InfoBean.RecommendBean recommendBean = mData.get(position);
        String goods_logo = recommendBean.getGoods_logo();
        String sub_name = recommendBean.getSub_name();
        String point_exchange = recommendBean.getPoint_exchange();
        viewHolder.itemIntegralGoodsDetailTvName.setText(sub_name);
        // The "" prefix makes a null logo the text "null"; the zwt drawable is shown while the
        // image loads.
        Glide.with(mContext)
                .load("" + goods_logo)
                .placeholder(R.drawable.zwt)
                .into(viewHolder.itemIntegralGoodsDetailIvImg);
        // The points value is shown as the raw string from the bean, with no formatting.
        viewHolder.itemIntegralGoodsDetailTvPrice.setText(point_exchange);
        return convertView;
    }

    /**
     * Holds one grid cell's views, filled once when the cell is first inflated.
     */
    static class ViewHolder {
        @BindView(R.id.item_integral_goods_detail_iv_img)
        ImageView itemIntegralGoodsDetailIvImg;
        @BindView(R.id.item_integral_goods_detail_tv_name)
        TextView itemIntegralGoodsDetailTvName;
        @BindView(R.id.item_integral_goods_detail_tv_price)
        TextView itemIntegralGoodsDetailTvPrice;
        @BindView(R.id.item_integral_goods_detail_tv)
        TextView itemIntegralGoodsDetailTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
