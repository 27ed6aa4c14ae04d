/*
 * Holds a plain list of strings directly on the outer class, without a nested InfoBean.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class PartnerDynamicData {
    private List<String> info;

    public List<String> getInfo() {
        return info;
    }
}
