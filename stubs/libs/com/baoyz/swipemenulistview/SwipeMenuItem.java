// Stand-in for baoyz's SwipeMenuListView library: SwipeMenuItem, one titled button of a row's swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    String title;
    int titleSize;
    int titleColor;
    Drawable background;
    int width;

    /**
     * The context is ignored in this stub, while the library's item keeps it for its resource-id
     * setters.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
