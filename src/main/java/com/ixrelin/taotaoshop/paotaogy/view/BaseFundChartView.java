/*
 * Draws a line chart with axes, y labels from dateY, x labels from dateX and one path per float
 * array in data. Each setter swaps in its array and calls invalidate, so the next onDraw lays the
 * chart out again at the current size. The last dateY value sets the top of the scale, and point i
 * of every series is drawn above x label i.
 */
package com.ixrelin.taotaoshop.paotaogy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseFundChartView extends View {
    /**
     * Series colours cycle through these three, so a fourth series reuses the first colour.
     */
    private static final int[] LINE_COLORS = {Color.parseColor("#FF8C00"), Color.parseColor("#2E8B57"), Color.BLUE};
    private String[] dateX = new String[0];
    private float[] dateY = new float[0];
    private List<float[]> data = new ArrayList<>();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseFundChartView(Context context) {
        this(context, null);
    }

    public BaseFundChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setDateX(String[] dateX) {
        this.dateX = dateX;
        invalidate();
    }

    public void setDateY(float[] dateY) {
        this.dateY = dateY;
        invalidate();
    }

    public void setData(List<float[]> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        // Margins are multiples of the text height; the left margin fits the label of the last
        // dateY value plus one text height.
        float left = textPaint.measureText(dateY.length > 0 ? label(dateY[dateY.length - 1]) : "0") + textHeight;
        float top = textHeight;
        float right = getWidth() - textHeight;
        float bottom = getHeight() - textHeight * 2;
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        float yMax = dateY.length > 0 ? dateY[dateY.length - 1] : 0;
        for (int i = 0; i < dateY.length; i++) {
            // Labels are spread evenly from bottom to top: with 5 labels, top 20 and bottom 400,
            // label 2 sits at 400 - 380*2/4 = 210. Math.max keeps a single label from dividing by
            // zero.
            float y = bottom - (bottom - top) * i / Math.max(1, dateY.length - 1);
            String text = label(dateY[i]);
            canvas.drawText(text, left - textPaint.measureText(text) - textHeight / 2, y + textHeight / 3, textPaint);
        }
        float stepX = (right - left) / Math.max(1, dateX.length - 1);
        for (int i = 0; i < dateX.length; i++) {
            String text = dateX[i] == null ? "" : dateX[i];
            canvas.drawText(text, left + stepX * i - textPaint.measureText(text) / 2, bottom + textHeight * 1.5f, textPaint);
        }
        for (int n = 0; n < data.size(); n++) {
            float[] points = data.get(n);
            Path path = new Path();
            for (int i = 0; i < points.length; i++) {
                float x = left + stepX * i;
                // Values are clamped to yMax and then scaled, so with yMax 100 a value of 50 lands
                // halfway up; a yMax of 0 or less pins the whole series to the bottom axis.
                float y = yMax > 0 ? bottom - (bottom - top) * Math.min(points[i], yMax) / yMax : bottom;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(LINE_COLORS[n % LINE_COLORS.length]);
            canvas.drawPath(path, linePaint);
        }
    }

    private static String label(float value) {
        // Whole values print without decimals, so 20 shows as 20, and others get one decimal, so
        // 2.5 shows as 2.5.
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
