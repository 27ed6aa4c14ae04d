/*
 * Builds a tree from a flat list of items by reading annotated fields through reflection, links
 * each item to the item whose key equals its parent key, and flattens the result depth-first into
 * mAllNodes. mVisibleNodes holds, in the same order, only the nodes whose ancestors are all
 * expanded, and it backs every ListView position. Row taps toggle expansion and rebuild
 * mVisibleNodes; check-box taps change a whole subtree and report every checked node. Subclasses
 * supply each row's view through getConvertView.
 */
package com.ixrelin.taotaoshop.partner.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixrelin.taotaoshop.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the data items as a tree in a ListView. Each item's key, parent key and label are the fields
 * marked NodeId, NodePid and NodeLabel; an item whose parent key matches no item's key is a root.
 * A node's id is the item's 1-based position in the data list.
 * Nodes above defaultExpandLevel start expanded; tapping a node with children expands or collapses
 * it, and its check box checks or unchecks it with everything below it.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    /**
     * Runtime retention is required because the constructor finds these marks by reflection while
     * the app runs.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface NodeId {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface NodePid {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface NodeLabel {
    }

    public interface OnTreeNodeClickListener {
        void onClick(TreeNodeWrap node, int position);

        void onCheckChange(TreeNodeWrap node, int position, List<TreeNodeWrap> checkedNodes);
    }

    protected LayoutInflater mInflater;
    /**
     * Every node in depth-first order, each parent directly before its subtree; visibility is
     * recomputed from this list.
     */
    private List<TreeNodeWrap> mAllNodes = new ArrayList<>();
    /**
     * The visible rows in display order; ListView positions index into this list.
     */
    private List<TreeNodeWrap> mVisibleNodes = new ArrayList<>();
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel, boolean isAddChieck)
            throws IllegalArgumentException, IllegalAccessException {
        mInflater = LayoutInflater.from(context);
        List<TreeNodeWrap> nodes = new ArrayList<>();
        Map<String, TreeNodeWrap> byKey = new HashMap<>();
        // Only fields declared on the item's own class are scanned, and values become strings
        // through toString(), with null staying null.
        for (T data : datas) {
            TreeNodeWrap node = new TreeNodeWrap();
            String key = null;
            for (Field field : data.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(data);
                String text = value == null ? null : value.toString();
                if (field.isAnnotationPresent(NodeId.class)) {
                    key = text;
                } else if (field.isAnnotationPresent(NodePid.class)) {
                    node.pid = text;
                } else if (field.isAnnotationPresent(NodeLabel.class)) {
                    node.name = text;
                }
            }
            node.hideChecked = !isAddChieck;
            nodes.add(node);
            // The id is set after the add, so it follows data order: the first item gets "1", the
            // second "2".
            node.id = String.valueOf(nodes.size());
            // If two items share a key, the later one replaces the earlier one in the map and
            // receives every child that names that key.
            byKey.put(key, node);
        }
        for (TreeNodeWrap node : nodes) {
            TreeNodeWrap parent = byKey.get(node.pid);
            // An item that names itself as its parent stays a root.
            if (parent != null && parent != node) {
                node.parent = parent;
                parent.children.add(node);
            }
        }
        // Items whose parents form a loop all have a parent, so none of them is a root and none is
        // added to mAllNodes.
        for (TreeNodeWrap node : nodes) {
            if (node.parent == null) {
                addNode(node, 0, defaultExpandLevel);
            }
        }
        refreshVisibleNodes();

        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TreeNodeWrap node = mVisibleNodes.get(position);
                // Tapping a leaf changes nothing in the tree, but the listener below is still told
                // of every tap.
                if (!node.children.isEmpty()) {
                    node.expanded = !node.expanded;
                    refreshVisibleNodes();
                    notifyDataSetChanged();
                }
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, position);
                }
            }
        });
    }

    private void addNode(TreeNodeWrap node, int level, int defaultExpandLevel) {
        node.level = level;
        // With defaultExpandLevel 1, roots (level 0) start expanded, so their children show but
        // stay collapsed; with 0, only the roots show.
        node.expanded = level < defaultExpandLevel;
        mAllNodes.add(node);
        for (TreeNodeWrap child : node.children) {
            addNode(child, level + 1, defaultExpandLevel);
        }
    }

    private void refreshVisibleNodes() {
        mVisibleNodes.clear();
        for (TreeNodeWrap node : mAllNodes) {
            if (node.isVisible()) {
                mVisibleNodes.add(node);
            }
        }
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TreeNodeWrap node = mVisibleNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Indents 30 px per level, so a level-2 node starts 60 px from the left.
        convertView.setPadding(node.level * 30, 3, 3, 3);
        View check = convertView.findViewById(R.id.id_treeNode_check);
        if (check != null) {
            // A focusable check box would take the row's clicks away from the ListView.
            check.setFocusable(false);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setChecked cascades to every descendant, including hidden ones, and the
                    // checked list is gathered from mAllNodes, so it includes collapsed nodes too.
                    node.setChecked(!node.checked);
                    notifyDataSetChanged();
                    if (onTreeNodeClickListener != null) {
                        List<TreeNodeWrap> checkedNodes = new ArrayList<>();
                        for (TreeNodeWrap n : mAllNodes) {
                            if (n.checked) {
                                checkedNodes.add(n);
                            }
                        }
                        onTreeNodeClickListener.onCheckChange(node, position, checkedNodes);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * The returned row should contain R.id.id_treeNode_check for checking to work; without it,
     * rows only expand and collapse.
     */
    public abstract View getConvertView(TreeNodeWrap node, int position, View convertView, ViewGroup parent);
}
