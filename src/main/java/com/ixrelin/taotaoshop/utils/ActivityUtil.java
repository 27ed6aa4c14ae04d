/*
 * Keeps a static list of open activities so that exitAll() can finish them all at once.
 */
package com.ixrelin.taotaoshop.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        // Activities already finishing or destroyed are dropped before each add, so the list does
        // not keep growing with dead screens.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity existing = iterator.next();
            if (existing.isFinishing() || existing.isDestroyed()) {
                iterator.remove();
            }
        }
        activities.add(activity);
    }

    public static void exitAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
