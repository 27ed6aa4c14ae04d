// Stand-in for the com.taobao.library marquee: HorizontalMarqueeView scrolls one line of text from its right
// edge out past its left edge, over and over, each pass taking the set number of seconds.
package com.taobao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

public class HorizontalMarqueeView extends FrameLayout {
    private final TextView textView;
    private int animDuration = 10;

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine();
        addView(textView);
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height));
    }

    public void setMarqueeTv(String text) {
        textView.setText(text);
    }

    public void setAnimDuration(int seconds) {
        animDuration = seconds;
    }

    public void startAndTextAnim() {
        post(() -> {
            TranslateAnimation anim = new TranslateAnimation(getWidth(), -textView.getWidth(), 0, 0);
            anim.setDuration(animDuration * 1000L);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            textView.startAnimation(anim);
        });
    }
}
