/*
 * Builds a titled tree node for the expandable-node adapter library, with its child nodes held
 * beneath it.
 */
package com.ixrelin.taotaoshop.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class NormalQuestion1 extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String title;

    public NormalQuestion1(List<BaseNode> childNode, String title) {
        // The node starts collapsed, so its children stay hidden until it is expanded.
        setExpanded(false);
        this.childNode = childNode;
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    /**
     * Returns the same list passed to the constructor, not a copy.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }


}
