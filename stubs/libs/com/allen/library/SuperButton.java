// Stand-in for SuperButton (com.allen.library): a button whose shape background is filled with the solid
// colour given to setShapeSolidColor once setUseShape() applies it; a shape set from XML keeps its corners.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    private int solidColor;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setUseShape() {
        Drawable background = getBackground();
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        shape.setColor(solidColor);
        setBackground(shape);
        return this;
    }
}
