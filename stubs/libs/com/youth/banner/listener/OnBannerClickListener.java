// Stand-in for youth banner 1.4.x: the older click listener, whose positions count from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
