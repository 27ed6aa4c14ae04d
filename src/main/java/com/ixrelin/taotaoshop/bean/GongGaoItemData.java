/*
 * Stores an id, name and time string through setters that keep each argument unchanged, null
 * included.
 */
package com.ixrelin.taotaoshop.bean;

public class GongGaoItemData {
    private String id;
    private String name;
    private String time;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
