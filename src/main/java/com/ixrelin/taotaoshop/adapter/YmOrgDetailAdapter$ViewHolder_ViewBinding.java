/*
 * Connects the seven views of a YmOrgDetailAdapter goods row (image, name, address, buyer count,
 * price, the shopitemTaozinumber text and the llTaoZi4 layout) to the matching ViewHolder fields
 * by id, and nulls them all on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmOrgDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private YmOrgDetailAdapter.ViewHolder target;

    public YmOrgDetailAdapter$ViewHolder_ViewBinding(YmOrgDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemYmOrgDetailIvImg = Utils.findRequiredViewAsType(source, R.id.item_ym_org_detail_iv_img, "field 'itemYmOrgDetailIvImg'", ImageView.class);
        target.itemYmOrgDetailTvName = Utils.findRequiredViewAsType(source, R.id.item_ym_org_detail_tv_name, "field 'itemYmOrgDetailTvName'", TextView.class);
        target.itemYmOrgDetailTvAddress = Utils.findRequiredViewAsType(source, R.id.item_ym_org_detail_tv_address, "field 'itemYmOrgDetailTvAddress'", TextView.class);
        target.itemYmOrgDetailTvBuyCount = Utils.findRequiredViewAsType(source, R.id.item_ym_org_detail_tv_buy_count, "field 'itemYmOrgDetailTvBuyCount'", TextView.class);
        target.itemYmOrgDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.item_ym_org_detail_tv_price, "field 'itemYmOrgDetailTvPrice'", TextView.class);
        // The adapter toggles llTaoZi4's visibility per entry and writes into shopitemTaozinumber
        // only in the branch that makes it visible.
        target.shopitemTaozinumber = Utils.findRequiredViewAsType(source, R.id.shopitem_taozinumber, "field 'shopitemTaozinumber'", TextView.class);
        target.llTaoZi4 = Utils.findRequiredViewAsType(source, R.id.ll_taozi4, "field 'llTaoZi4'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YmOrgDetailAdapter.ViewHolder target = this.target;
        // Once target is cleared, a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is reset so the holder no longer references any of the row's views.
        target.itemYmOrgDetailIvImg = null;
        target.itemYmOrgDetailTvName = null;
        target.itemYmOrgDetailTvAddress = null;
        target.itemYmOrgDetailTvBuyCount = null;
        target.itemYmOrgDetailTvPrice = null;
        target.shopitemTaozinumber = null;
        target.llTaoZi4 = null;
    }
}
