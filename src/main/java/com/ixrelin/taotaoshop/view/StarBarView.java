/*
 * Draws five stars in a row: each is filled gray, then redrawn gold inside a clip covering the
 * part of the rating that falls on that star, and a tap sets a whole-star rating unless the view
 * is an indicator. onDraw and onTouchEvent compute the same square cell size, the smaller of the
 * height and a fifth of the width, so a tap maps to the star under it. buildStar rewrites the
 * single shared Path before each star is drawn.
 */
package com.ixrelin.taotaoshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StarBarView extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starRating;
    private boolean isIndicator;

    public StarBarView(Context context) {
        super(context);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getStarRating() {
        return starRating;
    }

    public void setStarRating(float rating) {
        // Clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        starRating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height wins, otherwise 16dp (32px at density 2); the width asks for five such
        // cells within the width spec.
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(h * COUNT, widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        for (int i = 0; i < COUNT; i++) {
            buildStar(size * i + size / 2, getHeight() / 2f, size * 0.45f);
            paint.setColor(Color.parseColor("#dddddd"));
            canvas.drawPath(star, paint);
            // The share of star i that the rating covers: a rating of 3.5 gives stars 0 to 2 a
            // full 1, star 3 a half clipped to its left side, and star 4 nothing.
            float fill = Math.max(0, Math.min(1, starRating - i));
            if (fill > 0) {
                // save and restore keep this clip off the stars drawn after it.
                canvas.save();
                canvas.clipRect(size * i, 0, size * (i + fill), getHeight());
                paint.setColor(Color.parseColor("#ffb400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        // Ten points alternate outer radius r and inner radius 0.4r, 36 degrees apart, starting at
        // -90 degrees so the first tip points straight up on screen.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) {
            return super.onTouchEvent(event);
        }
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        // Rounds up to whole stars: with 32px cells, x=70 gives 2.19 and so a rating of 3.
        setStarRating((float) Math.ceil(event.getX() / size));
        return true;
    }
}
