// Stand-in for youth banner 1.4.x: the click listener whose positions count from 0.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
