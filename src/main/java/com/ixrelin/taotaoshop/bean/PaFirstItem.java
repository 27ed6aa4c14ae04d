/*
 * Holds an id, a name and an int image id, each set through a setter. imageId stays 0 until set.
 */
package com.ixrelin.taotaoshop.bean;

public class PaFirstItem {
    private String id;
    private String name;
    private int imageId;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
