/*
 * Reads and writes string values in the private preferences file named Constant.SPREF_NAME.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import android.content.Context;

public class SPrefUtil {

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(Constant.SPREF_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        context.getSharedPreferences(Constant.SPREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
