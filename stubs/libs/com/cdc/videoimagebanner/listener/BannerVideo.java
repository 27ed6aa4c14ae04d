// Stand-in for the maker's com.cdc.videoimagebanner library: BannerVideo is handed the banner's video view when
// the first entry is a video, the play position when the video page is left (state 0) or shown again
// (state 1), and the video page's thumbnail to fill.
package com.cdc.videoimagebanner.listener;

import android.widget.ImageView;

import com.cdc.videoimagebanner.view.CustomUiVideo;

public interface BannerVideo {
    void bannerVideo(CustomUiVideo videoView);

    void bannerVideoDuration(CustomUiVideo videoView, int position, int state);

    void displayImageView(boolean hasVideo, ImageView imageView);
}
