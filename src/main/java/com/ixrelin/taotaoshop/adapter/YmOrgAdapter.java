/*
 * Builds each row of a ListView of service shops: logo, name, star rating, comment count and
 * address, followed by at most two of the shop's goods and an optional link counting all of them.
 * getView reuses a recycled row when the list offers one, reading its holder from the view tag,
 * and rewrites the views from the entry at that position. Tapping a shown goods row opens the
 * service detail screen with that goods id. setmData only stores the list, so the list view must
 * be told to refresh afterwards.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.bean.ServiceShopData;
import com.ixrelin.taotaoshop.view.StarBarView;

import java.util.List;

public class YmOrgAdapter extends BaseAdapter {

    private Context mContext;
    private List<ServiceShopData.InfoBean.ShopListBean> mData;

    public YmOrgAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference as is; a null list makes getCount return zero, so getView
     * is never reached with it.
     */
    public void setmData(List<ServiceShopData.InfoBean.ShopListBean> mData) {
        this.mData = mData;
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
        // The id is just the position, so ids do not follow entries when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A freshly inflated row gets a new holder stored as its tag; a recycled row returns the
        // holder made when it was first inflated, so views are looked up once per row.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_ym_org, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String shopLogo = mData.get(position).getShop_logo();
        // The placeholder drawable is shown in the logo view while the image loads.
        Glide.with(mContext).load("" + shopLogo).placeholder(R.drawable.zwt).into(holder.itemYmOrgIvLogo);

        String shopName = mData.get(position).getShop_name();
        holder.itemYmOrgTvName.setText(shopName);

        // The credit string must parse as a float: "4.5" gives 4.5f to the star bar and the same
        // text "4.5" beside it, while an empty or non-numeric value throws NumberFormatException
        // and null throws NullPointerException, failing the whole row.
        float shopCredit = Float.parseFloat(mData.get(position).getShop_credit());
        holder.itemYmOrgRatingBar.setStarRating(shopCredit);
        holder.itemYmOrgTvRate.setText(mData.get(position).getShop_credit());

        holder.itemYmOrgTvCommentCount.setText(mData.get(position).getShop_comment() + "人评论");

        holder.itemYmOrgTvAddress.setText(mData.get(position).getShop_address());

        // 判断商品列表
        if (mData.get(position).getGoods_list().size() == 0) {
            holder.itemYmOrgRl3.setVisibility(View.GONE);
            holder.itemYmOrgRl4.setVisibility(View.GONE);
            holder.itemYmOrgTvSeeAll.setVisibility(View.GONE);
        } else if (mData.get(position).getGoods_list().size() == 1) {
            holder.itemYmOrgRl3.setVisibility(View.VISIBLE);
            holder.itemYmOrgTvName2.setText(mData.get(position).getGoods_list().get(0).getSub_name());
            holder.itemYmOrgTvPrice2.setText("¥" + mData.get(position).getGoods_list().get(0).getPrice());
            // Only the exact string "0" hides the peach badge; "3", for example, shows it with the
            // text 3.
            if (!"0".equals(mData.get(position).getGoods_list().get(0).getPeach_num())){
                holder.llTaoZi1.setVisibility(View.VISIBLE);
                holder.shopTaozinumber1.setText(mData.get(position).getGoods_list().get(0).getPeach_num());
            }else {
                holder.llTaoZi1.setVisibility(View.GONE);
            }
            // 商品详情
            holder.itemYmOrgRl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YmServiceDetailActivity.class);
                    // position is final and captured by the listener, which reads the list again
                    // on the tap; the listener is replaced on every bind, so a recycled row opens
                    // the goods of its current entry.
                    intent.putExtra("goods_id", mData.get(position).getGoods_list().get(0).getGoods_id());
                    mContext.startActivity(intent);
                }
            });
            holder.itemYmOrgRl4.setVisibility(View.GONE);
            holder.itemYmOrgTvSeeAll.setVisibility(View.GONE);
        } else if (mData.get(position).getGoods_list().size() >= 2) {
            // 展示第一个商品
            holder.itemYmOrgRl3.setVisibility(View.VISIBLE);
            holder.itemYmOrgTvName2.setText(mData.get(position).getGoods_list().get(0).getSub_name());
            holder.itemYmOrgTvPrice2.setText("¥" + mData.get(position).getGoods_list().get(0).getPrice());
            if (!"0".equals(mData.get(position).getGoods_list().get(0).getPeach_num())){
                holder.llTaoZi1.setVisibility(View.VISIBLE);
                holder.shopTaozinumber1.setText(mData.get(position).getGoods_list().get(0).getPeach_num());
            }else {
                holder.llTaoZi1.setVisibility(View.GONE);
            }

            // 商品详情
            holder.itemYmOrgRl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YmServiceDetailActivity.class);
                    intent.putExtra("goods_id", mData.get(position).getGoods_list().get(0).getGoods_id());
                    mContext.startActivity(intent);
                }
            });
            // 展示第二个商品
            holder.itemYmOrgRl4.setVisibility(View.VISIBLE);
            holder.itemYmOrgTvName3.setText(mData.get(position).getGoods_list().get(1).getSub_name());
            holder.itemYmOrgTvPrice3.setText("¥" + mData.get(position).getGoods_list().get(1).getPrice());
            if (!"0".equals(mData.get(position).getGoods_list().get(1).getPeach_num())){
                holder.llTaoZi2.setVisibility(View.VISIBLE);
                holder.shopTaozinumber2.setText(mData.get(position).getGoods_list().get(1).getPeach_num());
            }else {
                holder.llTaoZi2.setVisibility(View.GONE);
            }
            // 商品详情
            holder.itemYmOrgRl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YmServiceDetailActivity.class);
                    intent.putExtra("goods_id", mData.get(position).getGoods_list().get(1).getGoods_id());
                    mContext.startActivity(intent);
                }
            });
            // 判断商品数量
            if (Integer.parseInt(mData.get(position).getGoods_count()) > 2) {
                holder.itemYmOrgTvSeeAll.setVisibility(View.VISIBLE);
                holder.itemYmOrgTvSeeAll.setText("查看全部" + mData.get(position).getGoods_count() + "个商品");
            } else {
                holder.itemYmOrgTvSeeAll.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Holds the row's views, bound by Butter Knife from the row passed to the constructor; one
     * instance lives in each inflated row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.shop_taozinumber1)
        TextView shopTaozinumber1;
        @BindView(R.id.shop_taozinumber2)
        TextView shopTaozinumber2;
        @BindView(R.id.item_ym_org_iv_logo)
        ImageView itemYmOrgIvLogo;
        @BindView(R.id.item_ym_org_tv_name)
        TextView itemYmOrgTvName;
        @BindView(R.id.item_ym_org_rating_bar)
        StarBarView itemYmOrgRatingBar;
        @BindView(R.id.item_ym_org_tv_rate)
        TextView itemYmOrgTvRate;
        @BindView(R.id.item_ym_org_tv_comment_count)
        TextView itemYmOrgTvCommentCount;
        @BindView(R.id.item_ym_org_tv_address)
        TextView itemYmOrgTvAddress;
        @BindView(R.id.item_ym_org_rl)
        RelativeLayout itemYmOrgRl;
        @BindView(R.id.item_ym_org_tv_name2)
        TextView itemYmOrgTvName2;
        @BindView(R.id.item_ym_org_tv_price2)
        TextView itemYmOrgTvPrice2;
        @BindView(R.id.item_ym_org_rl3)
        RelativeLayout itemYmOrgRl3;
        @BindView(R.id.item_ym_org_tv_name3)
        TextView itemYmOrgTvName3;
        @BindView(R.id.item_ym_org_tv_price3)
        TextView itemYmOrgTvPrice3;
        @BindView(R.id.item_ym_org_rl4)
        RelativeLayout itemYmOrgRl4;
        @BindView(R.id.item_ym_org_tv_see_all)
        TextView itemYmOrgTvSeeAll;
        @BindView(R.id.ll_taozi1)
        LinearLayout llTaoZi1;
        @BindView(R.id.ll_taozi2)
        LinearLayout llTaoZi2;

        /**
         * Binding throws if any annotated id is missing from the inflated row, so every id above
         * must exist in item_lv_ym_org.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
