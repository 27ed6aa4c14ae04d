/*
 * Scrolls the list by itself: start() posts a task that moves the content 2 px right and 2 px down
 * and reposts itself every 16 ms, about one frame, until stop() clears the flag and removes the
 * task.
 */
package com.ixrelin.taotaoshop.partner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that keeps scrolling itself by a few pixels per frame between start() and stop().
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first drops any queued task, so a second start() never runs two scrolling loops
        // at once.
        stop();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }
}
