/*
 * Resolves a color resource id to its ARGB value through ContextCompat for the given context.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtil {
    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
