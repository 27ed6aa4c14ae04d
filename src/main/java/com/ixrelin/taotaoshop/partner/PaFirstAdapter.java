/*
 * Adapter for the partner home navigation grid. BaseQuickAdapter inflates the given layout per
 * cell and calls convert with each Nav item. convert sets the cell background, the item's name and
 * its picture, which Glide loads from item.getPicture().
 */
package com.ixrelin.taotaoshop.partner;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.PartnerData;
import com.ixrelin.taotaoshop.utils.DrawableBuilder;

import java.util.List;

/**
 * 首页第一个fragment的adapter
 */
public class PaFirstAdapter extends BaseQuickAdapter<PartnerData.InfoBean.Nav, BaseViewHolder> {

    public PaFirstAdapter(int layoutResId, @Nullable List<PartnerData.InfoBean.Nav> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerData.InfoBean.Nav item) {

        LinearLayout linLayout = helper.getView(R.id.linItemGvPartner);
        // Built anew on every bind, with fill white and alpha 0.0f; it replaces whatever
        // background the recycled cell layout had.
        Drawable bg = new DrawableBuilder(linLayout.getContext())
                .fill("#ffffff")
                .alpha(0.0f)
                .build();
        linLayout.setBackground(bg);

        ImageView imageView = helper.getView(R.id.item_partner_iv);
        TextView tvName = helper.getView(R.id.item_partner_tv);
        tvName.setText(item.getName());
        // Binding Glide to the ImageView ties the load to that view, so a recycled cell's older
        // request is replaced by this one.
        Glide.with(imageView)
                .load(item.getPicture())
                .into(imageView);
    }
}
