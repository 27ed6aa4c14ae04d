// Stand-in for the maker's com.cdc.videoimagebanner library: CustomUiVideo, the banner's video player with a
// thumbnail, a start button and a volume button over it.
package com.cdc.videoimagebanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomUiVideo extends StandardGSYVideoPlayer {
    public interface RootClick {
        void onRootClickListener();
    }

    public interface ThumbImageClick {
        void onThumbImageClickListener();
    }

    private final RelativeLayout thumbRel;
    private final ImageView thumbImage;
    private final ImageView imageViewStart;
    private final ImageView imageViewVolume;
    private boolean mute;
    private RootClick rootClick;
    private ThumbImageClick thumbImageClick;

    public CustomUiVideo(Context context) {
        this(context, null);
    }

    public CustomUiVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRel = new RelativeLayout(context);
        thumbImage = new ImageView(context);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbRel.addView(thumbImage, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(thumbRel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageViewStart = new ImageView(context);
        addView(imageViewStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageViewVolume = new ImageView(context);
        imageViewVolume.setVisibility(GONE);
        addView(imageViewVolume, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        setImageStart();
        setImageVolumeState(false);
        setOnClickListener(v -> {
            if (rootClick != null) {
                rootClick.onRootClickListener();
            }
        });
        thumbRel.setOnClickListener(v -> {
            if (thumbImageClick != null) {
                thumbImageClick.onThumbImageClickListener();
            }
        });
        imageViewStart.setOnClickListener(v -> videoStart());
        imageViewVolume.setOnClickListener(v -> setImageVolumeState(!mute));
    }

    public void setRootClick(RootClick rootClick) {
        this.rootClick = rootClick;
    }

    public void setThumbImageClick(ThumbImageClick thumbImageClick) {
        this.thumbImageClick = thumbImageClick;
    }

    public ImageView getThumbImage() {
        return thumbImage;
    }

    public RelativeLayout getThumbRel() {
        return thumbRel;
    }

    public ImageView getImageViewStart() {
        return imageViewStart;
    }

    public ImageView getImageViewVolume() {
        return imageViewVolume;
    }

    public void clearThumbImageView2() {
        thumbImage.setImageDrawable(null);
    }

    public void setImageStart() {
        imageViewStart.setImageResource(android.R.drawable.ic_media_play);
    }

    public void imageStart() {
        onVideoPause();
        setImageStart();
        imageViewStart.setVisibility(VISIBLE);
    }

    public void videoStart() {
        if (getUrl() != null) {
            startPlayLogic();
            thumbRel.setVisibility(GONE);
            imageViewStart.setVisibility(GONE);
            imageViewVolume.setVisibility(VISIBLE);
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void setImageVolumeState(boolean mute) {
        this.mute = mute;
        imageViewVolume.setImageResource(mute ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }
}
