/*
 * Runs a listener on the main thread after an initial delay, then every period milliseconds until
 * cancle is called.
 */
package com.ixrelin.taotaoshop.utils;

import android.os.Handler;
import android.os.Looper;

public class TimerUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delay;
    private final Runnable task;

    public TimerUtil(final TaskListener listener, long delay, final long period) {
        this.delay = delay;
        task = new Runnable() {
            @Override
            public void run() {
                // Rescheduling before the callback lets the listener call cancle to stop the
                // cycle, because cancle removes the run that was just posted.
                handler.postDelayed(this, period);
                listener.taskCallBack();
            }
        };
    }

    public void ww() {
        // Removing first stops repeated ww calls from stacking parallel cycles; each call restarts
        // the delay.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }

    public void cancle() {
        handler.removeCallbacks(task);
    }

    public interface TaskListener {
        void taskCallBack();
    }
}
