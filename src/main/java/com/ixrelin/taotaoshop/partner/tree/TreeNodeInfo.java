package com.ixrelin.taotaoshop.partner.tree;

import java.util.List;

/**
 * The info part of partner.MyTeam: team totals and the nested member list.
 */
public class TreeNodeInfo {
    private String first_num;
    private String total_team_money;
    private String week_team_money;
    private List<TreeNodeBean> list;

    public String getFirst_num() {
        return first_num;
    }

    public String getTotal_team_money() {
        return total_team_money;
    }

    public String getWeek_team_money() {
        return week_team_money;
    }

    public List<TreeNodeBean> getList() {
        return list;
    }
}
