/*
 * Shrinks an activity's content view to the visible window area while a soft keyboard covers part
 * of the screen. assistActivity attaches a global layout listener to the first child of the
 * content frame. The listener holds this instance and recomputes the child's height on each layout
 * pass.
 */
package com.ixrelin.taotaoshop.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftHideKeyBoardUtil {
    private final View child;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        // Work is skipped unless the visible bottom has moved. The first pass always runs because
        // the previous value starts at 0.
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        int total = child.getRootView().getHeight();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // The keyboard counts as shown when more than a quarter of the root is hidden. With root
        // 2000 and bottom 1200, 800 > 500, so the height becomes 1200. With bottom 1900 the height
        // returns to MATCH_PARENT.
        params.height = total - usableHeight > total / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
