package com.ixrelin.taotaoshop.partner.tree;

/**
 * A team member as handed to the tree adapter: its parent is the member whose uid equals partner_id2.
 */
public class TreeNode {
    @TreeListViewAdapter.NodeId
    private String uid;
    @TreeListViewAdapter.NodePid
    private String partner_id2;
    @TreeListViewAdapter.NodeLabel
    private String user_name;
    private String user_tel;
    private String user_headimg;

    public TreeNode(String uid, String partner_id2, String user_name, String user_tel, String user_headimg) {
        this.uid = uid;
        this.partner_id2 = partner_id2;
        this.user_name = user_name;
        this.user_tel = user_tel;
        this.user_headimg = user_headimg;
    }

    public String getName() {
        return user_name;
    }
}
