/*
 * Banner image loader that loads each path with Glide and picks the scale type from the tag given
 * at construction.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    private final String tag;

    public GlideImageLoader(String tag) {
        this.tag = tag;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The tag "SplashActivity" stretches images to fill the view exactly; any other tag,
        // including null, center-crops them.
        imageView.setScaleType("SplashActivity".equals(tag) ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
