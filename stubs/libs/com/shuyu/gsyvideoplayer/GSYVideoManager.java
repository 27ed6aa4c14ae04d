// Stand-in for GSYVideoPlayer: GSYVideoManager keeps the player options and the player now in use, and
// releases it on releaseAllVideos().
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public long getOptionValue(String name, long defaultValue) {
        for (VideoOptionModel option : optionModelList) {
            if (option.getName().equals(name)) {
                return option.getValueLong();
            }
        }
        return defaultValue;
    }

    public void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
            INSTANCE.current = null;
        }
    }
}
