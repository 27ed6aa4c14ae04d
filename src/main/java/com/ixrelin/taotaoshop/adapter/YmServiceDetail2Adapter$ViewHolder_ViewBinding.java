/*
 * Binds the single picture ImageView of a YmServiceDetail2Adapter grid cell to its ViewHolder and
 * clears it on unbind.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class YmServiceDetail2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private YmServiceDetail2Adapter.ViewHolder target;

    public YmServiceDetail2Adapter$ViewHolder_ViewBinding(YmServiceDetail2Adapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not an ImageView, naming
        // the field in the message.
        target.itemGvGoodsDetailCommentIvPic = Utils.findRequiredViewAsType(source, R.id.item_gv_goods_detail_comment_iv_pic, "field 'itemGvGoodsDetailCommentIvPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        YmServiceDetail2Adapter.ViewHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemGvGoodsDetailCommentIvPic = null;
    }
}
