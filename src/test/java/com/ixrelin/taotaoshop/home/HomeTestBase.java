package com.ixrelin.taotaoshop.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixrelin.taotaoshop.AppTest;

abstract class HomeTestBase extends AppTest {
    /** Clicks, then lets the main looper turn so that ButterKnife takes the next click too. */
    static boolean click(View v) {
        boolean handled = v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }
}
