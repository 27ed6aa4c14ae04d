/*
 * Lists the goods entries of a shop detail, each with logo, name, address, buyer count, price and
 * an optional peach_num line. When the flag given at construction is 0, it shows blank rows
 * instead. The list and the flag are fixed at construction, and a null list counts as empty. For a
 * nonzero flag, getView follows the usual reuse pattern with a ViewHolder stored as the row tag.
 * It fills the row from the entry at the given position and loads the logo through Glide with full
 * disk caching and a placeholder.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ServiceShopDetailData;

import java.util.List;

public class YmOrgDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<ServiceShopDetailData.InfoBean.GoodsListBean> mData;
    /**
     * 0 selects blank rows and any other value selects goods rows; it never changes after
     * construction, so every view this adapter hands out belongs to one mode.
     */
    private int flag;

    public YmOrgDetailAdapter(Context context, List<ServiceShopDetailData.InfoBean.GoodsListBean> data, int flag) {
        this.mContext = context;
        this.mData = data;
        this.flag = flag;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // In blank mode convertView is ignored and a fresh view is inflated for each position, so
        // there is still one blank row per list entry.
        if (flag == 0) {
            View view = View.inflate(mContext, R.layout.listitem_empey_textview, null);
            // 设置无对应信息
            TextView txtEmpty = (TextView) view.findViewById(R.id.listitem_empty_tv);
            txtEmpty.setText(" ");
            // The tag is a plain string, not a ViewHolder; because flag is fixed, such a view
            // never reaches the ViewHolder cast below.
            view.setTag("empty");
            // 设置条目显示
            return view;
        }


        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_ym_org_detail, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ServiceShopDetailData.InfoBean.GoodsListBean bean = mData.get(position);

        // Appending an empty string turns a null logo into the text "null"; DiskCacheStrategy.ALL
        // keeps both the source and the resized image in the disk cache.
        Glide.with(mContext)
                .load(bean.getLogo() + "")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwt)
                .into(vh.itemYmOrgDetailIvImg);

        vh.itemYmOrgDetailTvName.setText(bean.getGoods_name());
        vh.itemYmOrgDetailTvAddress.setText(bean.getAddress());
        // The sales value is followed by a literal suffix, so a sales value of 12 shows as
        // "12人购买".
        vh.itemYmOrgDetailTvBuyCount.setText(bean.getSales() + "人购买");
        vh.itemYmOrgDetailTvPrice.setText(bean.getPrice());

        String peach_num = bean.getPeach_num();
        // With the constant first, a null peach_num counts as nonzero, so the row is shown and
        // null text is set; for example "3" shows the row with 3, while "0" hides it.
        if (!"0".equals(peach_num)) {
            vh.llTaoZi4.setVisibility(View.VISIBLE);
            vh.shopitemTaozinumber.setText(bean.getPeach_num());
        } else {
            // Hiding is done explicitly because a reused row may still be visible from an earlier
            // entry; GONE also removes the space it took.
            vh.llTaoZi4.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_ym_org_detail_iv_img)
        ImageView itemYmOrgDetailIvImg;
        @BindView(R.id.item_ym_org_detail_tv_name)
        TextView itemYmOrgDetailTvName;
        @BindView(R.id.item_ym_org_detail_tv_address)
        TextView itemYmOrgDetailTvAddress;
        @BindView(R.id.item_ym_org_detail_tv_buy_count)
        TextView itemYmOrgDetailTvBuyCount;
        @BindView(R.id.item_ym_org_detail_tv_price)
        TextView itemYmOrgDetailTvPrice;
        @BindView(R.id.ll_taozi4)
        LinearLayout llTaoZi4;
        @BindView(R.id.shopitem_taozinumber)
        TextView shopitemTaozinumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
