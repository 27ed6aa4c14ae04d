// Stand-in for GSYVideoPlayer: StandardGSYVideoPlayer. No decoder runs on this host, so it draws no frames
// and never reaches a video's end; it keeps the play state and a playback clock that starts at the
// seek-on-start position (or the manager's "seek-at-start" option) and runs while playing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;

    private String url;
    private long seekOnStart;
    private int state = STATE_NORMAL;
    private long position;
    private long playingSince;
    protected VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * cacheWithPlay and title are ignored, and true is always returned. GSYVideoPlayer caches the
     * stream while playing when asked to, and shows the title in its title bar.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    protected String getUrl() {
        return url;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        position = seekOnStart > 0 ? seekOnStart : GSYVideoManager.instance().getOptionValue("seek-at-start", 0);
        seekOnStart = 0;
        state = STATE_PLAYING;
        playingSince = SystemClock.uptimeMillis();
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            position = getCurrentPositionWhenPlaying();
            state = STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            state = STATE_PLAYING;
            playingSince = SystemClock.uptimeMillis();
        }
    }

    public int getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING) {
            return (int) (position + SystemClock.uptimeMillis() - playingSince);
        }
        return state == STATE_PAUSE ? (int) position : 0;
    }

    public void release() {
        state = STATE_NORMAL;
        position = 0;
    }
}
