/*
 * Glide helpers that load a URL into an ImageView and show the placeholder resource both while
 * loading and when loading fails.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void GlideForUrl(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Works like GlideForUrl but crops the result to a circle.
     */
    public static void GlideToCircle(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }
}
