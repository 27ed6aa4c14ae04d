/*
 * LinearLayout that exposes state_checked to its background and other drawable selectors through
 * setItemCheck, without implementing Checkable.
 */
package com.ixrelin.taotaoshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutState extends LinearLayout {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private boolean checked;

    public LinearLayoutState(Context context) {
        super(context);
    }

    public LinearLayoutState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCheck(boolean check) {
        checked = check;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The extra slot leaves room for mergeDrawableStates to append state_checked when checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }
}
