/*
 * Binds the round icon ImageView and the label TextView of a YmOrgClassifyAdapter cell to its
 * ViewHolder by id, and releases both references on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmOrgClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private YmOrgClassifyAdapter.ViewHolder target;

    public YmOrgClassifyAdapter$ViewHolder_ViewBinding(YmOrgClassifyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the found view has another type, naming
        // the field in the message.
        target.itemYmOrgClassifyIv = Utils.findRequiredViewAsType(source, R.id.item_ym_org_classify_iv, "field 'itemYmOrgClassifyIv'", ImageView.class);
        target.itemYmOrgClassifyTv = Utils.findRequiredViewAsType(source, R.id.item_ym_org_classify_tv, "field 'itemYmOrgClassifyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        YmOrgClassifyAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes any repeated unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemYmOrgClassifyIv = null;
        target.itemYmOrgClassifyTv = null;
    }
}
