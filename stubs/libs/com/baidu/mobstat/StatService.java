// Stand-in for Baidu mobile statistics (mobstat): no statistics server here, so page starts, enters and
// leaves go to the log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    public static void start(Context context) {
        Log.d(TAG, "start " + context.getClass().getName());
    }

    public static void onResume(Context context) {
        Log.d(TAG, "enter " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "leave " + context.getClass().getName());
    }
}
