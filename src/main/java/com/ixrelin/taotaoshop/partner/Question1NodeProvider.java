/*
 * Renders view-type-0 rows of a node-based list, showing each NormalQuestion1's title as text;
 * tapping a row asks the adapter to expand or collapse that node.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.NormalQuestion1;

public class Question1NodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_partner_normal_question1;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        NormalQuestion1 entity = (NormalQuestion1) data;
        helper.setText(R.id.tvNormalQuestion, entity.getTitle());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The position passed in is the tapped row's position, so expandOrCollapse acts on exactly
        // that node.
        getAdapter().expandOrCollapse(position);
    }
}
