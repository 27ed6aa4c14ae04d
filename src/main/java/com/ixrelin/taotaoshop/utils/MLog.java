/*
 * Logs any number of values at error level, joined by single spaces.
 */
package com.ixrelin.taotaoshop.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class MLog {
    public static void e(String tag, Object... msg) {
        Log.e(tag, TextUtils.join(" ", Arrays.asList(msg)));
    }
}
