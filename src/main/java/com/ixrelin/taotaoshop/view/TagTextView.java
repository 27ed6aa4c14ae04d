/*
 * Adds the platform checked state to a TextView's drawable state, so state-list backgrounds or
 * colors keyed on state_checked follow setCheck. refreshDrawableState makes the view rebuild its
 * state through onCreateDrawableState.
 */
package com.ixrelin.taotaoshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TagTextView extends TextView {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private boolean check;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One slot more is asked for because mergeDrawableStates writes the checked state into the
        // array's free space.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return check ? mergeDrawableStates(state, CHECKED) : state;
    }
}
