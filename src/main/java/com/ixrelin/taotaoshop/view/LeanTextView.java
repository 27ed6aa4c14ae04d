/*
 * TextView drawn rotated by a settable number of degrees around its center, redrawn whenever the
 * angle changes. Measurement and layout ignore the rotation.
 */
package com.ixrelin.taotaoshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class LeanTextView extends TextView {
    private int mDegrees;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
