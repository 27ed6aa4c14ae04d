/*
 * Loads banner images with Glide, scaled with CENTER_CROP, so each image fills its view and the
 * overflowing edges are cut off.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cdc.videoimagebanner.loader.ImageLoader;

public class BannerImageVideoLoad extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
