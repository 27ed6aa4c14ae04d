/*
 * Six-digit numeric password field drawn as a row of six bordered boxes, with a dot for each
 * entered digit. Input is capped at six characters, and the cursor and default background are
 * hidden. onDraw does not call the superclass, so the digits themselves never appear.
 */
package com.ixrelin.taotaoshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswordInputView extends EditText {
    private static final int LENGTH = 6;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
        border.setColor(Color.parseColor("#cccccc"));
        dot.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 1-pixel insets keep the 2-pixel stroke inside the view. A 602-wide view gives
        // 100-wide cells, dividers at x 101, 201 and onward, and dot centers at 51, 151 and
        // onward.
        float cell = (getWidth() - 2f) / LENGTH;
        float h = getHeight() - 2f;
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, border);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(1 + cell * i, 1, 1 + cell * i, h, border);
        }
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(1 + cell * i + cell / 2, getHeight() / 2f, Math.min(cell, h) / 8, dot);
        }
    }
}
