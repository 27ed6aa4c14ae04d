package com.ixrelin.taotaoshop.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixrelin.taotaoshop.AppTest;

import org.junit.Before;

/** ButterKnife ignores clicks until a message it posts runs; a test that ends before it runs leaves clicks off for the next. */
abstract class HomeTestBase extends AppTest {
    @Before
    public void clicksOn() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
