/*
 * A Glide CircleCrop transformation that can be built from a Context and adds no behaviour of its
 * own.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class GlideCircleTransform extends CircleCrop {
    public GlideCircleTransform(Context context) {
    }
}
