/*
 * ImageView that implements Checkable, so state_checked selectors in its drawables follow
 * setChecked, toggle and setImageCheck.
 */
package com.ixrelin.taotaoshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class ImageViewState extends ImageView implements Checkable {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private boolean checked;

    public ImageViewState(Context context) {
        super(context);
    }

    public ImageViewState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageCheck(boolean check) {
        setChecked(check);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Rebuilding the drawable state makes the drawables re-evaluate their checked variant.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested because mergeDrawableStates writes state_checked into the
        // array's spare space.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }
}
