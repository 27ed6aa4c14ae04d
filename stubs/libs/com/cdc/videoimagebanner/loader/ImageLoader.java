// Stand-in for the maker's com.cdc.videoimagebanner library: ImageLoader makes each image page's ImageView
// and loads an image into it.
package com.cdc.videoimagebanner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
