/*
 * Lists search results, each with a logo and a name plus one of three panels chosen by the
 * result's type string. Type "1" shows an address, a buyer count and a ¥ price; type "2" shows a
 * star rating, an address and a comment count; any other type shows the first_num value and an
 * exchange count. Data arrives through setData after construction, and rows are reused through a
 * ViewHolder kept in the row's tag.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Search;

import java.util.List;

public class SearchLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<Search.InfoBean> mData;

    /**
     * Starts with no list, so getCount reports 0 until setData is called.
     */
    public SearchLvAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
     * redraw with the new results.
     */
    public void setData(List<Search.InfoBean> data) {
        mData = data;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_lv_search, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Search.InfoBean infoBean = mData.get(position);
        String name = infoBean.getName();
        String first_num = infoBean.getFirst_num();
        String second_num = infoBean.getSecond_num();
        String logo = infoBean.getLogo();
        String address = infoBean.getAddress();
        String type = infoBean.getType();
        // "" + logo turns a null logo into the string "null"; the zwt drawable shows while the
        // image loads.
        Glide.with(mContext).load("" + logo).placeholder(R.drawable.zwt).into(holder.mItemSearchIvPic);
        holder.mItemSearchTvName.setText(name);
        // Comparing with "1".equals keeps a null type from throwing; a null type falls through to
        // the last branch.
        if ("1".equals(type)) {
            // All three panels get their visibility set on every bind, because a reused row may
            // still show the panel of its previous result.
            holder.mItemSearchRl1.setVisibility(View.VISIBLE);
            holder.mItemSearchRl2.setVisibility(View.GONE);
            holder.mItemSearchRl3.setVisibility(View.GONE);
            holder.mItemSearchTvAddress.setText(address);
            // With second_num "25" and first_num "99", this reads "25人购买" and then "¥99".
            holder.mItemSearchTvBuyCount.setText(second_num + "人购买");
            holder.mItemSearchTvPrice.setText("¥" + first_num);

        } else if ("2".equals(type)) {
            holder.mItemSearchRl1.setVisibility(View.GONE);
            holder.mItemSearchRl2.setVisibility(View.VISIBLE);
            holder.mItemSearchRl3.setVisibility(View.GONE);
            // first_num must parse as a float here: "4.5" gives a rating of 4.5 and the text
            // "4.5", while a null or non-numeric value throws.
            holder.mItemSearchRatingBar.setRating(Float.parseFloat(first_num));
            holder.mItemSearchTvRate.setText(first_num);
            holder.mItemSearchTvAddress2.setText(address);
            holder.mItemSearchTvCommentCount.setText(second_num + "人评论");

        } else {
            holder.mItemSearchRl1.setVisibility(View.GONE);
            holder.mItemSearchRl2.setVisibility(View.GONE);
            holder.mItemSearchRl3.setVisibility(View.VISIBLE);
            // first_num is shown as it is, and second_num gets the 人兑换 suffix, for example "8人兑换".
            holder.mItemSearchTvIntegral.setText(first_num);
            holder.mItemSearchTvExchangeCount.setText(second_num + "人兑换");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_search_iv_pic)
        ImageView mItemSearchIvPic;
        @BindView(R.id.item_search_tv_name)
        TextView mItemSearchTvName;
        @BindView(R.id.item_search_tv_address)
        TextView mItemSearchTvAddress;
        @BindView(R.id.item_search_tv_buy_count)
        TextView mItemSearchTvBuyCount;
        @BindView(R.id.item_search_tv_price)
        TextView mItemSearchTvPrice;
        @BindView(R.id.item_search_rl1)
        RelativeLayout mItemSearchRl1;
        @BindView(R.id.item_search_tv_integral)
        TextView mItemSearchTvIntegral;
        @BindView(R.id.item_search_tv_exchange_count)
        TextView mItemSearchTvExchangeCount;
        @BindView(R.id.item_search_rl2)
        RelativeLayout mItemSearchRl2;
        @BindView(R.id.item_search_rating_bar)
        RatingBar mItemSearchRatingBar;
        @BindView(R.id.item_search_tv_rate)
        TextView mItemSearchTvRate;
        @BindView(R.id.item_search_tv_comment_count)
        TextView mItemSearchTvCommentCount;
        @BindView(R.id.item_search_rl)
        RelativeLayout mItemSearchRl;
        @BindView(R.id.item_search_tv_address2)
        TextView mItemSearchTvAddress2;
        @BindView(R.id.item_search_rl3)
        RelativeLayout mItemSearchRl3;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
