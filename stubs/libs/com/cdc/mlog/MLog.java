// Stand-in for the maker's com.cdc.mlog library: MLog writes its messages to android.util.Log.
package com.cdc.mlog;

import android.util.Log;

public class MLog {
    private static final String TAG = "MLog";

    public static void e(String tag, Object... msg) {
        if (msg.length == 0) {
            Log.e(TAG, tag);
        } else {
            Log.e(tag, join(msg));
        }
    }

    public static void d(String tag, Object... msg) {
        if (msg.length == 0) {
            Log.d(TAG, tag);
        } else {
            Log.d(tag, join(msg));
        }
    }

    private static String join(Object[] msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
