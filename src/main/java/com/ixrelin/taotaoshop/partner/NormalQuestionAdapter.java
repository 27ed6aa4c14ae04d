/*
 * Lays out an expandable question list: each NormalQuestion1 row gets item type 0 and every other
 * node gets type 1, and the adapter draws each row with the registered provider whose item type
 * matches.
 */
package com.ixrelin.taotaoshop.partner;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ixrelin.taotaoshop.bean.NormalQuestion1;

import java.util.List;

/**
 * Questions (NormalQuestion1) expand into their answers (NormalQuestion11).
 */
public class NormalQuestionAdapter extends BaseNodeAdapter {

    public NormalQuestionAdapter() {
        addNodeProvider(new Question1NodeProvider());
        addNodeProvider(new Question11NodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        return data.get(position) instanceof NormalQuestion1 ? 0 : 1;
    }
}
