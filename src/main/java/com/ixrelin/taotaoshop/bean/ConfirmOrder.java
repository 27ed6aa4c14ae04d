/*
 * Wraps a nested InfoBean that declares no fields and no methods.
 */
package com.ixrelin.taotaoshop.bean;

public class ConfirmOrder {
    public static class InfoBean {
    }
}
