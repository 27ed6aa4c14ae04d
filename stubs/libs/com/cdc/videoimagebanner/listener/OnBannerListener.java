// Stand-in for the maker's com.cdc.videoimagebanner library: banner click listener, positions from 0.
package com.cdc.videoimagebanner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
