package com.ixrelin.taotaoshop.partner.tree;

import java.util.List;

/**
 * One team member of partner.MyTeam; children are the members below them (null for a leaf).
 */
public class TreeNodeBean {
    private String uid;
    private String partner_id2;
    private String user_name;
    private String user_tel;
    private String user_headimg;
    private List<TreeNodeBean> children;

    public String getUid() {
        return uid;
    }

    public String getPartner_id2() {
        return partner_id2;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getUser_headimg() {
        return user_headimg;
    }

    public List<TreeNodeBean> getChildren() {
        return children;
    }
}
