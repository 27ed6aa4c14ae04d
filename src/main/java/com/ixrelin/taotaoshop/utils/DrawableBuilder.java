/*
 * Builds one GradientDrawable through chained calls, each changing the same drawable and returning
 * the builder; build() hands back that instance, so later calls still change it.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableBuilder {
    private final GradientDrawable drawable = new GradientDrawable();

    public DrawableBuilder(Context context) {
    }

    public DrawableBuilder corner(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public DrawableBuilder fill(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for one it does not recognize.
        drawable.setColor(Color.parseColor(color));
        return this;
    }

    public DrawableBuilder line(int width, String color) {
        drawable.setStroke(width, Color.parseColor(color));
        return this;
    }

    public DrawableBuilder alpha(float alpha) {
        // Maps the range 0 to 1 onto 0 to 255 by truncation, so 0.5 gives 127.
        drawable.setAlpha((int) (alpha * 255));
        return this;
    }

    public Drawable build() {
        return drawable;
    }
}
