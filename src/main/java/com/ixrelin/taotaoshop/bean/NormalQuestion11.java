/*
 * Makes a leaf node for a BaseNode-based tree list, holding only a name string fixed at
 * construction.
 */
package com.ixrelin.taotaoshop.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class NormalQuestion11 extends BaseNode {
    private String name;

    public NormalQuestion11(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
