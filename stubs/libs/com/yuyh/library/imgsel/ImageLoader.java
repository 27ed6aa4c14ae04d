// Stand-in for yuyh's ImageSelector (com.yuyh.library.imgsel): ImageLoader shows a picture file in an ImageView.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
