/*
 * Looks up the name TextView and picture ImageView of one YmOrgAll2Adapter row by id, stores them
 * in that row's ViewHolder, and clears them again on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmOrgAll2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private YmOrgAll2Adapter.ViewHolder target;

    public YmOrgAll2Adapter$ViewHolder_ViewBinding(YmOrgAll2Adapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the layout has no view with this id or the view is of another type,
        // and the quoted field name is put in that error message.
        target.itemYmOrgTvName = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_name, "field 'itemYmOrgTvName'", TextView.class);
        target.itemIvImg = Utils.findRequiredViewAsType(source, R.id.item_iv_img, "field 'itemIvImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        YmOrgAll2Adapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemYmOrgTvName = null;
        target.itemIvImg = null;
    }
}
