/*
 * Carries three strings, pr_id, prize_name and member_name, which the single constructor sets
 * together and which can then be read or replaced one at a time through getters and setters.
 */
package com.ixrelin.taotaoshop.bean;

public class LuckMessageMode {


    /**
     * This is the only constructor, so every instance needs all three values up front. A null
     * argument is stored as null.
     */
    public LuckMessageMode(String pr_id, String prize_name, String member_name) {
        this.pr_id = pr_id;
        this.prize_name = prize_name;
        this.member_name = member_name;
    }

    private String pr_id;
    private String prize_name;
    private String member_name;

    public String getPr_id() {
        return pr_id;
    }

    public void setPr_id(String pr_id) {
        this.pr_id = pr_id;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }
}
