package com.ixrelin.taotaoshop.partner.tree;

import com.ixrelin.taotaoshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the tree: the id, parent id and label read from a data item, plus its place and state in
 * the tree.
 */
public class TreeNodeWrap {
    String id;
    String pid;
    String name;
    int level;
    boolean expanded;
    boolean checked;
    boolean hideChecked;
    TreeNodeWrap parent;
    List<TreeNodeWrap> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * -1 for a leaf; otherwise the open or closed arrow.
     */
    public int getIcon() {
        if (children.isEmpty()) {
            return -1;
        }
        return expanded ? R.mipmap.arrowo : R.mipmap.arrowg;
    }

    public boolean isHideChecked() {
        return hideChecked;
    }

    public boolean isChecked() {
        return checked;
    }

    boolean isVisible() {
        return parent == null || parent.expanded && parent.isVisible();
    }

    void setChecked(boolean checked) {
        this.checked = checked;
        for (TreeNodeWrap child : children) {
            child.setChecked(checked);
        }
    }
}
