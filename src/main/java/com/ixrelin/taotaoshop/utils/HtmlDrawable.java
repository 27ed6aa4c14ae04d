/*
 * Bitmap drawable whose image is assigned later through the public bitmap field; until then draw
 * paints nothing, and afterwards it paints the bitmap at the top-left corner.
 */
package com.ixrelin.taotaoshop.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class HtmlDrawable extends BitmapDrawable {
    public Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
