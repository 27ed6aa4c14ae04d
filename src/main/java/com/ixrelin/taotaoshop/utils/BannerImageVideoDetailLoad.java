/*
 * Loads banner images with Glide for the detail view, scaled with FIT_CENTER so the whole image
 * shows without cropping and empty margins fill the rest.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cdc.videoimagebanner.loader.ImageLoader;

public class BannerImageVideoDetailLoad extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(path).into(imageView);
    }
}
