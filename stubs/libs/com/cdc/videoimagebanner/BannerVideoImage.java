// Stand-in for the maker's com.cdc.videoimagebanner library: BannerVideoImage, the full-screen form of Banner.
package com.cdc.videoimagebanner;

import android.content.Context;
import android.util.AttributeSet;

public class BannerVideoImage extends Banner {
    public BannerVideoImage(Context context) {
        super(context);
    }

    public BannerVideoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
