/*
 * Holds two shared static float coordinates, each starting at -1.
 */
package com.ixrelin.taotaoshop.partner;

public class MyResouce {
    public static float STATIC_VIEW_LAST_X = -1;
    public static float STATIC_VIEW_LAST_Y = -1;
}
